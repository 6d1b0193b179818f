/*
 * Shows the line items of one shop order in a RecyclerView, one row per DetailBean, with image,
 * name, attribute title, price and quantity. Rows stay empty until setList supplies data. A tap on
 * any row opens MallShopOrderDetailsActivity with the order id given at construction and the whole
 * current list, so every row leads to the same screen.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.MallShopOrderDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ShopOrderChildBeans;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.List;

public class GoodsOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Only passed on as the "orderId" extra; nothing else here reads it.
     */
    private String orderId;
    private List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean> list;
    private Intent intent;

    public GoodsOrderAdapter(Context context, String orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    public List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference rather than a copy, so later edits to it show on the
     * next bind; notifyDataSetChanged redraws every row.
     */
    public void setList(List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's size attributes take effect.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_order, parent, false);
        return new GoodsOrderAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder mHolder = (ViewHolder) holder;
        // MessageFormat puts the value in place of {0}, so "25.80" gives "￥25.80"; a numeric value
        // would be locale-formatted instead, so 1234 would show as "￥1,234".
        mHolder.tvShopPrice.setText(MessageFormat.format("￥{0}", list.get(position).getPrice_total()));
        mHolder.tvShopName.setText(list.get(position).getGoods_name());
        mHolder.tvShopMode.setText(list.get(position).getAttribute_title());
        // A quantity of 3 becomes "X3".
        mHolder.tvShopNum.setText(MessageFormat.format("X{0}", list.get(position).getQuantity()));
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImages(), mHolder.shopImage);
        mHolder.llyout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is not used here: the extras carry the whole list as "pjList", so the
                // detail screen receives every item of the order.
                Intent intent_pj = new Intent(context, MallShopOrderDetailsActivity.class);
                intent_pj.putExtra("orderId", orderId);
                intent_pj.putExtra("pjList", (Serializable) list);
                context.startActivity(intent_pj);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_shop_icon)
        ImageView shopImage;
        @BindView(R.id.item_order_shop_name_tv)
        TextView tvShopName;
        @BindView(R.id.item_order_shop_mode_tv)
        TextView tvShopMode;
        @BindView(R.id.item_order_shop_price_tv)
        TextView tvShopPrice;
        @BindView(R.id.item_order_shop_num_tv)
        TextView tvShopNum;
        @BindView(R.id.llyout_item)
        LinearLayout llyout_item;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view through the matching binding class.
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
