/*
 * Shows a list of ClassifyXwBean.Detail titles in a RecyclerView, one item_pop_wx row each, and
 * reports taps on a title to an optional OnItemClickListener. Rows are built in onCreateViewHolder
 * and filled in onBindViewHolder, and setList swaps in a new list.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.ClassifyXwBean;

import java.util.List;

public class ClassifyXwAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Must be non-null before the RecyclerView asks for items, since getItemCount calls size on
     * it.
     */
    private List<ClassifyXwBean.Detail> list;
    private LayoutInflater inflater;

    public List<ClassifyXwBean.Detail> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show only after another notify call.
     */
    public void setList(List<ClassifyXwBean.Detail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ClassifyXwAdapter(Context context, List<ClassifyXwBean.Detail> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pop_wx, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        final ViewHolder holders = (ViewHolder) viewHolder;
        holders.title.setText(list.get(i).getTitle());
        holders.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, not taken from the bind-time i,
                    // so it stays right after rows move. It can be RecyclerView.NO_POSITION (-1)
                    // while a row is being removed.
                    int adapterPosition = holders.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view, holders, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pop_xw_text)
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills title from item_pop_xw_text through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    //设置条目点击监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //条目点击的监听接口
    public interface OnItemClickListener {
        /**
         * Receives the tapped title view, its holder and the current adapter position.
         */
        void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }
}
