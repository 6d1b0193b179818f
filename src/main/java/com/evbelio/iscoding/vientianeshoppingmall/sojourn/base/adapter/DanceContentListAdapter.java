/*
 * Fills a RecyclerView with course entries, each row inflated from item_dance_catalogue and bound
 * with its lesson number, title, duration and price in dance coins. The adapter keeps the caller's
 * list by reference; setList swaps it and redraws every row. Taps on a row's player area go to the
 * RecyclerItemClick given to setItemClick. When an entry's is_unlock is "2", its status overlay is
 * shown, and tapping it opens a dialog whose confirm button starts DancePayOrderActivity with that
 * entry's id, while cancel only closes the dialog.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DancePayOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.callback.RecyclerItemClick;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.MessageFormat;
import java.util.List;

public class DanceContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<DanceDetailsBean.DataBean.CourseList> list;

    private RecyclerItemClick itemClick;

    /**
     * Holds the dialog most recently opened by showDialog so its button listeners can dismiss it;
     * each call replaces it.
     */
    private AlertDialog lockDialog;

    public DanceContentListAdapter(Context context, List<DanceDetailsBean.DataBean.CourseList> list) {
        this.context = context;
        this.list = list;

        notifyDataSetChanged();
    }

    public void setItemClick(RecyclerItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public List<DanceDetailsBean.DataBean.CourseList> getList() {
        return list;
    }

    /**
     * The list is kept as given, not copied, so later edits by the caller appear only after
     * another notify.
     */
    public void setList(List<DanceDetailsBean.DataBean.CourseList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dance_catalogue, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // MessageFormat puts sort into {0}; if sort is a number it is formatted with locale
        // grouping, so 1200 would read 第1,200节.
        viewHolder.titleTv.setText(MessageFormat.format("第{0}节", list.get(position).getSort()));

        viewHolder.content.setText(MessageFormat.format("{0}", list.get(position).getTitle()));

        viewHolder.time.setText(MessageFormat.format("时长:{0}min",list.get(position).getDuration()));
        // A value of "1" hides the price and "2" shows it; any other value leaves the visibility
        // the recycled view last had, and a null is_unlock throws here because equals is called on
        // it.
        if (list.get(position).getIs_unlock().equals("1")){
            viewHolder.money.setVisibility(View.GONE);
        }else if (list.get(position).getIs_unlock().equals("2")){
            viewHolder.money.setVisibility(View.VISIBLE);
            viewHolder.money.setText(MessageFormat.format("{0}舞蹈币",list.get(position).getDcc()));
        }

        // The price text is set for every row whatever the branch above chose, so it is already
        // correct whenever the view is visible.
        viewHolder.money.setText(MessageFormat.format("{0}舞蹈币",list.get(position).getDcc()));

        // The listener captures the position this row was bound at, and itemClick is called
        // without a null check, so setItemClick must come before any tap.
        viewHolder.player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.onItemClick(list.get(position), position);
            }
        });
        // Same is_unlock test for the overlay: "1" hides it, and only "2" shows it and attaches
        // the listener that opens the unlock dialog.
        if (list.get(position).getIs_unlock().equals("1")){
            viewHolder.status_layout.setVisibility(View.GONE);
        }else if (list.get(position).getIs_unlock().equals("2")){
            viewHolder.status_layout.setVisibility(View.VISIBLE);
            viewHolder.status_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Creates the dialog from the adapter's context, which therefore has to be able to host a
     * dialog, shows it, and only then styles its window and wires the two buttons.
     */
    public void showDialog(int position){

        lockDialog = new AlertDialog.Builder(this.context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_dance_equipment, null);
        lockDialog.setCancelable(true);
        lockDialog.setView(view);
        lockDialog.show();

        Window window = lockDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The window's content is replaced after show(), so tv_sure and tv_cancel are looked up in
        // this newly set layout, not in the view passed to setView.
        window.setContentView(R.layout.dialog_pay_dance_equipment);
        TextView tv_sure = window.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DancePayOrderActivity.class);
                // Sends the entry's id under the key video_id; position is the value captured when
                // the row was bound.
                intent.putExtra("video_id",list.get(position).getId());
                context.startActivity(intent);
                lockDialog.dismiss();
            }
        });
        TextView tv_cancel = window.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lockDialog.dismiss();
            }
        });
    }
    /**
     * Holds one row's six views, which ButterKnife.bind fills from the ids in the annotations when
     * the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView titleTv;

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.money)
        TextView money;

        @BindView(R.id.status_layout)
        RelativeLayout status_layout;

        @BindView(R.id.player)
        AutoRelativeLayout player;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
