/*
 * Shows unusable coupons with the same item layout and the same three texts as the usable list,
 * but with gray backgrounds. The use button is given no click handler. Rows are built with
 * CouponOrderRecyclerdapter.ViewHolder, so both coupon adapters share one holder class and one set
 * of fields. setList replaces the data and refreshes the whole list.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.CouponOrderBean;

import java.text.MessageFormat;
import java.util.List;

public class CouponOrderUnRecyclerdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setList is called; getItemCount then returns zero.
     */
    private List<CouponOrderBean.DataBean.UnusabelBean> list;


    /**
     * The context argument is not kept; inflation uses the parent's context instead.
     */
    public CouponOrderUnRecyclerdapter(Context context) {
    }

    public List<CouponOrderBean.DataBean.UnusabelBean> getList() {
        return list;
    }

    public void setList(List<CouponOrderBean.DataBean.UnusabelBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_voucher, parent, false);
        // Builds the usable-coupon adapter's holder, so the cast in onBindViewHolder matches.
        return new CouponOrderRecyclerdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast works only because onCreateViewHolder in this class creates this exact holder
        // type.
        CouponOrderRecyclerdapter.ViewHolder holder = (CouponOrderRecyclerdapter.ViewHolder) viewHolder;
        // Same format as the usable list: a rated amount of 20 shows "¥ 20", and the deduction
        // appears after "立减".
        holder.itemCashVoucherMoney.setText(MessageFormat.format("¥ {0}", list.get(position).getRated_money()));
        holder.itemCashVoucherCondition.setText(MessageFormat.format("立减{0}", list.get(position).getMinus_money()));
        holder.itemCashVoucherClass.setText(list.get(position).getInfo());
        // The gray backgrounds are applied on every bind so that recycled holders look the same
        // every time.
        holder.titleTv.setBackgroundResource(R.drawable.item_cash_gray);
        holder.useCashTv.setBackgroundResource(R.drawable.cash_voucher_gray);
        // An unusable coupon can't be used: its button does nothing.
        holder.useCashTv.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so binding is never asked for a row before setList is
        // called.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.item_cash_voucher_money)
        TextView itemCashVoucherMoney;
        @BindView(R.id.item_cash_voucher_condition)
        TextView itemCashVoucherCondition;
        @BindView(R.id.item_cash_voucher_class)
        TextView itemCashVoucherClass;
        @BindView(R.id.use_cash_tv)
        TextView useCashTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Declares the same single-method callback as the usable-coupon adapter.
     */
    public interface isCheck {
        public void getCheckPosition(int position);

    }
}
