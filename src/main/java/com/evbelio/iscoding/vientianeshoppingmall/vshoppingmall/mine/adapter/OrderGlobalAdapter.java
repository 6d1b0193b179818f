/*
 * Shows a logistics trace as rows of station text and time. The list is given once in the
 * constructor and no method here replaces it. A caller that edits that list must call
 * notifyDataSetChanged for rows to update.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.GlobalBean;

import java.util.List;

/**
 * 物流轨迹：每条为站点信息和时间
 */
public class OrderGlobalAdapter extends BaseAdapter {
    private Context context;
    private List<GlobalBean.DataBean.TracesBean> list;

    /**
     * Keeps the caller's list itself; a null list gives zero rows.
     */
    public OrderGlobalAdapter(Context context, List<GlobalBean.DataBean.TracesBean> list) {
        this.context = context;
        this.list = list;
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is created once per new row and taken back from the tag when a row is
            // reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_track, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each row shows the item's acceptStation text and its acceptTime as given.
        holder.stationTv.setText(list.get(position).getAcceptStation());
        holder.timeTv.setText(list.get(position).getAcceptTime());
        return convertView;
    }

    /**
     * Caches the station and time views so reused rows skip the lookups.
     */
    static class ViewHolder {
        TextView stationTv;
        TextView timeTv;

        ViewHolder(View view) {
            stationTv = view.findViewById(R.id.item_track_station_tv);
            timeTv = view.findViewById(R.id.item_track_time_tv);
        }
    }
}
