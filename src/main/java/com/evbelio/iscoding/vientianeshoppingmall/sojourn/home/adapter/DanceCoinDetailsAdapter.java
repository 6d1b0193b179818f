/*
 * Shows dance coin records in a RecyclerView, one item_dance_coin_details row per RuleBean with
 * its creation time and a "type:amount舞蹈币" line. The list is given in the constructor or replaced
 * through setData, which redraws all rows.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceCoinDetailsBean;

import java.text.MessageFormat;
import java.util.List;

public class DanceCoinDetailsAdapter extends RecyclerView.Adapter<DanceCoinDetailsAdapter.ViewHolder> {


    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * Must be non-null while attached, since getItemCount and onBindViewHolder read it directly.
     */
    List<DanceCoinDetailsBean.RuleBean> list;

    public DanceCoinDetailsAdapter(Context context, List<DanceCoinDetailsBean.RuleBean> data) {
        this.mContext = context;
        this.list = data;
        notifyDataSetChanged();
    }

    public List<DanceCoinDetailsBean.RuleBean> getData() {
        return list;
    }

    public void setData(List<DanceCoinDetailsBean.RuleBean> data) {
        // Keeps the given list itself and refreshes every row.
        this.list = data;
        notifyDataSetChanged();
    }

    public DanceCoinDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dance_coin_details, parent, false));

    }

    @Override
    public void onBindViewHolder(DanceCoinDetailsAdapter.ViewHolder
                                         holder, final int position) {
        holder.time.setText(list.get(position).getCreated_at());
        // do_type comes first and dcc second, so a type "X" with dcc 20 reads "X:20舞蹈币".
        holder.money.setText(MessageFormat.format("{0}:{1}舞蹈币", list.get(position).getDo_type(), list.get(position).getDcc()));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as item id, so ids are not stable across list changes.
        return position;
    }

    //为RclyclerView填充item的视图类
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView time, money;

        /**
         * Both views are looked up once here and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            money = itemView.findViewById(R.id.money);
        }
    }

    //点击的监听接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
