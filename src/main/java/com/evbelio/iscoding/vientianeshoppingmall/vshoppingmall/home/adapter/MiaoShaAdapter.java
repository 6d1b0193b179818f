/*
 * Supplies at most three flash-sale cells to an AdapterView from a list of MiaoShaBean items. Each
 * cell shows the original price struck through, the sale price, and an image that Glide loads from
 * a drawable resource. Cells are reused through a holder kept in the view's tag. setData replaces
 * the list and asks the view to redraw.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.MiaoShaBean;
import com.bumptech.glide.Glide;

import java.text.MessageFormat;
import java.util.List;

/**
 *
 * 秒杀 适配器
 */

public class MiaoShaAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setData is called, and getCount guards that case by returning zero.
     */
    private List<MiaoShaBean> data;

    public MiaoShaAdapter(Context context) {
        this.context = context;
    }

    public List<MiaoShaBean> getData() {
        return data;
    }

    public void setData(List<MiaoShaBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Caps the count at three, so five items give three cells and two items give two. getView is
     * therefore never asked for a position past 2.
     */
    @Override
    public int getCount() {
        //最多显示三个
        return data == null ? 0 : Math.min(3, data.size());
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent at inflation drops the root's XML layout params. The holder goes into
            // the tag so reused cells skip the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_miaosha, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The original price is struck through below. The strike-through flag is added to the
        // paint's existing flags.
        holder.tv_miaosha_true_price.setText(MessageFormat.format("原价￥{0}",data.get(position).getPrice()));
        //添加中划线
        holder.tv_miaosha_true_price.getPaint().setFlags(holder.tv_miaosha_true_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // If getMprice returns a number, MessageFormat applies locale number formatting, so 1999
        // shows as 1,999 after the label in an English locale.
        holder.tv_miaosha_flase_price.setText(MessageFormat.format("秒杀价￥{0}",data.get(position).getMprice()));
        // The same packaged drawable is loaded into every cell, and with(context) ties the request
        // to that context's lifecycle.
        Glide.with(context).load(R.drawable.imageloading).into(holder.imageView);

        return convertView;
    }

    /**
     * A static nested class with no adapter reference. ButterKnife.bind fills its three fields
     * when it is constructed.
     */
    static class ViewHolder {
        //秒杀的图片
        @BindView(R.id.item_home_recommend)
        ImageView imageView;
        //原价（划线价格）
        @BindView(R.id.tv_miaosha_true_price)
        TextView tv_miaosha_true_price;
        //秒杀价格
        @BindView(R.id.tv_miaosha_flase_price)
        TextView tv_miaosha_flase_price;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
