/*
 * Shows a set of text labels built from MealProductBean titles, with at most one label
 * highlighted. setList replaces the data and changeState moves the highlight. Both refresh the
 * view, so getView restyles each visible label from selectedPos.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.ChoiceResourcesBean;

import java.util.List;

/**
 * @Filename:ChoiceResLabelAdapter
 */
public class ChoiceResLabelAdapter extends BaseAdapter {
    private Context context;
    private List<ChoiceResourcesBean.DataBean.MealProductBean>list;
    /**
     * Index of the highlighted label. -1 matches no position, so nothing is highlighted until
     * changeState is called; an index past the end also highlights nothing.
     */
    private int selectedPos=-1;

    public ChoiceResLabelAdapter(Context context) {
        this.context = context;
    }

    public List<ChoiceResourcesBean.DataBean.MealProductBean> getList() {
        return list;
    }

    public void setList(List<ChoiceResourcesBean.DataBean.MealProductBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only one index is kept, so the refresh moves the highlight off the previous label.
     */
    public void changeState(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_res_label, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(list.get(position).getTitle());
        // Both branches set the background and the text color; otherwise a recycled label would
        // keep the look of the position it last showed.
        if (selectedPos == position) {
            holder.titleTv.setBackgroundResource(R.drawable.shape_green_five);
            holder.titleTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.titleTv.setBackgroundResource(R.drawable.shape_j_grey_five);
            holder.titleTv.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_res_label_tv)
        TextView titleTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
