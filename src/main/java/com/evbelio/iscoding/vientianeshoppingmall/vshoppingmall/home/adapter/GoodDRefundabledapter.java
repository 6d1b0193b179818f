/*
 * Adapts a list of specification entries from the goods details reply to a list view. Each row
 * shows the entry's specified value after a yuan sign, and its value below. setData replaces the
 * whole list and redraws at once. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.GoodsDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodDRefundabledapter extends BaseAdapter {

    /**
     * Starts as an empty list, so the adapter shows no rows before setData is called.
     */
    private List<GoodsDetailsBean.DataBean.DiscussBean.SpecificationBean> data = new ArrayList<>();
    private Context context;
    /**
     * Never assigned here.
     */
    private Intent intent;

    public GoodDRefundabledapter(Context context) {
        this.context = context;
    }

    public List<GoodsDetailsBean.DataBean.DiscussBean.SpecificationBean> getData() {
        return data;
    }

    public void setData(List<GoodsDetailsBean.DataBean.DiscussBean.SpecificationBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The null check covers setData(null), which shows no rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflated once per new row; recycled rows skip this step and the ButterKnife lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_refundabled, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Example: a specified value of "20" is shown as "￥20"; a null value is shown as "￥null".
        vh.tv_item_refundable_tittle.setText("￥"+data.get(position).getSpecified());
        vh.tv_item_refundable_content.setText(data.get(position).getValue());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_refundable_tittle)
        TextView tv_item_refundable_tittle;
        @BindView(R.id.tv_item_refundable_content)
        TextView tv_item_refundable_content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
