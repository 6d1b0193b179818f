/*
 * Shows a list of ImageListBean.Detail entries as image rows in a RecyclerView. Each row is
 * inflated from item_details_image and filled by loading the entry's image URL through
 * GlideManager. ViewHolder binds its imageView through ButterKnife when it is created, and
 * onBindViewHolder only swaps the picture, so holders are reused across positions.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ResizableImageView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.ImageListBean;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ImageListBean.Detail> list;

    /**
     * The list is held as given, not copied, and must be non-null because getItemCount and
     * onBindViewHolder read it directly.
     */
    public ImageAdapter(Context mContext, List<ImageListBean.Detail> list) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    public List<ImageListBean.Detail> getList() {
        return list;
    }

    /**
     * Replacing the list redraws every row; edits made to the held list in place need their own
     * notify call.
     */
    public void setList(List<ImageListBean.Detail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's own params apply.
        View view = inflater.inflate(R.layout.item_details_image, parent, false);
        ImageAdapter.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideManager.getsInstance().loadImageView(mContext, list.get(position).getImgUrl(), viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.details_icon)
        ResizableImageView imageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
