/*
 * Lists earnings detail rows with a remark, a creation time and an amount. setData replaces the
 * list and refreshes the view. getView fills a reused row from the item at its position.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MyEarningDetailsBean;

import java.util.List;

/**
 * 盟芽收益明细：说明、时间、金额
 */
public class MyEarningDetailsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; null until setData is called, and shown as empty meanwhile.
     */
    private List<MyEarningDetailsBean.DataBean.Data> list;

    public MyEarningDetailsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MyEarningDetailsBean.DataBean.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No list yet means zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is made once per new row and read back from the view tag when the row is
            // reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_source_income, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(list.get(position).getRemark());
        holder.timeTv.setText(list.get(position).getCreated_at());
        // The amount gets a "+" prefix by string concatenation, e.g. a total of 5 shows as "+5".
        holder.priceTv.setText("+" + list.get(position).getTotal());
        return convertView;
    }

    /**
     * Caches the three text views so a reused row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView priceTv;

        ViewHolder(View view) {
            titleTv = view.findViewById(R.id.item_sr_title_tv);
            timeTv = view.findViewById(R.id.item_sr_time_tv);
            priceTv = view.findViewById(R.id.item_sr_price_tv);
        }
    }
}
