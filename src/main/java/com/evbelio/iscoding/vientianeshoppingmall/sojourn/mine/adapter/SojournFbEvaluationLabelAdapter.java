/*
 * Shows a list of evaluation labels, one TextView per item, filled from the titles of
 * SojournEvaluationLabelBean label entries. setData swaps in a new list and notifies the view so
 * that it rebuilds. getView inflates a row once and then reuses it through a ViewHolder kept in
 * the view's tag.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean.SojournEvaluationLabelBean;

import java.util.List;

/**
 * 旅居发表评价的标签，点击由表格的 OnItemClickListener 处理
 */
public class SojournFbEvaluationLabelAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is null until setData is called, and getCount reports 0 in that case, so the view
     * asks for no items.
     */
    private List<SojournEvaluationLabelBean.DataBean.LabelCategoryBean> list;

    public SojournFbEvaluationLabelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SojournEvaluationLabelBean.DataBean.LabelCategoryBean> list) {
        this.list = list;
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lvju_evaluate_label, parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets recycled views skip findViewById on later binds.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.labelNameTv.setText(list.get(position).getTitle());
        return convertView;
    }

    static class ViewHolder {
        TextView labelNameTv;

        ViewHolder(View view) {
            labelNameTv = view.findViewById(R.id.item_sojourn_pj_label_tv);
        }
    }
}
