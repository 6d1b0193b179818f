/*
 * Feeds sign-in reward items to a ListView-style widget, inflating item_sign only when no row is
 * offered for reuse and keeping the row's views in a ViewHolder stored as its tag. For each item
 * it fills in the name, snail count and image. It switches between two layouts by type: type 1
 * shows a struck-through price with the stock, other types show a plain stock line. A sold-out
 * marker appears when stock is zero or less, and data is replaced through setData, which refreshes
 * the list.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.SignInBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class SignInAdapter extends BaseAdapter {
    private Context context;
    List<SignInBean.DataBeanX.ListBean.DataBean> data;

    public List<SignInBean.DataBeanX.ListBean.DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list itself and redraws; null makes the list empty.
     */
    public void setData(List<SignInBean.DataBeanX.ListBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public SignInAdapter(Context context) {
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

    /**
     * Ids are positions, so they change whenever the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The holder saved in the tag is taken back on reuse, so every visible setting below has to be
     * set on each call, whichever path was taken.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sign, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Type 1 shows the shop line and hides the plain stock text. INVISIBLE in the other branch
        // keeps the shop line's space in the layout.
        if (data.get(position).getType()==1){
            holder.shopLine.setVisibility(View.VISIBLE);
            holder.onlyNumTv.setVisibility(View.GONE);
            holder.priceTv.setText(data.get(position).getPrice());
            // Add the strike-through flag to the paint's existing flags.
            holder.priceTv.getPaint().setFlags(holder.priceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // e.g. a stock of 5 gives "仅剩:5".
            holder.onlyNumsTv.setText("仅剩:"+data.get(position).getStock());

        }else{
            holder.shopLine.setVisibility(View.INVISIBLE);
            holder.onlyNumTv.setVisibility(View.VISIBLE);
            holder.onlyNumTv.setText("仅剩:"+data.get(position).getStock());
        }

        holder.titleTv.setText(data.get(position).getName());
        // e.g. a snail value of 30 gives "30蜗牛币".
        holder.snailsNumTv.setText(data.get(position).getSnail()+"蜗牛币");
        GlideManager.getsInstance().loadImageView(context, data.get(position).getImg_url(), holder.imageView);
        // Both branches set noIcon, so a reused row never keeps the sold-out mark of another item;
        // a stock of 0 or below counts as sold out.
        if(data.get(position).getStock()<=0){
            holder.noIcon.setVisibility(View.VISIBLE);
        }else{
            holder.noIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.item_sign_title_tv)
        TextView titleTv;// 物品标题
        @BindView(R.id.item_sign_snails_tv)
        TextView snailsNumTv;// 蜗牛数
        @BindView(R.id.item_sign_only_left_num_tv)
        TextView onlyNumTv;
        @BindView(R.id.item_sign_icon)
        ImageView imageView;
        @BindView(R.id.item_sign_no_icon)
        ImageView noIcon;
        @BindView(R.id.item_sign_shop_line)
        AutoLinearLayout shopLine;
        @BindView(R.id.item_sign_only_left_nums_tv)
        TextView onlyNumsTv;
        @BindView(R.id.item_sign_price_tv)
        TextView priceTv;

        /**
         * ButterKnife.bind runs SignInAdapter$ViewHolder_ViewBinding, which fills the fields
         * below; the Unbinder it returns is not kept.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
