/*
 * Shows consult-history log entries as one text row each in a RecyclerView. The list arrives
 * through setList, which swaps the reference and redraws all rows. Every row is inflated from a
 * single layout and shows its entry as key, a colon, then value.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ConsultHistoryBean;

import java.util.List;

public class XsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private List<ConsultHistoryBean.DataBean.LogValueBean> list;

    public XsHistoryAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public List<ConsultHistoryBean.DataBean.LogValueBean> getList() {
        return list;
    }

    public void setList(List<ConsultHistoryBean.DataBean.LogValueBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_xs_tv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // For key "size" and value "L", the row reads "size:L".
        viewHolder.title.setText(list.get(position).getKey() + ":" + list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // Until setList is called the list is null, so the adapter reports zero rows and
        // onBindViewHolder is never reached.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_xs_history_address_tv)
        TextView title;

        ViewHolder(View view) {
            super(view);
            // Binding the annotated field here fills title before any onBindViewHolder call reads
            // it.
            ButterKnife.bind(this, view);
        }
    }

}
