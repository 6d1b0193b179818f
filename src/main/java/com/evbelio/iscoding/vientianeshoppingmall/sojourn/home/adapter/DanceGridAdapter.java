/*
 * Backs a grid of dance coin top-up options: each RuleBean becomes an item_pay_dance_coin cell
 * showing its coin count and RMB price. Selection is not stored here. Each bean's isSelect flag
 * decides whether getView paints the cell green on the blue background or grey, so after flipping
 * a flag, setData or notifyDataSetChanged must run to repaint.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.MyDanceCountBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.callback.GridViewItemClick;

import java.text.MessageFormat;
import java.util.List;

/**
 * @describe: 舞蹈币
 */
public class DanceGridAdapter extends BaseAdapter {

    private List<MyDanceCountBean.RuleBean> data;
    private DanceGridAdapter adapter;
    private GridViewItemClick gridViewItemClick;
    private int lastPosition = -1;
    private Context context;

    public DanceGridAdapter(Context context) {
        this.context = context;
    }

    public List<MyDanceCountBean.RuleBean> getData() {
        return data;
    }


    /**
     * Keeps the given list as is and refreshes the grid.
     */
    public void setData(List<MyDanceCountBean.RuleBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public void setGridViewItemClick(GridViewItemClick gridViewItemClick) {
        this.gridViewItemClick = gridViewItemClick;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing until setData runs.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // getView only runs for positions below getCount, so data is non-null by the time it calls
        // here.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        MyDanceCountBean.RuleBean bean = (MyDanceCountBean.RuleBean) getItem(position);
        // A null convertView means there is no cell to reuse, so a new one is inflated and its
        // three views are cached in a tag holder; otherwise the cached holder is read back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pay_dance_coin, null);
            holder = new ViewHolder();
            holder.tv_dance_count = convertView.findViewById(R.id.tv_dance_count);
            holder.tv_dance_money = convertView.findViewById(R.id.tv_dance_money);
            holder.layout_dance_coin = convertView.findViewById(R.id.layout_dance_coin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_dance_count.setText(MessageFormat.format("{0}舞蹈币", data.get(position).getAndroid_dcc()));
        // android_dcc feeds the coin line, and rmb 6 shows as "￥6".
        holder.tv_dance_money.setText(MessageFormat.format("￥{0}", data.get(position).getRmb()));

        // Both branches set all three styles, so a reused cell never keeps the look of the option
        // it showed before.
        if (bean.isSelect()) {
            holder.tv_dance_count.setTextColor(context.getResources().getColor(R.color.green_tv));
            holder.tv_dance_money.setTextColor(context.getResources().getColor(R.color.green_tv));
            holder.layout_dance_coin.setBackgroundResource(R.drawable.selector_shape_blue_five);
        } else {
            holder.tv_dance_count.setTextColor(context.getResources().getColor(R.color.color999));
            holder.tv_dance_money.setTextColor(context.getResources().getColor(R.color.color999));
            holder.layout_dance_coin.setBackgroundResource(R.drawable.selector_shape_grey_five);
        }

        return convertView;
    }


    /**
     * Caches a cell's views so findViewById runs once per inflated cell.
     */
    private static class ViewHolder {
        TextView tv_dance_count, tv_dance_money;
        RelativeLayout layout_dance_coin;
    }
}
