/*
 * Lists surrounding scenic spots by name and picture and opens SpotsInfoActivity when a spot is
 * tapped. Besides the list, the adapter carries two values set at construction, id and type. It
 * passes them as intent extras together with each spot's id and name. The spots arrive through
 * setList, and until then no rows are shown.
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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;

import java.util.List;

public class PeripheryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Sent as the flg_id extra. The click listener reads this field at tap time, so a later setId
     * reaches rows that are already bound.
     */
    private int id;
    List<BaseDetailsActivityBean.DataBeanX.SpotsBean> list;
    private String type;

    /**
     * type is passed through unchanged as the type extra.
     */
    public PeripheryAdapter(Context context, int id, String type) {
        this.context = context;
        this.id = id;
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public void setList(List<BaseDetailsActivityBean.DataBeanX.SpotsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Rows are recycled through the holder in each view's tag, so views are looked up only
        // once per row.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_surround_scenic_spots, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.titleTv.setText(list.get(i).getName());
        GlideManager.getsInstance().loadImageView(context, list.get(i).getImg(), viewHolder.imageView);

        // Rebound on every getView so a recycled row opens the spot now at position i.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SpotsInfoActivity.class);
                // Values go out as strings: a spot id of 12 becomes "12", and a null name becomes
                // "null".
                intent.putExtra("spots_id","" + list.get(i).getId());
                intent.putExtra("title","" + list.get(i).getName());
                intent.putExtra("type", type);
                intent.putExtra("flg_id","" + id);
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
