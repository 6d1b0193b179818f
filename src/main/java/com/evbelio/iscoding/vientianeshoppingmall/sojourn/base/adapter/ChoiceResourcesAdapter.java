/*
 * Feeds a RecyclerView of date cells from OneBean records; each cell shows a day, a weekday, an
 * optional price and a remaining count. The list comes from the constructor or setOneList.
 * onBindViewHolder styles each cell from the record's check flag and marks it selected when its
 * position equals selectedPos. Clicks pass the bound position to the listener.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.ChoiceResourcesBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ChoiceResourcesAdapter extends RecyclerView.Adapter<ChoiceResourcesAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private int selectedPos = 0; //设置默认索引为0
    /**
     * Must be non-null whenever the RecyclerView lays out, because getItemCount calls size on it
     * directly.
     */
    List<ChoiceResourcesBean.DataBean.OneBean> oneList;

    public ChoiceResourcesAdapter(Context mContext, List<ChoiceResourcesBean.DataBean.OneBean> oneList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.oneList = oneList;
    }

    public void setOneList(List<ChoiceResourcesBean.DataBean.OneBean> oneList) {
        this.oneList = oneList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the parent's layout params apply while the RecyclerView does the
        // attaching.
        View v = inflater.inflate(R.layout.item_choice_res, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Sets the view's selected state; this is separate from the check flag that drives the
        // colors below.
        holder.itemView.setSelected(selectedPos == position);
        holder.itemDateTv.setText(oneList.get(position).getDay());
        holder.itemDatesTv.setText(oneList.get(position).getWeek());
        // A null price leaves the text empty instead of showing the sign followed by "null".
        if (oneList.get(position).getPrice() != null) {
            holder.itemPriceTv.setText("¥" + oneList.get(position).getPrice());
        } else {
            holder.itemPriceTv.setText("");
        }
        holder.itemNumTv.setText("余" + oneList.get(position).getNum());
        // Every color and the background are set in both branches so a recycled holder drops the
        // previous cell's styling.
        if (oneList.get(position).isCheck()) {
            holder.itemLine.setBackgroundResource(R.drawable.shape_green_five);
            holder.itemDateTv.setTextColor(Color.parseColor("#ffffff"));
            holder.itemDatesTv.setTextColor(Color.parseColor("#ffffff"));
            holder.itemPriceTv.setTextColor(Color.parseColor("#ffffff"));
            holder.itemNumTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.itemLine.setBackgroundResource(R.drawable.shape_not_choice);
            holder.itemDateTv.setTextColor(Color.parseColor("#333333"));
            holder.itemDatesTv.setTextColor(Color.parseColor("#999999"));
            holder.itemPriceTv.setTextColor(Color.parseColor("#21A8B6"));
            holder.itemNumTv.setTextColor(Color.parseColor("#21A8B6"));
        }

        //设置view设置监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }
    private ChoiceResourcesAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public  interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int position);

    }
    public void setOnItemClickListener(ChoiceResourcesAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return oneList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_res_date_tv)
        TextView itemDateTv;
        @BindView(R.id.item_res_dates_tv)
        TextView itemDatesTv;
        @BindView(R.id.item_res_price_tv)
        TextView itemPriceTv;
        @BindView(R.id.item_res_num_tv)
        TextView itemNumTv;
        @BindView(R.id.item_res_line)
        AutoLinearLayout itemLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
