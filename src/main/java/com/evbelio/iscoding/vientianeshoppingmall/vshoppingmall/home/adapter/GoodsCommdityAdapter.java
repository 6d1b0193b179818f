/*
 * Shows coupons as rows and reports taps on the claim label of coupons not yet claimed. setList
 * stores the list and refreshes the view. getView reuses each row's holder through the view tag,
 * styles the claim label from the item's receive flag, and fills in the type, amount and validity
 * period. Taps go to the listener given through setOnItemClickListener.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.GoodsCommodityBean;

import java.text.MessageFormat;
import java.util.List;

public class GoodsCommdityAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setList runs, and getCount then reports no rows.
     */
    private List<GoodsCommodityBean.DataCash> list;
    private OnItemClickListener mOnItemClickListener;

    public GoodsCommdityAdapter(Context context) {
        this.context = context;
    }

    public List<GoodsCommodityBean.DataCash> getList() {
        return list;
    }

    public void setList(List<GoodsCommodityBean.DataCash> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private GoodsCommodityBean goodsCommodityBean;
    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {


        return list.get(position);
    }

    @Override
    public long getItemId(int position ) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row is inflated and tagged with its holder once. A recycled row keeps its tag, so
        // its holder is fetched from the tag instead.
        ViewHolder holder = null;
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_coupon,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // Receive flag 1 makes the label a clickable white-on-red claim button. Any other value
        // shows the claimed text in red on the layout's own background.
        if(list.get(position).getReveive()==1){
            holder.item_coupon_use_tv.setClickable(true);
           holder.item_coupon_use_tv.setText("立即领取");
            holder.item_coupon_use_tv.setTextColor(Color.WHITE);
            holder.item_coupon_use_tv.setBackgroundResource(R.drawable.cash_voucher_details_red);

        }else{
            holder.item_coupon_use_tv.setClickable(false);
            holder.item_coupon_use_tv.setText("已领取");
            holder.item_coupon_use_tv.setTextColor(Color.RED);
            holder.item_coupon_use_tv.setBackgroundDrawable(holder.defaultUseBackground);

        }
        // Coupon type 1 picks the first discount label, and every other value picks the second.
        holder.tv_type_coupon.setText(list.get(position).getType_coupon()==1?"满减":"立减");
        // MessageFormat puts the amount in place of {0}, so an amount of 20 shows as "￥ 20".
        holder.item_coupon_price_tv.setText(MessageFormat.format("￥ {0}", list.get(position).getMinus_money()));
        holder.item_coupon_time_tv.setText(MessageFormat.format("{0}至{1}", list.get(position).getStart_time(), list.get(position).getEnd_time()));
        // The listener is set only when the label was just given the claim text, so a claimed row
        // gets none from this call.
        if(holder.item_coupon_use_tv.getText().toString().equals("立即领取")){
            final ViewHolder finalHolder = holder;
            holder.item_coupon_use_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, finalHolder, position);
                    }
                }
            });
        }
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_coupon_price_tv)
        TextView item_coupon_price_tv;
        @BindView(R.id.item_coupon_time_tv)
        TextView item_coupon_time_tv;
        @BindView(R.id.item_coupon_use_tv)
        TextView item_coupon_use_tv;
        @BindView(R.id.tv_type_coupon)
        TextView tv_type_coupon;
        Drawable defaultUseBackground;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding and before any styling, so it holds the row layout's
            // background, which claimed rows go back to.
            defaultUseBackground = item_coupon_use_tv.getBackground();
        }


    }
    /**
     * item的监听接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped label, the row's holder and the row's position in the list.
         */
        void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }
}
