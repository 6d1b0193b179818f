package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.ShopSearchShowBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchDetailsActivity;

import java.util.List;

/**
 * 商城历史搜索，点击按该关键字搜索商品
 */
public class ShopLogSearchAdapter extends BaseAdapter {

    private Context context;
    private List<ShopSearchShowBean.DataBean.LogBean> data;

    public ShopLogSearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ShopSearchShowBean.DataBean.LogBean> data) {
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
                Intent intent = new Intent(context, SearchDetailsActivity.class);
                intent.putExtra("gname", data.get(position).getContent());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
