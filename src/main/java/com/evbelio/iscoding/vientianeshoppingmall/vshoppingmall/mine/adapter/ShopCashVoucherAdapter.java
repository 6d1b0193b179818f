/*
 * Shows a list of cash vouchers in a RecyclerView, one item_cash_voucher row per
 * MyCashVoucherBean.SonData. Each bind reads the voucher's status (1 unused, 2 used, 3 expired)
 * and its type_range (1, 2 or 3). From these it picks the title text, the colour drawables and the
 * button label. Only unused rows get a click listener, which opens CashGoodsDetailsActivity or
 * ShopCashDetailsActivity according to type_module and passes along the voucher's cou_id. The list
 * is held by reference and replaced through setBeanList, which refreshes every row.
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

/**
 * 现金劵店铺详情adapter
 */
public class ShopCashVoucherAdapter extends RecyclerView.Adapter<ShopCashVoucherAdapter.MyViewHolder> {


    /**
     * Finds the six row views once, when the holder is built, so that binding only has to set
     * text, backgrounds and listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image_cash;
        TextView title_tv;
        TextView item_cash_voucher_money;
        TextView item_cash_voucher_condition;
        TextView item_cash_voucher_class;
        TextView use_cash_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            image_cash = (ImageView) itemView.findViewById(R.id.image_cash);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            item_cash_voucher_money = (TextView) itemView.findViewById(R.id.item_cash_voucher_money);
            item_cash_voucher_condition = (TextView) itemView.findViewById(R.id.item_cash_voucher_condition);
            item_cash_voucher_class = (TextView) itemView.findViewById(R.id.item_cash_voucher_class);
            use_cash_tv = (TextView) itemView.findViewById(R.id.use_cash_tv);
        }
        
    }
    private int type;

    /**
     * The caller's list itself, not a copy. It may be null, which getItemCount treats as an empty
     * list.
     */
    List<MyCashVoucherBean.SonData> beanList;

    Context context;

    public ShopCashVoucherAdapter(Context context, List<MyCashVoucherBean.SonData> beanList){

        this.beanList=beanList;
        this.context=context;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }
    /**
     * Each change redraws all rows through notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public List<MyCashVoucherBean.SonData> getBeanList() {
        return beanList;
    }

    /**
     * Swaps in a new list reference and redraws all rows; passing null empties the list.
     */
    public void setBeanList(List<MyCashVoucherBean.SonData> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    /**
     * Inflates against viewGroup with attachToRoot false, so the row gets its layout params from
     * the parent while the RecyclerView attaches it itself. The view type i is ignored because all
     * rows share one layout.
     */
    @Override
    public ShopCashVoucherAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ShopCashVoucherAdapter.MyViewHolder holder=new ShopCashVoucherAdapter.MyViewHolder
                (LayoutInflater.from(context).inflate(R.layout.item_cash_voucher,viewGroup,false));
        return holder;
    }

    /**
     * Money, condition and info are set first for every status, then the styling is chosen by
     * status. Each status branch sets use_cash_tv's text and click listener, because holders are
     * reused and would otherwise keep the values of a previous row.
     */
    @Override
    public void onBindViewHolder(ShopCashVoucherAdapter.MyViewHolder holder, final int position) {
        // {0} is filled with the voucher's minus_money, e.g. 20 gives "¥ 20".
        holder.item_cash_voucher_money.setText(MessageFormat.format("¥ {0}",beanList.get(position).getMinus_money()));
        // Condition line, e.g. a rated_money of 100 gives "满100可用".
        holder.item_cash_voucher_condition.setText(MessageFormat.format("满{0}可用",beanList.get(position).getRated_money()));
        holder.item_cash_voucher_class.setText(beanList.get(position).getInfo());
        if(beanList.get(position).getStatus()==1){//未使用
            // Range 1 uses red drawables, range 2 blue and range 3 dark blue, on both the title
            // tag and the button.
            if(beanList.get(position).getType_range()==1){//全场券
                holder.title_tv.setText("全场劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_red));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_red));
            }else if(beanList.get(position).getType_range()==2){//品牌劵
                holder.title_tv.setText("品牌劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_blue));
               holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_blue));
            }else if(beanList.get(position).getType_range()==3){//指定劵
                holder.title_tv.setText("指定劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_dark_blue));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_dark_blue));
            }
            // Reset on every unused row, since a recycled holder may still show "已使用" or "已过期".
            holder.use_cash_tv.setText("立即使用");
            holder.use_cash_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads beanList at the position captured when this row was bound.
                    String cou_id=beanList.get(position).getCou_id();
                    // type_module 1 opens the goods screen and 2 opens the shop screen, both
                    // receiving the id under the "cou_id" extra; any other value does nothing on
                    // click.
                    if(beanList.get(position).getType_module()==1){//商品详情数据
                        Intent intent=new Intent(context, CashGoodsDetailsActivity.class);
                        intent.putExtra("cou_id",cou_id);
                        context.startActivity(intent);
                    }else if(beanList.get(position).getType_module()==2){//店铺详情
                        Intent intent=new Intent(context,ShopCashDetailsActivity.class);
                        intent.putExtra("cou_id",cou_id);
                        context.startActivity(intent);
                    }

                }
            });
        }else if(beanList.get(position).getStatus()==2){//已使用
            if(beanList.get(position).getType_range()==1){//全场券
                holder.title_tv.setText("全场劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_red));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_red));
            }else if(beanList.get(position).getType_range()==2){//品牌劵
                holder.title_tv.setText("品牌劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_blue));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_blue));
            }else if(beanList.get(position).getType_range()==3){//指定劵
                holder.title_tv.setText("指定劵");
                holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_dark_blue));
                holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_dark_blue));
            }
            holder.use_cash_tv.setText("已使用");
            // Set after the range branch, so the gray button replaces the range colour while the
            // title keeps its range colour.
            holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_gray));
            // a recycled holder may still carry the listener of an unused voucher
            holder.use_cash_tv.setOnClickListener(null);
        }else if(beanList.get(position).getStatus()==3){//已过期
            if(beanList.get(position).getType_range()==1){//全场券
                holder.title_tv.setText("全场劵");
            }else if(beanList.get(position).getType_range()==2){//品牌劵
                holder.title_tv.setText("品牌劵");
            }else if(beanList.get(position).getType_range()==3){//指定劵
                holder.title_tv.setText("指定劵");
            }
            // Expired rows get a gray title whatever the range; only the title text varies with
            // the range.
            holder.title_tv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_gray));
            holder.use_cash_tv.setText("已过期");
            holder.use_cash_tv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_gray));
            holder.use_cash_tv.setOnClickListener(null);
        }
    }

    /**
     * A null list counts as empty, so no row is bound before a list is set.
     */
    @Override
    public int getItemCount() {
        return beanList==null?0:beanList.size();
    }
}
