/*
 * Shows category cells, each a title and an image loaded through GlideManager, from the
 * BaseCategoryBean records passed to setData. getView reuses recycled cells through a holder kept
 * in the view tag and rebinds both fields for the position.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.LBaseBean;

import java.util.List;

/**
 * @Filename:BaseThemeAdapter
 */
public class BaseThemeAdapter extends BaseAdapter {
    /**
     * Null until setData is called; getCount reports 0 for null, so no item is requested before
     * data arrives.
     */
    List<LBaseBean.DataBeanX.BaseCategoryBean> list;
    private Context context;
    public BaseThemeAdapter(Context context) {
        this.context = context;
    }

    public List<LBaseBean.DataBeanX.BaseCategoryBean> getData() {
        return list;
    }

    public void setData(List<LBaseBean.DataBeanX.BaseCategoryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the view lookups run only for new cells; reused cells take their holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base_theme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(list.get(position).getCategory());
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImg_url(),holder.imageView);
        return convertView;
    }

    /**
     * A plain view cache that ButterKnife fills from the annotated ids.
     */
    static class ViewHolder {
        @BindView(R.id.item_base_theme_icon)
        ImageView imageView;
        @BindView(R.id.item_base_theme_title_tv)
        TextView titleTv;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
