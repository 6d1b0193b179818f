/*
 * Shows evaluation labels as toggle boxes in a list and remembers which positions are checked.
 * setData replaces the list and clears the checked set. getView restores each position's saved
 * state onto a recycled row. A row click flips the box, records the new state and restyles it,
 * then tells the listener. The array is keyed by position, so it matches only the list last given
 * to setData.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.EvaluationLabelBean;

import java.util.List;

/**
 * 发表评价的标签，可多选：点击切换选中状态后回调
 */
public class FbEvaluationLabelAdapter extends BaseAdapter {
    private Context context;
    private List<EvaluationLabelBean.DataBean.DiscussLabelBean> list;
    /**
     * Position to checked flag; positions never set read as false.
     */
    private SparseBooleanArray checked = new SparseBooleanArray();

    /**
     * Callback typed with RecyclerView.ViewHolder; this adapter passes its own holder, which
     * extends that type. Only onItemClick is called from this adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public FbEvaluationLabelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EvaluationLabelBean.DataBean.DiscussLabelBean> list) {
        this.list = list;
        // Cleared so that checks from the old list do not reappear on the new list's items at the
        // same positions.
        checked.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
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
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A holder is created once for each new row and read back from the view tag when the row
        // is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate_label, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.labelBox.setText(list.get(position).getTitle());
        // State is reset from the array on every bind, because a reused box still shows its last
        // position's state. For example, a row reused from checked position 0 for unchecked
        // position 5 is unchecked here.
        holder.labelBox.setChecked(checked.get(position));
        showState(holder.labelBox);
        // A new listener is set on each bind so it captures this position and holder, replacing
        // the one from the row's earlier position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box is toggled first, so the listener reads the new state.
                holder.labelBox.setChecked(!holder.labelBox.isChecked());
                // Stores the flipped value under this position so later binds restore it.
                checked.put(position, holder.labelBox.isChecked());
                showState(holder.labelBox);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Picks the checked or unchecked background image and text colour to match the box's current
     * state.
     */
    private void showState(CheckBox box) {
        if (box.isChecked()) {
            box.setBackgroundResource(R.mipmap.btn_yj_true);
            box.setTextColor(Color.parseColor("#ffffff"));
        } else {
            box.setBackgroundResource(R.mipmap.btn_yj_nor);
            box.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only so it can be passed to the listener; the list itself is
     * driven as a BaseAdapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox labelBox;

        ViewHolder(View view) {
            super(view);
            labelBox = view.findViewById(R.id.item_pj_label_tv);
        }
    }
}
