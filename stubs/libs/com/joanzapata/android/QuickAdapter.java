// Stand-in for base-adapter-helper, written for this project.
package com.joanzapata.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows all use one layout; subclasses fill each row in convert.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data = new ArrayList<>();

    public QuickAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    public void addAll(List<T> elements) {
        data.addAll(elements);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row's helper is taken from the tag as is; base-adapter-helper also records the
        // new position on its helper, which this stub does not.
        BaseAdapterHelper helper = convertView == null
                ? new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutResId, parent, false))
                : (BaseAdapterHelper) convertView.getTag();
        convert(helper, getItem(position));
        return helper.convertView;
    }
}
