package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceSearchResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.SearchDanceBean;

import java.util.List;

/**
 * 教学视频历史搜索，点击搜索该关键字
 */
public class DanceSearchAdapter extends BaseAdapter {

    private Context context;
    private List<SearchDanceBean.DanceHistoryBean> data;

    public DanceSearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SearchDanceBean.DanceHistoryBean> data) {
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
                Intent intent = new Intent(context, DanceSearchResultActivity.class);
                intent.putExtra("danceName", data.get(position).getContent());
                intent.putExtra("stu", "dance");
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
