package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.SojournHistoryBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SojournBaseSearchResultActivity;

import java.util.List;

/**
 * 旅居/商城历史搜索，点击按 type（base/mall）搜索该关键字
 */
public class SearchAdapter extends BaseAdapter {

    private Context context;
    private List<SojournHistoryBean.DataBean> data;
    //base：搜索旅居基地，mall：搜索商城商品
    private String type;

    public SearchAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void setData(List<SojournHistoryBean.DataBean> data) {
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
                if (type.equals("base")) {
                    Intent intent = new Intent(context, SojournBaseSearchResultActivity.class);
                    intent.putExtra("gname", data.get(position).getContent());
                    intent.putExtra("stu", "base");
                    context.startActivity(intent);
                } else if (type.equals("mall")) {
                    Intent intent = new Intent(context, SearchDetailsActivity.class);
                    intent.putExtra("gname", data.get(position).getContent());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }
}
