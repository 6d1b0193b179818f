/*
 * Binds DanceMyCourseBean.CourseBean items to item_dance_list rows in a RecyclerView, filling text
 * from each course and loading images through GlideManager. onCreateViewHolder inflates a row, and
 * the ViewHolder looks up its views once with findViewById. onBindViewHolder fills those views for
 * a position and makes a tap on the row's inner layout open DanceContentDetailsActivity with the
 * course id. setData replaces the list and refreshes every row.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceContentDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceMyCourseBean;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.List;

public class DanceMyCourseAdapter extends RecyclerView.Adapter<DanceMyCourseAdapter.ViewHolder> {

    /**
     * Must be non-null: getItemCount and onBindViewHolder use it without a check.
     */
    List<DanceMyCourseBean.CourseBean> list;

    private Context mContext;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public DanceMyCourseAdapter(Context context, List<DanceMyCourseBean.CourseBean> list) {
        this.mContext=context;
        this.list=list;
        notifyDataSetChanged();
    }
    public List<DanceMyCourseBean.CourseBean> getData() {
        return list;
    }

    public void setData(List<DanceMyCourseBean.CourseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row so that rebinding a reused row skips the lookups. The layout must
     * contain all eight ids, or the matching field stays null and binding that field throws.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView titleTv;
        TextView contentTv;
        TextView total_people;
        TextView teacherTv;
        TextView totalTv;
        ImageView danceImage;
        CircleImageView teacher_image;
        AutoLinearLayout dance_list_layout;
        public ViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.item_dance_title_tv);
            contentTv= view.findViewById(R.id.item_dance_content_tv);
            total_people= view.findViewById(R.id.total_people);
            teacherTv= view.findViewById(R.id.teacher_title_tv);
            totalTv = view.findViewById(R.id.item_total_tv);
            danceImage= view.findViewById(R.id.item_dance_image);
            teacher_image= view.findViewById(R.id.teacher_image);
            dance_list_layout= view.findViewById(R.id.item_theme_play_product_line);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dance_list, parent,false);
        return new DanceMyCourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.titleTv.setText(list.get(position).getTitle());
        holder.total_people.setText(MessageFormat.format("{0}人在学",list.get(position).getStudy_num()));
        holder.teacherTv.setText(list.get(position).getTeacher());
        // A period of 8 makes the lesson label read "共8课时".
        holder.totalTv.setText(MessageFormat.format("共{0}课时",list.get(position).getPeriod()));
        holder.contentTv.setText(list.get(position).getTeacher_introduce());
        GlideManager.getsInstance().loadImageView(mContext,list.get(position).getImg(),holder.danceImage);
        GlideManager.getsInstance().loadImageView(mContext,list.get(position).getImg(),holder.teacher_image);
        // Only the inner layout reacts to taps, not the whole row. The position is captured at
        // bind time, and setData rebinds every row, so it stays in step with the list.
        holder.dance_list_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DanceContentDetailsActivity.class);
                // The course id travels under the key "course_id"; the detail screen must read the
                // same key.
                intent.putExtra("course_id",list.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike HotBaseAdapter, there is no null guard here, so the list has to be set before the
        // RecyclerView asks for a count.
        return list.size();
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    /**
     * Overrides RecyclerView.Adapter.getItemId. Returning the position means ids tell rows apart,
     * not courses.
     */
    public long getItemId(int position) {
        return position;
    }

}
