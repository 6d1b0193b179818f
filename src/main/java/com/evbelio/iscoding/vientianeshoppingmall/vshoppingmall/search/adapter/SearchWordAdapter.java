/*
 * Base list adapter for tappable keywords. A subclass says which text a row shows and which Intent
 * a tap starts; this class inflates item_search_tag rows and binds them. setData keeps the given
 * list and redraws, and a null list counts as zero rows.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;

import java.util.List;

/**
 * 搜索词列表（历史或热门）：每行显示一个关键字，点击按该关键字搜索
 */
public abstract class SearchWordAdapter<T> extends BaseAdapter {

    protected Context context;
    private List<T> data;

    protected SearchWordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** The word a row shows. */
    protected abstract String word(T item);

    /** The search that a tap on the word opens, or null for none. */
    protected abstract Intent search(String word);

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
        // Unlike the goods grid there is no holder, so each bind looks up the text view again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_tag, parent, false);
        }
        TextView tagTv = (TextView) convertView.findViewById(R.id.item_search_tag_tv);
        tagTv.setText(word(data.get(position)));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word is read again from the list at tap time rather than captured at bind
                // time. A null Intent from search means no screen is started.
                Intent intent = search(word(data.get(position)));
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }
}
