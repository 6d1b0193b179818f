/*
 * Feeds a list of DanceHomeBean.Categoty entries to an AdapterView, one item_base_theme cell each
 * with a title and an image loaded through GlideManager. setData replaces the list and refreshes,
 * and until it runs the adapter reports no items.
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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceHomeBean;

import java.util.List;

/**
 * @describe: 舞蹈Home
 */
public class DanceHomeAdapter extends BaseAdapter {
    private Context context;
    List<DanceHomeBean.Categoty> list;

    public DanceHomeAdapter(Context context) {
        this.context = context;
    }

    public List<DanceHomeBean.Categoty> getData() {
        return list;
    }

    public void setData(List<DanceHomeBean.Categoty> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so getView is not reached before setData.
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
        // Cells are reused: a new one is inflated and its holder stored as the tag only when
        // convertView is null; otherwise the stored holder is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base_theme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(list.get(position).getTitle());
        // The image is loaded on every bind, so a reused cell gets the current item's picture
        // rather than the old one.
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImg_url(), holder.imageView);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_base_theme_icon)
        ImageView imageView;
        @BindView(R.id.item_base_theme_title_tv)
        TextView titleTv;

        /**
         * ButterKnife fills imageView and titleTv from the view through the matching ViewBinding
         * class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
