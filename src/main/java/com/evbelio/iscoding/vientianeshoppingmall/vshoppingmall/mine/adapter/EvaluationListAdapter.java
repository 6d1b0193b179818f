/*
 * Lists the items of an order in a ListView so each can be reviewed, showing the name, the chosen
 * attributes, the quantity and an image. The is_discuss flag on each item decides the button:
 * unreviewed items open the review screen with the item id as ia_id, and reviewed ones only show a
 * toast. Rows are recycled through convertView with a tag-held ViewHolder, and setData replaces
 * the list and refreshes.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ReleaseEvaluationActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ShopOrderChildBeans;

import java.util.List;

public class EvaluationListAdapter extends BaseAdapter {
    /**
     * Null until setData is called; getCount reads that as zero rows.
     */
    List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean> list;

    private Context context;

    public EvaluationListAdapter(Context context) {
        this.context = context;
    }

    public List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean> getData() {
        return list;
    }

    public void setData(List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean> list) {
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
        // A new row is inflated and its holder created only once; recycled rows reuse the holder
        // stored in the tag, so every field below has to be set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluation_list,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameTv.setText(list.get(position).getGoods_name());
        holder.modeTv.setText(list.get(position).getAttribute_title());
        // Quantity is prefixed with X, so a quantity of 3 shows as X3.
        holder.numTv.setText("X" + list.get(position).getQuantity());

        // GlideManager loads the item's images value into the row icon using this adapter's
        // context.
        GlideManager.getsInstance().loadImageView(context,list.get(position).getImages(),holder.imageView);

        //  0 是未评价     1是已评价

        if (list.get(position).getIs_discuss() == 0) {
            // Unreviewed item: the button reads 'review', and a click opens
            // ReleaseEvaluationActivity with the item's id sent as the String extra ia_id.
            holder.pjBtn.setText("评价");
            holder.pjBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, ReleaseEvaluationActivity.class);
                    intent.putExtra("ia_id",list.get(position).getId()+"");
                    context.startActivity(intent);
                }
            });
        } else if (list.get(position).getIs_discuss() == 1) {
            // Reviewed item: the button reads 'reviewed', and a new listener replaces any review
            // launcher left on a recycled row, showing a short toast that the item was already
            // reviewed.
            holder.pjBtn.setText("已评价");
            holder.pjBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort(context,"该商品已评价过了哦!");
                }
            });
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.item_pj_list_name_tv)
        TextView nameTv;
        @BindView(R.id.item_pj_list_spec_tv)
        TextView modeTv;
        @BindView(R.id.item_pj_list_num_tv)
        TextView numTv;
        @BindView(R.id.item_pj_list_icon)
        ImageView imageView;
        @BindView(R.id.item_pj_list_btn)
        Button pjBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
