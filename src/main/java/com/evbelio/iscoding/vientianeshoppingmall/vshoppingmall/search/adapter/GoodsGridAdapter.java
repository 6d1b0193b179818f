/*
 * Base grid adapter for search results. A subclass maps an item to a title, a price, an image
 * string and a details Intent, and getView binds those into a recycled item_goods_grid cell. The
 * caller hands a list to setData, which stores the reference and refreshes the grid; getCount
 * treats a null list as empty. Each cell's click listener reads the list again at tap time, so the
 * item opened is whatever sits at that position then.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter;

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

import java.util.List;

/**
 * 商品/基地网格：每格显示图片、名称和价格，点击进入详情
 */
public abstract class GoodsGridAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Held by reference, not copied, and null until setData is first called.
     */
    private List<T> data;

    protected GoodsGridAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected abstract String title(T item);

    protected abstract String price(T item);

    protected abstract String image(T item);

    /** The details screen that a tap on the cell opens. */
    protected abstract Intent details(T item);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when no recycled view is offered. The holder goes into the
        // view's tag so that later reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T item = data.get(position);
        holder.titleTv.setText(title(item));
        // The price string is shown after a currency sign; for example "99.00" shows as "￥99.00".
        holder.priceTv.setText("￥" + price(item));
        GlideManager.getsInstance().loadImageView(context, image(item), holder.imageView);
        // Each bind sets a new listener that replaces the old one, so a recycled cell opens the
        // item for its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(details(data.get(position)));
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
