/*
 * Shows one page of the popular-goods list in a grid. It holds the whole list and a page number,
 * and maps each cell position to list index position + pageIndex * pageSize. Each cell shows
 * title, price after a yuan sign, and image. A tap opens the product details with that item's id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.HotBean;

import java.util.List;

/**
 * 人气推荐的一页：只显示 list 中第 pageIndex 页（每页 pageSize 个）的商品
 */
public class MyGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<HotBean> list;
    private int pageIndex;
    private int pageSize;

    public MyGridViewAdapter(Context context, List<HotBean> list, int pageIndex, int pageSize) {
        this.context = context;
        this.list = list;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Worked example with 10 items and pageSize 8. Page 0 gives min(8, 10) = 8 cells and page 1
     * gives min(8, 2) = 2. Page 2 gives max(0, -6) = 0, so a page past the end is empty rather
     * than negative.
     */
    @Override
    public int getCount() {
        // 最后一页可能不满 pageSize 个
        return Math.max(0, Math.min(pageSize, list.size() - pageIndex * pageSize));
    }

    @Override
    public Object getItem(int position) {
        // Adds the page offset: position 3 on page 1 with pageSize 8 reads list index 11.
        return list.get(position + pageIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the whole list, so it stays unique across pages.
        return position + pageIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Going through getItem keeps the page-offset arithmetic in one place.
        final HotBean bean = (HotBean) getItem(position);
        holder.titleTv.setText(bean.getTitle());
        holder.priceTv.setText("￥" + bean.getPrice());
        GlideManager.getsInstance().loadImageView(context, bean.getImg(), holder.imageView);
        // A new listener is set on every bind, so a reused cell opens the item it now shows,
        // captured in the final bean.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id", "" + bean.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView titleTv;
        TextView priceTv;

        ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.item_goods_grid_image);
            titleTv = (TextView) view.findViewById(R.id.item_goods_grid_title_tv);
            priceTv = (TextView) view.findViewById(R.id.item_goods_grid_price_tv);
        }
    }
}
