/*
 * Lists the names from VagueSearchBean items in item_search_tag rows, the same row layout the
 * keyword lists use. Unlike those lists, it sets no click listener, so any reaction to a tap must
 * come from the list view that holds it.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.VagueSearchBean;

import java.util.List;

/**
 * 模糊搜索的名称列表
 */
public class VagueSearchAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference from setData; while it is null the list shows no rows.
     */
    private List<VagueSearchBean> data;

    public VagueSearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<VagueSearchBean> data) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are and only their text is reset. Because setText runs
        // on every bind, a row never keeps a stale name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_tag, parent, false);
        }
        TextView tagTv = (TextView) convertView.findViewById(R.id.item_search_tag_tv);
        tagTv.setText(data.get(position).getName());
        return convertView;
    }
}
