/*
 * Lists nearby scenic spots with a name and an image, and opens SpotsInfoActivity for the tapped
 * spot. setList supplies the rows, and setId supplies a value that is forwarded on tap; the type
 * string is fixed at construction. getView reuses rows through the ViewHolder tag and attaches a
 * fresh click listener each time, so a recycled row opens the item it currently shows.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity.SpotsInfoActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.RelatedProductsDetailsBean;

import java.util.List;

/**
 * 周边景点
 */
public class SpotsAdapter extends BaseAdapter {
    private Context context;
    List<RelatedProductsDetailsBean.DataBean.SpotsBean> list;
    private String type;
    /**
     * Stays 0 until setId is called, and in that case the flg_id extra is the string 0.
     */
    private int id;

    /**
     * The click listener reads this field when the row is tapped, not when the row was drawn, so a
     * new id applies to rows already on screen too.
     */
    public void setId(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public void setList(List<RelatedProductsDetailsBean.DataBean.SpotsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SpotsAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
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
    public View getView(final int position,  View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_surround_scenic_spots, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.titleTv.setText(list.get(position).getName());
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImg(), holder.imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra is sent as a String. Ids and names are concatenated with an empty
                // string, so a null name arrives as the text null. The list is read at tap time,
                // so replacing it through setList before a tap changes which item is sent.
                Intent intent = new Intent(context, SpotsInfoActivity.class);
                //景点id
                intent.putExtra("spots_id", list.get(position).getId() + "");
                //景点名称
                intent.putExtra("title", list.get(position).getName() + "");
                intent.putExtra("type", type);
                intent.putExtra("flg_id", id + "");
                context.startActivity(intent);
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_scenery_title_tv)
        TextView titleTv;
        @BindView(R.id.item_scenery_icon)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
