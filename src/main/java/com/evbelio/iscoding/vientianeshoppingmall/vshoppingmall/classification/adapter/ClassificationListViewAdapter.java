/*
 * Lists the first-level categories as titles and marks one row as selected. setSelectItem stores
 * the chosen position and redraws. getView paints that row white with orange text, and every other
 * row light grey with dark text. The first row starts out selected.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.ClassificationListViewBean;

import java.util.List;

/**
 * 分类左侧列表，选中的条目高亮
 */
public class ClassificationListViewAdapter extends BaseAdapter {

    private Context context;
    private List<ClassificationListViewBean.DataBean> data;
    //选中的位置
    private int selectItem = 0;

    public ClassificationListViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassificationListViewBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Any int is accepted. A position outside the list simply leaves no row highlighted.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list can be shown before setData runs.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused without a holder, so the title view is looked up again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classification_left, parent, false);
        }
        TextView titleTv = (TextView) convertView.findViewById(R.id.item_classification_left_tv);
        titleTv.setText(data.get(position).getTitle());
        // Both branches set both colours because a reused row may still carry the highlight from
        // its previous position. Setting only the selected case would leave stale highlights
        // behind.
        if (position == selectItem) {
            titleTv.setBackgroundColor(Color.parseColor("#FFFFFF"));
            titleTv.setTextColor(Color.parseColor("#FF6600"));
        } else {
            titleTv.setBackgroundColor(Color.parseColor("#F5F5F5"));
            titleTv.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
