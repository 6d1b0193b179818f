/*
 * Feeds a RecyclerView of course images from CourseImg records, loading each record's image URL
 * into the item's ImageView with Glide. The list comes from the constructor or setList, and a null
 * list counts as zero items.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceDetailsBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @Filename:DanceContentImageAdapter
 */
public class DanceContentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private Context context;
    private List<DanceDetailsBean.DataBean.CourseImg> list;

    public DanceContentImageAdapter(Context context, List<DanceDetailsBean.DataBean.CourseImg> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    public List<DanceDetailsBean.DataBean.CourseImg> getList() {
        return list;
    }

    public void setList(List<DanceDetailsBean.DataBean.CourseImg> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, so the RecyclerView attaches
        // the view and the parent's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dance_image, parent, false);
        DanceContentImageAdapter.ViewHolder vh = new DanceContentImageAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this class's ViewHolder.
        DanceContentImageAdapter.ViewHolder viewHolder = (DanceContentImageAdapter.ViewHolder) holder;
        // If the load fails, Glide shows icon_error. into() replaces any earlier request on the
        // same ImageView, so a recycled holder shows only its new image.
        Glide.with(context).load(list.get(position).getImg_url()).error(R.drawable.icon_error).into(viewHolder.image);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }
}
