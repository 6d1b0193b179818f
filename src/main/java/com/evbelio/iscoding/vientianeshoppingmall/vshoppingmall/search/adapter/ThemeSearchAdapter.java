package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SojournBaseSearchResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.ThemeSearchHistoryBean;

import java.util.List;

/**
 * 主题历史搜索，点击搜索该关键字的主题
 */
public class ThemeSearchAdapter extends BaseAdapter {

    private Context context;
    private List<ThemeSearchHistoryBean.DataBean> data;

    public ThemeSearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ThemeSearchHistoryBean.DataBean> data) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_tag, parent, false);
        }
        TextView tagTv = (TextView) convertView.findViewById(R.id.item_search_tag_tv);
        tagTv.setText(data.get(position).getContent());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SojournBaseSearchResultActivity.class);
                intent.putExtra("gname", data.get(position).getContent());
                intent.putExtra("stu", "theme");
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
