/*
 * Shows theme categories as rows, each with a title and an image. setData stores the list in the
 * field named list and redraws, and getData returns that same list. getView inflates a row once
 * and keeps its ViewHolder in the view tag for reuse. It fills the title from getCategory and the
 * image from getImg_url through GlideManager.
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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.ThemePlayBean;

import java.util.List;

/**
 * 主题度假
 */
public class ThemeTourAdapter extends BaseAdapter {
    /**
     * Null until setData is called, which getCount reports as zero rows. getItem and getView need
     * it to be set.
     */
    List<ThemePlayBean.DataBeanX.MealCategoryBean> list;
    private Context context;

    public List<ThemePlayBean.DataBeanX.MealCategoryBean> getData() {
        return list;
    }

    public void setData(List<ThemePlayBean.DataBeanX.MealCategoryBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public ThemeTourAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return (null == list ? 0 : list.size());
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row is recognised by a non-null view whose tag holds the holder. Both views
        // are refilled on every call, so a reused row shows the item for its current position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_base_theme, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.titleTv.setText(list.get(position).getCategory());
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImg_url(), holder.imageView);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_base_theme_title_tv)
        TextView titleTv;
        @BindView(R.id.item_base_theme_icon)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
