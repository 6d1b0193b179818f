/*
 * Lists the values of one goods attribute as selectable spec chips. setData swaps in the value
 * list and refreshes the view. getView reuses each row's holder from the view tag, sets the value
 * text, and picks one of three looks from the item's flags. The flags are only read here, so a
 * change in selection shows up after the caller updates the items and calls setData or
 * notifyDataSetChanged.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.GoodsDetailsAttributeBean;

import java.util.List;

public class GoodsSpecAdapter extends BaseAdapter {
    /**
     * Null until setData runs, and getCount treats that as an empty list.
     */
    List<GoodsDetailsAttributeBean.DataBean.DataValueBean> data;
    private Context context;

    public GoodsSpecAdapter(Context context) {
        this.context = context;
    }

    public List<GoodsDetailsAttributeBean.DataBean.DataValueBean> getData() {
        return data;
    }

    public void setData(List<GoodsDetailsAttributeBean.DataBean.DataValueBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_goods_spec, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_goods_spec.setText(data.get(position).getValue());
        // The order matters. An item that cannot be selected shows the disabled look even if it is
        // marked selected, and otherwise the selected look beats the plain one. Every branch sets
        // both the background and the text color, so a recycled row keeps no styling from its
        // previous item.
        if (!data.get(position).isCanSelect()) {
            holder.tv_goods_spec.setBackgroundResource(R.drawable.goods_shope_not_check);
            holder.tv_goods_spec.setTextColor(Color.parseColor("#e4e3e3"));
        } else if (data.get(position).isSelect()) {
            holder.tv_goods_spec.setBackgroundResource(R.drawable.goods_shope_check);
            holder.tv_goods_spec.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tv_goods_spec.setBackgroundResource(R.drawable.goods_shope);
            holder.tv_goods_spec.setTextColor(Color.parseColor("#666666"));

        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_goods_spec)
        TextView tv_goods_spec;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
