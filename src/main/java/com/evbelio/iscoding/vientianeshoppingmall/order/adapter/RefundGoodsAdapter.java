/*
 * Lists the goods of a refund record in an AdapterView, one row per IndentBean, reusing the
 * item_shop_order layout with the price hidden. Data arrives through setData. getView reads it for
 * each position and recycles rows through a ViewHolder stored in the view tag.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.RefundProgressBean;

import java.util.List;

public class RefundGoodsAdapter extends BaseAdapter {
    private Context context;
    List<RefundProgressBean.DataBean.IndentBean> list;

    public RefundGoodsAdapter(Context context) {
        this.context = context;
    }

    public List<RefundProgressBean.DataBean.IndentBean> getData() {
        return list;
    }

    /**
     * Stores the reference and asks the view to rebuild; passing null empties the list because
     * getCount then returns 0.
     */
    public void setData(List<RefundProgressBean.DataBean.IndentBean> mlist) {
        list = mlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The view asks only for positions below getCount, and getCount is 0 while list is null.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class ViewHolder {
        @BindView(R.id.item_order_shop_icon)
        ImageView shopImage;
        @BindView(R.id.item_order_shop_name_tv)
        TextView tvShopName;
        @BindView(R.id.item_order_shop_mode_tv)
        TextView tvShopMode;
        @BindView(R.id.item_order_shop_price_tv)
        TextView tvShopPrice;
        @BindView(R.id.item_order_shop_num_tv)
        TextView tvShopNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and id binding happen only for fresh rows; recycled rows bring their holder in
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_shop_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, so a recycled row never shows a price; GONE also means the view takes
        // no space in the row.
        viewHolder.tvShopPrice.setVisibility(View.GONE);
        viewHolder.tvShopName.setText(list.get(position).getGoods_name());
        // This bean names the attribute getTitle_attribute, not getAttribute_title.
        viewHolder.tvShopMode.setText(list.get(position).getTitle_attribute());
        // A quantity of 4 shows as "X4".
        viewHolder.tvShopNum.setText("X" + list.get(position).getQuantity());
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImages(), viewHolder.shopImage);
        return convertView;
    }
}
