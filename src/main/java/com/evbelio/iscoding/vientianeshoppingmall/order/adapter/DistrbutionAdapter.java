/*
 * Supplies a popup list with one text row per delivery option, styled by each bean's isCheck flag.
 * A checked option gets the distribution_shope background with white text. An unchecked one gets
 * distribution_shope_uncheck with color #ff21a8b6. setList swaps the options and refreshes the
 * list. Recycled rows keep their ViewHolder in the view's tag.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ConfirmOrderBean;

import java.util.List;

public class DistrbutionAdapter extends BaseAdapter {
    /**
     * Null until setList is called; getCount reports zero rows in the meantime.
     */
    private List<ConfirmOrderBean.DataBean.DeliveryBean> list;
    private Context context;

    public DistrbutionAdapter(Context context) {
        this.context = context;
    }

    public List<ConfirmOrderBean.DataBean.DeliveryBean> getList() {
        return list;
    }

    public void setList(List<ConfirmOrderBean.DataBean.DeliveryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Does not check bounds: positions at or beyond getCount() throw from the list.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A null parent means the root's layout_ attributes from item_pop_distrbution are
            // ignored.
            view = LayoutInflater.from(context).inflate(R.layout.item_pop_distrbution, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_distribution.setText(list.get(i).getDelivery());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous option's style.
        if (list.get(i).isCheck()) {
            holder.tv_distribution.setBackgroundResource(R.drawable.distribution_shope);
            // parseColor takes #RRGGBB or #AARRGGBB strings and throws IllegalArgumentException on
            // anything else.
            holder.tv_distribution.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tv_distribution.setBackgroundResource(R.drawable.distribution_shope_uncheck);
            holder.tv_distribution.setTextColor(Color.parseColor("#ff21a8b6"));
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_distribution)
        TextView tv_distribution;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
