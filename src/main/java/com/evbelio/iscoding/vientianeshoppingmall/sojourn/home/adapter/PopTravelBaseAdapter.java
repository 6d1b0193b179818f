/*
 * Lists travel bases from PopTravelScenicBean with a name, a province, a price, a line with the
 * rating and product count, and a picture. Rows reuse views through a ViewHolder kept in each
 * view's tag, and the adapter has no click handling. Data comes through setData, and a null list
 * yields no rows.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.PopTravelScenicBean;

import java.util.List;

public class PopTravelBaseAdapter extends BaseAdapter {
    private Context context;
    List<PopTravelScenicBean.DataBean.BasesBean> data;

    public PopTravelBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the held list itself, so callers who edit it change what the adapter shows and must
     * call setData or notifyDataSetChanged afterwards.
     */
    public List<PopTravelScenicBean.DataBean.BasesBean> getData() {
        return data;
    }

    public void setData(List<PopTravelScenicBean.DataBean.BasesBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pop_travel_details_base, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.nameTv.setText(data.get(i).getName());
        // The address view shows the province field.
        viewHolder.addressTv.setText(data.get(i).getProvince());
        // A price of 300 reads as "¥ 300起", with a space after the sign, unlike the other adapters
        // here.
        viewHolder.priceTv.setText("¥ " + data.get(i).getPrice() + "起");
        // With grade 4.5 and count 12 this reads "评分:4.5 | 产品数量:12", a rating and a product count
        // on one line.
        viewHolder.gradeTv.setText("评分:" + data.get(i).getGrade() + " | " + "产品数量:" + data.get(i).getNum());

        // Loaded on every bind so a recycled ImageView shows this row's picture.
        GlideManager.getsInstance().loadImageView(context, data.get(i).getImg(), viewHolder.imageView);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_travel_details_base_name_tv)
        TextView nameTv;
        @BindView(R.id.item_travel_details_base_price_tv)
        TextView priceTv;
        @BindView(R.id.item_travel_details_grade_tv)
        TextView gradeTv;
        @BindView(R.id.item_travel_details_base_address_tv)
        TextView addressTv;
        @BindView(R.id.item_travel_details_base_icon)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
