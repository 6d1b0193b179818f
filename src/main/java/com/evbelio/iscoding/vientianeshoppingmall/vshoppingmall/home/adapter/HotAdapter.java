/*
 * Supplies product cells to an AdapterView from a list of HotBean items, reusing each cell through
 * a holder stored in the view's tag. Every cell shows an image, a title and a price. When the
 * adapter is built with type 2, the cell at position 2 hides these and shows the more row instead,
 * and tapping it opens PopularRecommendActivity. Every other tap opens GoodsDetailsActivity with
 * the item's id. setData swaps in a new list and asks the view to redraw.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.PopularRecommendActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.HotBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  热卖适配器
 */

public class HotAdapter extends BaseAdapter {

    private Context context;

    /**
     * Starts as an empty list so getCount returns 0 before setData. setData then stores the
     * caller's list itself.
     */
    private List<HotBean> data = new ArrayList<>();

    //为2时第三个条目显示为“更多”入口
    private int type;
    /**
     * Shared by every cell's click listener, and overwritten by each click just before starting
     * the activity.
     */
    private Intent intent;

    public HotAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public List<HotBean> getData() {
        return data;
    }

    public void setData(List<HotBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts every item even when type is 2, so position 2 still needs a HotBean whose price,
        // title and image are bound before being hidden. With fewer than three items, no more cell
        // appears.
        return data.size();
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
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout attributes from XML are not
            // applied. The holder is stored as the tag so recycled cells skip the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_hot, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Plain string concatenation, so a price of 99 shows as ￥99.
        holder.tvNewsPrice.setText("￥"+data.get(position).getPrice());
        holder.tvNewsName.setText(data.get(position).getTitle());
        // Visibility is reset to the normal state on every call, because a recycled view may
        // previously have been the hidden-content more cell.
        holder.linearLayout.setVisibility(View.GONE);
        holder.itemHomeNews.setVisibility(View.VISIBLE);
        holder.tvNewsName.setVisibility(View.VISIBLE);
        holder.tvNewsPrice.setVisibility(View.VISIBLE);
        GlideManager.getsInstance().loadImageView(context,data.get(position).getImg(), holder.itemHomeNews);

        // The more cell takes the place of the third cell, at position 2, and only when type is 2.
        if(type==2){
            //判断推荐的最后一个
            if(position==2){
                holder.itemHomeNews.setVisibility(View.GONE);
                holder.tvNewsName.setVisibility(View.GONE);
                holder.tvNewsPrice.setVisibility(View.GONE);
                holder.linearLayout.setVisibility(View.VISIBLE);
            }
        }

        //跳转 Activity
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==2) {
                    if(position==2) {
                        context.startActivity(new Intent(context, PopularRecommendActivity.class));
                    }else{
                        intent = new Intent(context, GoodsDetailsActivity.class);
                        intent.putExtra("id", ""+data.get(position).getId());
                        context.startActivity(intent);
                    }
                }else{
                    intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("id", ""+data.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }


    /**
     * A static nested class, so it holds no adapter reference. ButterKnife.bind fills the
     * annotated fields in its constructor.
     */
    static class ViewHolder {
        @BindView(R.id.item_home_hot_icon)
        ImageView itemHomeNews;
        @BindView(R.id.item_home_hot_name_tv)
        TextView tvNewsName;
        @BindView(R.id.item_home_hot_price_tv)
        TextView tvNewsPrice;
        @BindView(R.id.item_hot_more_line)
        AutoLinearLayout linearLayout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
