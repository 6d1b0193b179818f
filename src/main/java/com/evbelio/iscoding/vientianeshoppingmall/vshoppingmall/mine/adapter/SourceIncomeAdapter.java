/*
 * Lists profit records for a ListView-style widget, one item_source_income row each, showing the
 * remark as title, the creation time and the cash amount. Rows are recycled through a ViewHolder
 * kept in the view's tag, and setData swaps the list and refreshes.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.TjSubordinateBean;

import java.util.List;

public class SourceIncomeAdapter extends BaseAdapter {
    private Context context;
    List<TjSubordinateBean.DataBean.ProfitBean> list;

    public List<TjSubordinateBean.DataBean.ProfitBean> getData() {
        return list;
    }

    public void setData(List<TjSubordinateBean.DataBean.ProfitBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SourceIncomeAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setData is called.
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

        ViewHolder holder = null;
        // Inflates only when there is no view to reuse. All three texts are set below on every
        // call, so reused rows show the current record.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_source_income, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleTv.setText(list.get(position).getRemark());
        // Always prefixed with a plus sign, e.g. a cash value of 12.5 gives "+12.5".
        holder.priceTv.setText("+"+list.get(position).getCash());
        holder.timeTv.setText(list.get(position).getCreated_at());


        return convertView;
    }

    static class ViewHolder {


        @BindView(R.id.item_sr_title_tv)
        TextView titleTv;
        @BindView(R.id.item_sr_time_tv)
        TextView timeTv;
        @BindView(R.id.item_sr_price_tv)
        TextView priceTv;

        /**
         * ButterKnife.bind runs SourceIncomeAdapter$ViewHolder_ViewBinding to fill the three
         * fields.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
