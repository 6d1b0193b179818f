/*
 * Lists meal entries with a picture, a name and a from-price. It reuses the item_lvju_like row
 * layout and the ViewHolder pattern of LvLikeAdapter but has no click handling. The list arrives
 * through setList, and before that the adapter reports no rows.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;

import java.util.List;

public class MealAdapter extends BaseAdapter {
    private Context context;
    private List<BaseDetailsActivityBean.DataBeanX.MealBean.DataBean> list;

    public MealAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws all rows; the list is held, not copied.
     */
    public void setList(List<BaseDetailsActivityBean.DataBeanX.MealBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Recycled rows reuse the holder kept in their tag instead of looking the views up again.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_lvju_like, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Plain concatenation applies no digit grouping, so a price of 1200 shows as ¥1200起.
        viewHolder.priceTv.setText("¥" + list.get(i).getPrice() + "起");
        viewHolder.titleTv.setText(list.get(i).getName());
        // Every bind starts a fresh load into the recycled ImageView so it shows this row's image.
        GlideManager.getsInstance().loadImageView(this.context, list.get(i).getImg(), viewHolder.imageView);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_lvju_like_image)
        ImageView imageView;
        @BindView(R.id.item_lvju_like_title_tv)
        TextView titleTv;
        @BindView(R.id.item_lvju_like_price_tv)
        TextView priceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
