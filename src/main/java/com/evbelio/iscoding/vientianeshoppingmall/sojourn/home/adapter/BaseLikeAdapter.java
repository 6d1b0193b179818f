/*
 * Lists LikeBean entries from a BaseDetailsActivityBean as rows showing an image, name, detail and
 * grade, and reports row taps to an optional listener. setList replaces the backing list and
 * refreshes the rows. onBindViewHolder fills a row from the entry at its position and attaches a
 * tap handler to the row container. A null list shows no rows.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class BaseLikeAdapter extends RecyclerView.Adapter<BaseLikeAdapter.ViewHolder> {
    private Context context;
    /**
     * Optional listener. It is checked at tap time, so it can be set or changed after rows are
     * bound.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<BaseDetailsActivityBean.DataBeanX.LikeBean> list;

    public BaseLikeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<BaseDetailsActivityBean.DataBeanX.LikeBean> list) {
        // Stores the given list itself and rebinds all rows. Passing null empties the view.
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_base, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.contentTv.setText(list.get(position).getDetail());
        // The grade is followed by the 满意 suffix; for example, a grade of 98 displays as "98满意".
        holder.numTv.setText(list.get(position).getGrade() + "满意");
        holder.titleTv.setText(list.get(position).getName());
        // The image at the entry's img url is loaded into the row's ImageView.
        GlideManager.getsInstance().loadImageView(context,list.get(position).getImg(),holder.imageView);

        // Each bind attaches a new listener in place of the old one. The position is read from the
        // holder at tap time, not captured at bind time, so it stays current after items move. It
        // can be RecyclerView.NO_POSITION while adapter changes are pending.
        holder.linearLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    int position = holder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view, holder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setList is called.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }



    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hot_base_image)
        ImageView imageView;
        @BindView(R.id.item_hot_base_title_tv)
        TextView titleTv;
        @BindView(R.id.item_hot_base_content_tv)
        TextView contentTv;
        @BindView(R.id.item_hot_base_mynum_tv)
        TextView numTv;
        @BindView(R.id.item_hot_base)
        AutoLinearLayout linearLayout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for row taps. pos is the adapter position read when the tap happens.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos);
    }


    @Override
    public long getItemId(int position) {
        // The item id equals the position; for example, row 3 has id 3.
        return position;
    }

}
