/*
 * Binds a list of voucher records to RecyclerView rows, each showing the discount amount, the
 * spending threshold and an info line. The record's status picks the button text and whether the
 * button is clickable. Its range value picks the title text, and for usable and used vouchers it
 * also picks the colored backgrounds. Only usable vouchers get a click handler, which opens one of
 * two detail screens by the record's module value and passes the voucher's cou_id. setBeanList and
 * setType store new state and redraw every row, and getItemCount treats a null list as empty.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CashGoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ShopCashDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MyCashVoucherBean;

import java.text.MessageFormat;
import java.util.List;

public class CashVoucherAdapter extends RecyclerView.Adapter<CashVoucherAdapter.MyViewHolder> {

    /**
     * Context used to inflate rows, load drawables and start the detail screens.
     */
    Context context;
    /**
     * Rows read straight from this list by position; the reference passed in is kept as is.
     */
    List<MyCashVoucherBean.SonData> beanList;
    /**
     * Stored through setType, which also redraws every row.
     */
    private int type;
    public CashVoucherAdapter(Context context, List<MyCashVoucherBean.SonData> beanList) {
        this.context = context;
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public List<MyCashVoucherBean.SonData> getBeanList() {
        return beanList;
    }

    /**
     * Swapping the list calls notifyDataSetChanged so RecyclerView rebinds every visible row from
     * the new list; passing null shows no rows.
     */
    public void setBeanList(List<MyCashVoucherBean.SonData> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView decides when to attach it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cash_voucher, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // MessageFormat fills {0} with the amount; a numeric value gets locale number formatting,
        // so 1000 would show as ¥ 1,000 in an English locale.
        holder.item_cash_voucher_money.setText(MessageFormat.format("¥ {0}", beanList.get(position).getMinus_money()));
        // Threshold line reads 'usable when spending {0}', e.g. a rated money of 99 gives 满99可用.
        holder.item_cash_voucher_condition.setText(MessageFormat.format("满{0}可用", beanList.get(position).getRated_money()));
        holder.item_cash_voucher_class.setText(beanList.get(position).getInfo());

        // Status 1 is usable, 2 is used and 3 is expired. The branches rewrite the title, the
        // backgrounds, the button text and the listener, because rows are recycled and would
        // otherwise keep a previous voucher's look.
        if (beanList.get(position).getStatus() == 1) {
            //可用代金券
            if (beanList.get(position).getType_range() == 1) {
                holder.title_tv.setText("全场劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_red));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_red));
            } else if (beanList.get(position).getType_range() == 2) {
                holder.title_tv.setText("品牌劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_blue));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_blue));
            } else if (beanList.get(position).getType_range() == 3) {
                holder.title_tv.setText("指定劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_dark_blue));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_dark_blue));
            }
            // Button label 'use now'; the click handler looks up the record by the position bound
            // here.
            holder.use_cash_tv.setText("立即使用");
            holder.use_cash_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Module 1 opens the goods detail screen and module 2 opens the shop detail
                    // screen, and both receive the voucher id under the cou_id extra. Any other
                    // module value makes the tap do nothing.
                    if (beanList.get(position).getType_module() == 1) {//商品
                        Intent intent = new Intent(context, CashGoodsDetailsActivity.class);
                        intent.putExtra("cou_id", beanList.get(position).getCou_id());
                        context.startActivity(intent);
                    } else if(beanList.get(position).getType_module() == 2){//商铺
                        Intent intent = new Intent(context, ShopCashDetailsActivity.class);
                        intent.putExtra("cou_id", beanList.get(position).getCou_id());
                        context.startActivity(intent);
                    }

                }
            });
        } else if (beanList.get(position).getStatus() == 2) {
            //已使用代金券
            if (beanList.get(position).getType_range() == 1) {
                holder.title_tv.setText("全场劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_red));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_red));
            } else if (beanList.get(position).getType_range() == 2) {
                holder.title_tv.setText("品牌劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_blue));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_blue));
            } else if (beanList.get(position).getType_range() == 3) {
                holder.title_tv.setText("指定劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_dark_blue));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_dark_blue));
            }
            // Used vouchers keep the range title and the colored title tag but end with a gray
            // 'used' button; the gray background set next replaces the colored one chosen above.
            holder.use_cash_tv.setText("已使用");
            holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_gray));
            // Clearing the listener stops a recycled row from keeping a usable voucher's click
            // handler.
            holder.use_cash_tv.setOnClickListener(null);
        } else if (beanList.get(position).getStatus() == 3) {
            //过期代金券
            if (beanList.get(position).getType_range() == 1) {
                holder.title_tv.setText("全场劵");
            } else if (beanList.get(position).getType_range() == 2) {
                holder.title_tv.setText("品牌劵");
            } else if (beanList.get(position).getType_range() == 3) {
                holder.title_tv.setText("指定劵");
            }
            // Expired vouchers get a gray title tag whatever their range, plus a gray 'expired'
            // button.
            holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_gray));
            holder.use_cash_tv.setText("已过期");
            holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_gray));
            holder.use_cash_tv.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * Caches the row's views once, when the row is created, so binding does no view lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image_cash;
        TextView title_tv;
        TextView item_cash_voucher_money, item_cash_voucher_condition, item_cash_voucher_class, use_cash_tv;

        public MyViewHolder(View itemView) {
            super(itemView);

            image_cash = itemView.findViewById(R.id.image_cash);
            title_tv = itemView.findViewById(R.id.title_tv);
            item_cash_voucher_money = itemView.findViewById(R.id.item_cash_voucher_money);
            item_cash_voucher_condition = itemView.findViewById(R.id.item_cash_voucher_condition);
            item_cash_voucher_class = itemView.findViewById(R.id.item_cash_voucher_class);
            use_cash_tv = itemView.findViewById(R.id.use_cash_tv);
        }
    }
}
