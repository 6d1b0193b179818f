/*
 * Feeds the second-level category grid. setData swaps in a list of SubsetBean and triggers a
 * redraw. getView fills each cell, new or reused, with that entry's title and image. A null list
 * shows as an empty grid.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.ClassificationListViewBean;

import java.util.List;

/**
 * 分类右侧二级分类网格，点击由 GridView 的 OnItemClickListener 处理
 */
public class ClassificationGViewAdapter extends BaseAdapter {

    private Context context;
    private List<ClassificationListViewBean.DataBean.SubsetBean> data;

    public ClassificationGViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassificationListViewBean.DataBean.SubsetBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid can be attached before setData runs.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids refer to different entries after setData replaces
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a cell inflates it and stores a ViewHolder in its tag. Later reuse
        // reads the holder back instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classification_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(data.get(position).getTitle());
        // The image loads through the shared GlideManager instance into the holder's ImageView for
        // the entry now at this position.
        GlideManager.getsInstance().loadImageView(context, data.get(position).getImages(), holder.imageView);
        return convertView;
    }

    /**
     * Caches the image and title views of one inflated cell.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView titleTv;

        ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.item_classification_grid_image);
            titleTv = (TextView) view.findViewById(R.id.item_classification_grid_tv);
        }
    }
}
