/*
 * Lists the coupons that cannot be applied to the current order, shown greyed out. setList
 * supplies the rows and redraws them. onCreateViewHolder inflates item_cash_voucher into a
 * CouponOrderRecyclerdapter.ViewHolder, and onBindViewHolder casts back to that same type, so the
 * two must change together. Each row shows the rated amount, the discount text and the info, with
 * grey backgrounds and a disabled use button.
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
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.UseCashOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.CouponOrderBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * 不可用优惠卷
 */
public class UnUseCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CouponOrderBean.DataBean.UnusabelBean> list;
    private Context context;

    public UnUseCouponAdapter(Context context) {
        this.context = context;
    }

    public List<CouponOrderBean.DataBean.UnusabelBean> getList() {
        return list;
    }

    public void setList(List<CouponOrderBean.DataBean.UnusabelBean> list) {
        // The list is kept by reference, and a null list shows no rows.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_voucher, parent, false);
        return new CouponOrderRecyclerdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponOrderRecyclerdapter.ViewHolder viewHolder = (CouponOrderRecyclerdapter.ViewHolder) holder;
        // Integer.valueOf yields an Integer, which MessageFormat renders with the locale's number
        // format, so 1500 appears as ¥ 1,500 in an English locale.
        viewHolder.itemCashVoucherMoney.setText(MessageFormat.format("¥ {0}", Integer.valueOf(list.get(position).getRated_money())));
        viewHolder.itemCashVoucherCondition.setText(MessageFormat.format("立减{0}", list.get(position).getMinus_money()));
        viewHolder.itemCashVoucherClass.setText(list.get(position).getInfo());
        viewHolder.titleTv.setBackgroundResource(R.drawable.item_cash_gray);
        viewHolder.useCashTv.setBackgroundResource(R.drawable.cash_voucher_gray);
        // The handler reads the list at click time, using the position captured at bind, and
        // passes minus_money to UseCashOrderActivity.
        viewHolder.useCashTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UseCashOrderActivity.class);
                intent.putExtra("minus_money", list.get(position).getMinus_money());
                context.startActivity(intent);
            }
        });
        // The order matters: attaching a listener makes the view clickable, and disabling it
        // afterwards keeps taps from reaching the handler.
        viewHolder.useCashTv.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface isCheck {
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
