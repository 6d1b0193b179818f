/*
 * Lists earnings per subscriber number. setData replaces the list and refreshes. getView fills a
 * reused row with the number and total. It also sets a click that opens MyEarningDetailsActivity
 * for that row's subscribe_user_id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MyEarningDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MyEarningBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * 我的收益列表，点击进入该盟芽的收益详情
 */
public class MyEarningAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; a null list shows as empty.
     */
    private List<MyEarningBean.DataBean.DetailsBean> list;

    public MyEarningAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MyEarningBean.DataBean.DetailsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that has not been set counts as zero rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused: the holder is created once per new row and read back from the tag
        // afterwards.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_earning, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // MessageFormat formats numbers with the default locale's grouping, so a numeric total of
        // 1234.5 shows as "¥1,234.5". Strings are inserted unchanged.
        holder.noTv.setText(MessageFormat.format("盟芽号: {0}", list.get(position).getSubscribe_no()));
        holder.totalTv.setText(MessageFormat.format("¥{0}", list.get(position).getTotal()));
        // The listener is replaced on every bind so the captured position matches the row's
        // current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyEarningDetailsActivity.class);
                // The details screen reads this value from the "subscribe_user_id" extra.
                intent.putExtra("subscribe_user_id", list.get(position).getSubscribe_user_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView noTv;
        TextView totalTv;

        ViewHolder(View view) {
            noTv = view.findViewById(R.id.item_earning_no_tv);
            totalTv = view.findViewById(R.id.item_earning_total_tv);
        }
    }
}
