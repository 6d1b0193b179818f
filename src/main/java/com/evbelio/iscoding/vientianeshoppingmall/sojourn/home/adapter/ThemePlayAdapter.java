/*
 * Shows meal items as rows with an image, a name and a price, and reports row taps with their
 * position to a listener the caller supplies. setData only stores the list and does not notify,
 * unlike BaseDetailsLabelAdapter. The caller must therefore call notifyDataSetChanged afterwards
 * for the view to refresh. Images load through GlideManager on every bind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.ThemePlayBean;

import java.util.List;

/**
 * 主题畅玩套餐列表，点击交给调用方
 */
public class ThemePlayAdapter extends BaseAdapter {
    private Context mContext;
    private List<ThemePlayBean.DataBeanX.MealBean.DataBean> list;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it stays null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public ThemePlayAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ThemePlayBean.DataBeanX.MealBean.DataBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is given, and the holder stored in the
            // tag saves repeated view lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ThemePlayBean.DataBeanX.MealBean.DataBean dataBean = list.get(position);
        holder.titleTv.setText(dataBean.getName());
        // An empty price leaves the price line blank.
        if (!"".equals(dataBean.getPrice())) {
            // A price of "88" shows as ¥88起. A null price is not equal to "", so it takes this
            // branch and shows as ¥null起.
            holder.priceTv.setText("¥" + dataBean.getPrice() + "起");
        } else {
            holder.priceTv.setText("");
        }
        // The image loads on each bind, so a recycled row gets the image for its new position.
        GlideManager.getsInstance().loadImageView(mContext, dataBean.getImg(), holder.imageView);
        // A fresh listener is set on each bind so that the captured position matches the row's
        // current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Only the tapped view and its position are sent, so the caller looks up the
                    // item itself, for example through getItem.
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView titleTv;
        TextView priceTv;

        ViewHolder(View view) {
            imageView = view.findViewById(R.id.item_product_image);
            titleTv = view.findViewById(R.id.item_product_title_tv);
            priceTv = view.findViewById(R.id.item_product_price_tv);
        }
    }
}
