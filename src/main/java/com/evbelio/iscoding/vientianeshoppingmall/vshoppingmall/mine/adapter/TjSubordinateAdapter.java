/*
 * Shows a ranking of subordinate users, one item_tj_subordinate row each, with avatar, name and
 * total amount. The first three positions get gold, silver and bronze icons and price colours. The
 * order of the list passed to setData therefore decides the medals, since the adapter does not
 * sort. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.TjSubordinateBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class TjSubordinateAdapter extends BaseAdapter {
    private Context context;
    List<TjSubordinateBean.DataBean.SonBean> list;

    public List<TjSubordinateBean.DataBean.SonBean> getData() {
        return list;
    }

    /**
     * Keeps the caller's list and redraws; null shows nothing.
     */
    public void setData(List<TjSubordinateBean.DataBean.SonBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public TjSubordinateAdapter(Context context) {
        this.context = context;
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

    /**
     * Inflates only when no view is given for reuse; otherwise it takes back the holder from the
     * tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tj_subordinate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide loads the avatar into headIcon, fading it in, and shows btn_woniu_nor if loading
        // fails.
        Glide.with(context).load(list.get(position).getHead_url())
                .error(R.mipmap.btn_woniu_nor)
                .crossFade()
                .into(holder.headIcon);

        // A null or empty name shows the default "旅居用户".
        if (list.get(position).getUser_name() != null) {
            if (!list.get(position).getUser_name().equals("")) {
                holder.nameTv.setText(list.get(position).getUser_name());
            } else {
                holder.nameTv.setText("旅居用户");
            }
        } else {
            holder.nameTv.setText("旅居用户");
        }
        // e.g. a tatol of 300 gives "¥ 300".
        holder.priceTv.setText("¥ " + list.get(position).getTatol());
        // Every branch sets both the icon's visibility and the price colour, since a reused row
        // would otherwise keep the medal or colour of the row it last showed.
        if (position == 0) {
            holder.levelIcon.setVisibility(View.VISIBLE);
            holder.levelIcon.setImageResource(R.mipmap.btn_jin_nor);
            holder.priceTv.setTextColor(Color.parseColor("#F4EA2A"));//金牌
        } else if (position == 1) {
            holder.levelIcon.setVisibility(View.VISIBLE);
            holder.levelIcon.setImageResource(R.mipmap.btn_yin_nor);
            holder.priceTv.setTextColor(Color.parseColor("#8A8A8A"));//银牌
        } else if (position == 2) {
            holder.levelIcon.setVisibility(View.VISIBLE);
            holder.levelIcon.setImageResource(R.mipmap.btn_tong_nor);
            holder.priceTv.setTextColor(Color.parseColor("#895102"));//铜牌
        } else {
            // From the fourth row on, the icon is removed from the layout and the price uses the
            // plain dark colour.
            holder.levelIcon.setVisibility(View.GONE);
            holder.priceTv.setTextColor(Color.parseColor("#2C2C2C"));
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.item_tj_sub_name_tv)
        TextView nameTv;// 昵称
        @BindView(R.id.item_tj_price_tv)
        TextView priceTv;
        @BindView(R.id.item_tj_level_icon)
        ImageView levelIcon;
        @BindView(R.id.item_tj_sub_icon)
        ImageView headIcon;

        /**
         * ButterKnife.bind runs TjSubordinateAdapter$ViewHolder_ViewBinding to fill the four
         * fields.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
