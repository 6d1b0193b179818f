/*
 * Lists dance course orders in a RecyclerView, one item_dance_order_list row per CourseOrder.
 * onBindViewHolder writes the order number, course, teacher, lesson and coin amounts with
 * MessageFormat patterns and loads the cover through GlideManager. Tapping a row opens
 * DanceOrderDetailsActivity with that order's fields as intent extras, so the list holds no
 * selection state.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceOrderDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceMyCourseOrderBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * @describe: 舞蹈订单列表
 */
public class CourseOrderAdapter extends RecyclerView.Adapter<CourseOrderAdapter.ViewHolder> {


    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * Read by getItemCount and every bind, so it must be non-null while the adapter is attached.
     */
    List<DanceMyCourseOrderBean.CourseOrder> list;

    public CourseOrderAdapter(Context context, List<DanceMyCourseOrderBean.CourseOrder> data) {
        this.mContext = context;
        this.list = data;
        notifyDataSetChanged();
    }

    public List<DanceMyCourseOrderBean.CourseOrder> getData() {
        return list;
    }

    /**
     * Swaps in a new list and rebinds every row.
     */
    public void setData(List<DanceMyCourseOrderBean.CourseOrder> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public CourseOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dance_order_list, parent, false));

    }

    @Override
    public void onBindViewHolder(CourseOrderAdapter.ViewHolder
                                         holder, final int position) {
        holder.order_number.setText(MessageFormat.format("订单编号:{0}", list.get(position).getOrder_no()));
        holder.dance_name.setText(list.get(position).getInfo_title());
        holder.teacherTv.setText(list.get(position).getInfo_teacher());
        // MessageFormat fills {0} and {1} in argument order, so lesson sort 3 with title "A" gives
        // "第3节课:A".
        holder.dance_sort.setText(MessageFormat.format("第{0}节课:{1}", list.get(position).getVideo_sort(), list.get(position).getVideo_title()));
        holder.dance_money.setText(MessageFormat.format("{0}舞蹈币", list.get(position).getTotal()));
        holder.pay_money.setText(MessageFormat.format("订单实付:{0}舞蹈币", list.get(position).getActual_total()));
        GlideManager.getsInstance().loadImageView(mContext, list.get(position).getInfo_img(), holder.danceImage);

        // The whole row layout is the tap target. position is the bind-time index captured as
        // final, and the item is read again from list when the tap happens.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keys such as "orderNumber", "totalCoin" and "passCoin" are the names
                // DanceOrderDetailsActivity must read; renaming one here without the other loses
                // that value.
                Intent intent = new Intent(mContext, DanceOrderDetailsActivity.class);
                intent.putExtra("image", list.get(position).getInfo_img());
                intent.putExtra("danceName", list.get(position).getInfo_title());
                intent.putExtra("teacherName", list.get(position).getInfo_teacher());
                intent.putExtra("orderNumber", list.get(position).getOrder_no());
                intent.putExtra("danceSort", list.get(position).getVideo_sort());
                intent.putExtra("danceSortTitle", list.get(position).getVideo_title());
                intent.putExtra("totalCoin", list.get(position).getTotal());
                intent.putExtra("trueCoin", list.get(position).getActual_total());
                intent.putExtra("createTime", list.get(position).getOrder_date());
                // passCoin carries the order's integral field.
                intent.putExtra("passCoin", list.get(position).getIntegral());
                // Started from mContext with no task flags, so the adapter needs an Activity
                // context.
                mContext.startActivity(intent);
            }
        });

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
        // Ids equal positions, so they change whenever rows shift and are not stable ids.
        return position;
    }

    //为RclyclerView填充item的视图类
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView danceImage;
        TextView order_number, dance_name, dance_sort, teacherTv, dance_money, pay_money;
        RelativeLayout layout;

        /**
         * Each view is looked up once per holder; danceImage comes from R.id.image and teacherTv
         * from R.id.teacher_name.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            danceImage = itemView.findViewById(R.id.image);
            order_number = itemView.findViewById(R.id.order_number);
            dance_name = itemView.findViewById(R.id.dance_name);
            dance_sort = itemView.findViewById(R.id.dance_sort);
            teacherTv = itemView.findViewById(R.id.teacher_name);
            dance_money = itemView.findViewById(R.id.dance_money);
            pay_money = itemView.findViewById(R.id.pay_money);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    //点击的监听接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
