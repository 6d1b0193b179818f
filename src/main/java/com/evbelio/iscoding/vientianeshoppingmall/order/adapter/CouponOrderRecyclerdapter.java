/*
 * Shows usable cash coupons in a RecyclerView using red backgrounds. Each row shows the rated
 * amount with a yen sign, the "立减" deduction and the info text. setList swaps the data and
 * refreshes the whole list. Tapping a row's use button starts ConfirmOrderActivity and passes that
 * coupon's minus_money as an extra under the key "minus_money". The holder type declared here is
 * also built by CouponOrderUnRecyclerdapter.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.ConfirmOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.CouponOrderBean;

import java.text.MessageFormat;
import java.util.List;

public class CouponOrderRecyclerdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setList is called; getItemCount returns zero in the meantime.
     */
    private List<CouponOrderBean.DataBean.Usable> list;
    private isCheck isCheck;

    public CouponOrderRecyclerdapter(Context context) {
        // This context is used both to build the Intent and to start ConfirmOrderActivity from a
        // click.
        this.context = context;
    }

    public CouponOrderRecyclerdapter.isCheck getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(CouponOrderRecyclerdapter.isCheck isCheck) {
        this.isCheck = isCheck;
    }

    public List<CouponOrderBean.DataBean.Usable> getList() {
        return list;
    }

    public void setList(List<CouponOrderBean.DataBean.Usable> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the root's layout params from
        // the XML and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_voucher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // MessageFormat puts the value after "¥ ", so a rated amount of 50 shows "¥ 50". If the
        // getter returns a number, the locale's digit grouping applies, for example "¥ 1,000".
        holder.itemCashVoucherMoney.setText(MessageFormat.format("¥ {0}", list.get(position).getRated_money()));
        holder.itemCashVoucherCondition.setText(MessageFormat.format("立减{0}", list.get(position).getMinus_money()));
        holder.itemCashVoucherClass.setText(list.get(position).getInfo());
        // Both backgrounds are set on every bind, so a recycled holder always shows this adapter's
        // red style.
        holder.titleTv.setBackgroundResource(R.drawable.item_cash_red);
        holder.useCashTv.setBackgroundResource(R.drawable.cash_voucher_red);
        // A new listener is set on every bind, replacing any listener from a previous binding of
        // this holder.
        holder.useCashTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                // The coupon is read when the click happens, at the position captured when the row
                // was bound.
                intent.putExtra("minus_money", list.get(position).getMinus_money());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Binds the five text views of the item_cash_voucher layout; CouponOrderUnRecyclerdapter
     * builds this same class for its rows.
     */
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
     * Callback that reports a coupon position. It is stored and returned through setIsCheck and
     * getIsCheck.
     */
    public interface isCheck {
        public void getCheckPosition(int position);

    }
}
