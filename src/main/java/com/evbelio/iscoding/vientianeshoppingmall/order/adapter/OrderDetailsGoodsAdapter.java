/*
 * Feeds an AdapterView with one row per order-detail DetailBean, reusing the item_shop_order
 * layout to show image, name, attribute title, price and quantity. The list comes in through
 * setData and is read on every getView call. Rows are recycled through a ViewHolder kept in each
 * view's tag.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MallShopOrderDetailsBean;

import java.util.List;

public class OrderDetailsGoodsAdapter extends BaseAdapter {
    private Context context;
    List<MallShopOrderDetailsBean.DataBean.DetailBean> list;

    public OrderDetailsGoodsAdapter(Context context) {
        this.context = context;
    }

    public List<MallShopOrderDetailsBean.DataBean.DetailBean> getData() {
        return list;
    }

    /**
     * Keeps the caller's list by reference and tells the attached view to rebuild its rows.
     */
    public void setData(List<MallShopOrderDetailsBean.DataBean.DetailBean> mList) {
        list = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list before setData counts as empty, so no rows are requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when items shift.
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.item_order_shop_icon)
        ImageView shopImage;
        @BindView(R.id.item_order_shop_name_tv)
        TextView tvShopName;
        @BindView(R.id.item_order_shop_mode_tv)
        TextView tvShopMode;
        @BindView(R.id.item_order_shop_price_tv)
        TextView tvShopPrice;
        @BindView(R.id.item_order_shop_num_tv)
        TextView tvShopNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. The holder is stored as the
        // tag, so a reused view skips the id lookups.
        if (convertView == null) {
            // With a null root, the row layout's own layout_width and layout_height attributes are
            // not applied.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_shop_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is reset on each call because a recycled view still shows its previous item;
        // a price of "9.90" and a quantity of 2 show as "￥9.90" and "X2".
        viewHolder.tvShopPrice.setText("￥" + list.get(position).getPrice_total());
        viewHolder.tvShopName.setText(list.get(position).getGoods_name());
        viewHolder.tvShopMode.setText(list.get(position).getAttribute_title());
        viewHolder.tvShopNum.setText("X" + list.get(position).getQuantity());
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImages(), viewHolder.shopImage);
        return convertView;
    }
}
