/*
 * Shows the goods of an after-sale application as RecyclerView rows, each with a name, a quantity
 * and an image. The caller builds the adapter with a Context and then passes rows in through
 * setList, which redraws everything. onCreateViewHolder inflates item_sale_after_goods, and
 * onBindViewHolder fills that row from the list entry at its position.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.SaleAfterApplyBean;

import java.util.List;

public class SaleAfterApplyGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SaleAfterApplyBean.DataBean.IndentAttributeBean> list;
    private Context context;

    public List<SaleAfterApplyBean.DataBean.IndentAttributeBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * only after another notify.
     */
    public void setList(List<SaleAfterApplyBean.DataBean.IndentAttributeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SaleAfterApplyGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_after_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A quantity of 3 renders as 数量X3, with the number placed directly after the label.
        viewHolder.shopNumTv.setText("数量X" + list.get(position).getQuantity());
        viewHolder.titleTv.setText(list.get(position).getGoods_name());
        // The image source and the adapter's context go to the shared GlideManager instance, which
        // loads the image into the row's ImageView.
        GlideManager.getsInstance().loadImageView(context, list.get(position).getImages(), viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setList is called.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sale_after_goods_icon)
        ImageView imageView;
        @BindView(R.id.item_sale_after_goods_name_tv)
        TextView titleTv;
        @BindView(R.id.item_sale_after_goods_num_tv)
        TextView shopNumTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
