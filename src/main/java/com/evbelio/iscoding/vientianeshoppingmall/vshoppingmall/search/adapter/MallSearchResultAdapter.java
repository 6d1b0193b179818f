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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.MallSearchResultBean;

import java.util.List;

/**
 * 商城搜索结果网格，点击进入商品详情
 */
public class MallSearchResultAdapter extends BaseAdapter {

    private Context context;
    private List<MallSearchResultBean.DataBeanX.DataBean> data;

    public MallSearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MallSearchResultBean.DataBeanX.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(data.get(position).getTitle());
        holder.priceTv.setText("￥" + data.get(position).getPrice());
        GlideManager.getsInstance().loadImageView(context, data.get(position).getImages(), holder.imageView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id", "" + data.get(position).getId());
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
