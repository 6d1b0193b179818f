/*
 * Feeds a ListView with point packages, each row showing the points and the sale price. setData
 * swaps the list and refreshes, and a null list gives zero rows. Rows are reused through
 * convertView, with the ViewHolder kept as the view's tag so views are looked up only when a row
 * is first inflated.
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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.CzPointBean;

import java.util.List;

public class CzPointAdapter extends BaseAdapter {
    List<CzPointBean.Detail> list;
    private Context context;

    public CzPointAdapter(Context context) {
        this.context = context;
    }

    public List<CzPointBean.Detail> getData() {
        return list;
    }

    public void setData(List<CzPointBean.Detail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        ViewHolder holder = null;
        // Only a fresh row is inflated and bound; a recycled row already carries its holder in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_point_cz,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For a detail with 100 points and a price of 10, the row reads 100积分 and 售价10元.
        holder.tvPoint.setText(list.get(position).getPoint() + "积分");
        holder.tvPrice.setText("售价" + list.get(position).getPrice() + "元");

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.cz_point_tv)
        TextView tvPoint;
        @BindView(R.id.cz_point_price_tv)
        TextView tvPrice;

        ViewHolder(View view) {
            // Fills the @BindView fields from the view through the matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
