/*
 * Feeds a ListView-style widget one row per commodity on the order confirmation screen, showing
 * its image, title, attribute text, price, struck-through market price and quantity. setList
 * replaces the backing list and calls notifyDataSetChanged, so the widget asks getCount and
 * getView again. getView reuses a recycled row when it is passed one and reads the ViewHolder back
 * from the view's tag. As a result, ButterKnife binding runs only when a row is first inflated.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ConfirmOrderBean;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list, not null. setList can still store null, and getCount turns that
     * into zero rows.
     */
    private List<ConfirmOrderBean.DataBean.CommodityBean> list = new ArrayList<>();

    public ConfirmOrderAdapter(Context context) {
        this.context = context;
    }

    public List<ConfirmOrderBean.DataBean.CommodityBean> getList() {
        return list;
    }

    public void setList(List<ConfirmOrderBean.DataBean.CommodityBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Does not check bounds: an index outside 0 to getCount() minus one throws from the list
        // itself.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable once setList swaps the data.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent means the layout_ attributes on the item layout's root
            // are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, null);
            holder = new ViewHolder(view);
            // The holder is stored in the tag so a recycled row can skip the lookups in the else
            // branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        /*界面初始化*/
        GlideManager.getsInstance().loadImageView(context, list.get(i).getImages(), holder.itemConfirmOrderImage);
        holder.itemConfirmOrderName.setText(list.get(i).getTitle());
        holder.itemConfirmOrderMode.setText(list.get(i).getTitle_attribute());
        holder.goods_detail_price_tv.setText(list.get(i).getPrice());
        holder.goods_detail_price_old__tv.setText(list.get(i).getMarket());
        // OR-ing the flag keeps the paint's other flags. Because a recycled row keeps its paint,
        // setting the flag again on each call changes nothing.
        holder.goods_detail_price_old__tv.getPaint().setFlags(holder.goods_detail_price_old__tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);/*中划线*/
        holder.itemConfirmOrderNumber.setText(list.get(i).getQuantity());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_confirm_order_image)
        ImageView itemConfirmOrderImage;
        @BindView(R.id.item_confirm_order_name)
        TextView itemConfirmOrderName;
        @BindView(R.id.item_confirm_order_mode)
        TextView itemConfirmOrderMode;
        @BindView(R.id.goods_detail_price_tv)
        TextView goods_detail_price_tv;
        @BindView(R.id.goods_detail_price_old__tv)
        TextView goods_detail_price_old__tv;
        @BindView(R.id.item_confirm_order_number)
        TextView itemConfirmOrderNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
