/*
 * Shows the goods a mall voucher applies to as rows of image, name and price. A tap opens
 * GoodsDetailsActivity with that item's id. setData stores the list, and the rows are built from
 * it by onBindViewHolder.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.CashVoucherDetailsBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * 商城优惠券适用商品（两列），点击进入商品详情
 */
public class ShopCashDetailsAdapter extends RecyclerView.Adapter<ShopCashDetailsAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; null until setData, which shows as no rows.
     */
    private List<CashVoucherDetailsBean.LastData> list;

    public ShopCashDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list without notifying the RecyclerView, so the caller must set it before
     * attaching the adapter or refresh it afterwards.
     */
    public void setData(List<CashVoucherDetailsBean.LastData> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // No list yet means zero items.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same grid item layout; viewType is not used.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.titleTv.setText(list.get(position).getName());
        // MessageFormat groups numeric prices by the default locale, e.g. 1299 shows as "¥1,299".
        holder.priceTv.setText(MessageFormat.format("¥{0}", list.get(position).getPrice()));
        // Loads the item's img into the row image; a reused row gets a new load on each bind.
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImg(), holder.imageView);
        // The listener captures the bound position, so it is replaced on every bind to follow the
        // row's current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // The id is sent as text, e.g. id 7 becomes "7".
                intent.putExtra("id", list.get(position).getId() + "");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Caches the image, name and price views of one row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleTv;
        TextView priceTv;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_goods_grid_image);
            titleTv = itemView.findViewById(R.id.item_goods_grid_title_tv);
            priceTv = itemView.findViewById(R.id.item_goods_grid_price_tv);
        }
    }
}
