/*
 * Feeds an AdapterView with scenic spot rows, each showing a name, an introduction and an image.
 * Callers hand the list to setData, which triggers a redraw, and getCount reports zero until then.
 * getView inflates a row or reuses one, and reaches its views through the ViewHolder kept in the
 * row's tag.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.PopTravelScenicBean;

import java.util.List;

/**
 * 景点列表
 */
public class PopTravelScenicAdapter extends BaseAdapter {
    /**
     * Current rows, replaced as a whole by setData. It is null until then, and getCount treats
     * null as empty.
     */
    List<PopTravelScenicBean.DataBean.SpotsBean> data;
    private Context context;

    public List<PopTravelScenicBean.DataBean.SpotsBean> getData() {
        return data;
    }

    public void setData(List<PopTravelScenicBean.DataBean.SpotsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public PopTravelScenicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return (null == data ? 0 : data.size());
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below getCount, so a list must have been set first.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no recycled row, so one is inflated and its holder is stored
        // as the tag. Otherwise the tag set here earlier gives the holder back without looking the
        // views up again.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pop_travel_details_scenic, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameTv.setText(data.get(position).getName());
        holder.contentTv.setText(data.get(position).getIntroduce());
        GlideManager.getsInstance().loadImageView(context, data.get(position).getImg(), holder.imageView);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_travel_details_scenic_name_tv)
        TextView nameTv;
        @BindView(R.id.item_travel_details_scenic_content_tv)
        TextView contentTv;
        @BindView(R.id.item_travel_details_scenic_icon)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
