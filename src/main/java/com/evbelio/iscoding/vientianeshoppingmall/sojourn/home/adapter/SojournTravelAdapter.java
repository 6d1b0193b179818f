/*
 * Renders travel-note rows: a title, a province, the content, two counters, a user name, a head
 * image and a rounded-corner travel image. setData swaps in the list and redraws. getView reuses
 * rows through the ViewHolder tag and refills every view for each position, since a recycled row
 * still shows the previous item. The head image goes through GlideManager, while the main image is
 * loaded directly with Glide so it can carry a CornerTransform.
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.CornerTransform;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DisplayUtil;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.SojournTravelsBean;
import com.bumptech.glide.Glide;

import java.text.MessageFormat;
import java.util.List;

/**
 * 旅行
 */
public class SojournTravelAdapter extends BaseAdapter {
    /**
     * Null until setData is called. getCount then returns zero, while getItem and getView need a
     * non-null list.
     */
    List<SojournTravelsBean.DataBeanX.TravelBean.DataBean> data;
    private Context context;

    public List<SojournTravelsBean.DataBeanX.TravelBean.DataBean> getData() {
        return data;
    }

    public void setData(List<SojournTravelsBean.DataBeanX.TravelBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public SojournTravelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sojourn_travel, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameTv.setText(data.get(position).getTitle());
        holder.addressTv.setText(data.get(position).getProvince());
        holder.contentTv.setText(data.get(position).getContent());
        // MessageFormat turns the counter into text. For a numeric value it applies locale number
        // formatting, so 12345 shows as 12,345 in an English locale, and a null value shows as the
        // word null.
        holder.gzNumTv.setText(MessageFormat.format("{0}", data.get(position).getCollect_view()));
        holder.lNumTv.setText(MessageFormat.format("{0}", data.get(position).getPage_view()));
        holder.titleTv.setText(data.get(position).getUser_name());
        GlideManager.getsInstance().loadImageView(context, data.get(position).getHead_url(), holder.headImage);
        // A new transform is built on each call, and its radius is derived by DisplayUtil.dip2px
        // from 5.0 for this context.
        CornerTransform cornerTransform = new CornerTransform(context, DisplayUtil.dip2px(context, 5.0F));
        cornerTransform.setExceptCorner(false, true, false, true);
        // The main image skips Glide's memory cache and shows icon_error if loading fails. Loading
        // into holder.imageView lets Glide replace any earlier request on the same recycled
        // ImageView.
        Glide.with(context).load(data.get(position).getImg_url())
                .asBitmap().skipMemoryCache(true).error(R.drawable.icon_error).transform(cornerTransform).into(holder.imageView);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_travel_name_tv)
        TextView nameTv;
        @BindView(R.id.travel_browse_num_tv)
        TextView lNumTv;
        @BindView(R.id.travel_follow_num_tv)
        TextView gzNumTv;
        @BindView(R.id.item_travel_content_tv)
        TextView contentTv;
        @BindView(R.id.item_travel_title_tv)
        TextView titleTv;
        @BindView(R.id.item_travel_address_tv)
        TextView addressTv;
        @BindView(R.id.item_travel_icon)
        ImageView imageView;
        @BindView(R.id.item_travel_icons)
        ImageView headImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
