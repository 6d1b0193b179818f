/*
 * Shows evaluation labels as text chips in an AdapterView, and each chip's look depends on the
 * item's checked flag. The list comes in through the two-argument constructor or through setList.
 * The one-argument constructor leaves it null, which getCount reports as zero rows. getView reuses
 * rows through the ViewHolder tag and restyles every row on each call, so after toggling isChecked
 * on an item, calling notifyDataSetChanged (or setList) is what updates the visuals.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.SojournEvaluateListBean;

import java.util.List;

/**
 * 评价标签
 */
public class SojournEvaluateLabelAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as the caller's own reference, not a copy, so changes made through getList show after
     * the next notifyDataSetChanged.
     */
    private List<SojournEvaluateListBean.DataBean.CategoryBean> list;

    public SojournEvaluateLabelAdapter(Context context, List<SojournEvaluateListBean.DataBean.CategoryBean> list) {
        this.context = context;
        this.list = list;
    }

    public SojournEvaluateLabelAdapter(Context context) {
        this.context = context;
    }

    public List<SojournEvaluateListBean.DataBean.CategoryBean> getList() {
        return list;
    }

    public void setList(List<SojournEvaluateListBean.DataBean.CategoryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_lvju_evaluate_label, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.labelNameTv.setText(list.get(position).getTitle());
        // Both branches set the background and the text colour, because a recycled row may still
        // carry the other state's style. Checked gives the btn_yj_true background with white text,
        // and unchecked gives btn_yj_nor with dark grey text.
        if (list.get(position).isChecked()) {
            holder.labelNameTv.setBackgroundResource(R.mipmap.btn_yj_true);
            holder.labelNameTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.labelNameTv.setBackgroundResource(R.mipmap.btn_yj_nor);
            holder.labelNameTv.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_sojourn_pj_label_tv)
        TextView labelNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
