/*
 * Shows the usable coupons for an order in a RecyclerView and sends the chosen one back to the
 * screen that opened it. setList supplies the coupons and redraws the list, and onBindViewHolder
 * fills one row per coupon. Tapping a row's use button puts the coupon's id and discount into the
 * result and closes the hosting UseCashOrderActivity.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.UseCashOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.CouponOrderBean;

import java.text.MessageFormat;
import java.util.List;

public class UseCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CouponOrderBean.DataBean.Usable> list;
    private isCheck isCheck;

    public UseCouponAdapter(Context context) {
        this.context = context;
    }

    public UseCouponAdapter.isCheck getIsCheck() {
        return isCheck;
    }

    public void  setIsCheck(UseCouponAdapter.isCheck isCheck) {
        this.isCheck = isCheck;
    }

    public List<CouponOrderBean.DataBean.Usable> getList() {
        return list;
    }

    /**
     * The caller's list is kept by reference, not copied, and notifyDataSetChanged makes every
     * visible row rebind against it.
     */
    public void setList(List<CouponOrderBean.DataBean.Usable> list) {
        this.list = list;
        //刷新
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still applies the layout params from the row's root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_voucher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;

        // With a rated money of 50, the text reads "¥ 50". The next line builds the condition text
        // the same way from the minus amount.
        viewHolder.itemCashVoucherMoney.setText(MessageFormat.format("¥ {0}", list.get(position).getRated_money()));
        viewHolder.itemCashVoucherCondition.setText(MessageFormat.format("立减{0}", list.get(position).getMinus_money()));
        viewHolder.itemCashVoucherClass.setText(list.get(position).getInfo());
        viewHolder.checkImage.setVisibility(View.VISIBLE);

        //判断优惠券类型
        if (list.get(position).getType_range() == 1) {
            viewHolder.titleTv.setText("全场劵");
            viewHolder.titleTv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_red));
            viewHolder.useCashTv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_red));
        } else if (list.get(position).getType_range() == 2) {
            viewHolder.titleTv.setText("品牌劵");
            viewHolder.titleTv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_blue));
            viewHolder.useCashTv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_blue));
        } else if (list.get(position).getType_range() == 3) {
            viewHolder.titleTv.setText("指定劵");
            viewHolder.titleTv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_dark_blue));
            viewHolder.useCashTv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_dark_blue));
        }

        //使用优惠券
        viewHolder.useCashTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position from bind time. The click uses whatever item
                // is at that index in the current list.
                Intent intent = new Intent(context, UseCashOrderActivity.class);
                //返回数据
                intent.putExtra("minus_money", list.get(position).getMinus_money());
                intent.putExtra("cashId", list.get(position).getId());
                ((UseCashOrderActivity)context).setResult(1001, intent);
                ((UseCashOrderActivity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is bound before setList supplies data.
        return list == null ? 0 : list.size();
    }

    public interface isCheck{
        void getCheckPosition(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cash_voucher_money)
        TextView itemCashVoucherMoney;
        @BindView(R.id.item_cash_voucher_condition)
        TextView itemCashVoucherCondition;
        @BindView(R.id.item_cash_voucher_class)
        TextView itemCashVoucherClass;
        @BindView(R.id.use_cash_tv)
        TextView useCashTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.check_image)
        ImageView checkImage;

        ViewHolder(View view) {
            super(view);
            //初始化控件
            ButterKnife.bind(this, view);
        }
    }
}
