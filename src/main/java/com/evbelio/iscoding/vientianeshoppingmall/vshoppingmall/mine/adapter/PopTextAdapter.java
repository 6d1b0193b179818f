/*
 * Shows a list of text lines in a RecyclerView and forwards taps and long presses to one listener
 * set by the caller. The list is given in the constructor and each row shows one string.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;

import java.util.List;

/**
 * 弹窗中的文字列表（如退款原因），点击交给调用方
 */
public class PopTextAdapter extends RecyclerView.Adapter<PopTextAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    /**
     * Null until setOnItemClickListener is called; without it, clicks do nothing and long presses
     * are not consumed.
     */
    private OnItemClickListener mOnItemClickListener;

    public PopTextAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textTv.setText(list.get(position));
        // Both listeners read the holder's adapter position when the click happens rather than the
        // bound position, so they stay correct after items move. getAdapterPosition can return
        // NO_POSITION (-1) while an update is pending.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false without a listener, so the long press passes on unconsumed;
                // otherwise the listener's answer decides.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Caches the row's text view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textTv;

        ViewHolder(View itemView) {
            super(itemView);
            textTv = itemView.findViewById(R.id.item_pop_text_tv);
        }
    }
}
