package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.SojournHotBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SojournBaseSearchResultActivity;

import java.util.List;

/**
 * 旅居基地热门搜索，点击搜索该关键字的基地
 */
public class SearchHotAdapter extends BaseAdapter {

    private Context context;
    private List<SojournHotBean.DataBean> data;

    public SearchHotAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SojournHotBean.DataBean> data) {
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
                intent.putExtra("stu", "base");
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
