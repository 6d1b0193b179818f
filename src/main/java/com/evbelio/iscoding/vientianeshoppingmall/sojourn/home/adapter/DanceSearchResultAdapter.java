/*
 * Feeds an AdapterView with search results of type DanceSearchResultBean.DataBeanX.DataBean, using
 * the same item_dance_list row as the home list. getView inflates a row only when none is offered
 * for reuse and stores a ButterKnife-bound ViewHolder in the view's tag. It fills that holder with
 * title, learner count, teacher, lesson count, introduction and images. Tapping a row opens
 * DanceContentDetailsActivity directly with the result's id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceContentDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.DanceSearchResultBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.List;

public class DanceSearchResultAdapter extends BaseAdapter {
    /**
     * Must hold a non-null list before the adapter is displayed, since getCount calls size()
     * directly.
     */
    List<DanceSearchResultBean.DataBeanX.DataBean> list;
    private Context mContext;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public DanceSearchResultAdapter(Context context, List<DanceSearchResultBean.DataBeanX.DataBean> list) {
        this.mContext=context;
        // Unlike setData, the constructor does not notify. An AdapterView reads the adapter when
        // it is first attached, so the initial list still shows.
        this.list=list;
    }

    public List<DanceSearchResultBean.DataBeanX.DataBean> getData() {
        return list;
    }

    public void setData(List<DanceSearchResultBean.DataBeanX.DataBean> list) {
        this.list = list;
        // Without this call, rows already on screen would keep the old results until the next
        // layout pass.
        notifyDataSetChanged();
    }

    @Override
    public int getCount(){
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids shift whenever the result list changes order.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        DanceSearchResultAdapter.ViewHolder holder;
        // When a view is reused, the holder in its tag supplies the child views, and the
        // ButterKnife lookups do not run again.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dance_list, null);
            holder = new DanceSearchResultAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (DanceSearchResultAdapter.ViewHolder) view.getTag();
        }
        holder.titleTv.setText(list.get(position).getTitle());
        // A study_num of 3 yields "3人在学". The lesson label follows the same pattern, so a period
        // of 10 shows "共10课时".
        holder.total_people.setText(MessageFormat.format("{0}人在学",list.get(position).getStudy_num()));
        holder.teacherTv.setText(list.get(position).getTeacher());
        holder.totalTv.setText(MessageFormat.format("共{0}课时",list.get(position).getPeriod()));
        holder.contentTv.setText(list.get(position).getTeacher_introduce());
        GlideManager.getsInstance().loadImageView(mContext,list.get(position).getImg(),holder.danceImage);
        GlideManager.getsInstance().loadImageView(mContext,list.get(position).getImg(),holder.teacher_image);

        // Each call installs a fresh listener that captures this position, so a reused view opens
        // the item it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DanceContentDetailsActivity.class);
                // The id is sent under "course_id", the same key DanceMyCourseAdapter uses for
                // this activity.
                intent.putExtra("course_id",list.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        return view;

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        @BindView(R.id.item_dance_title_tv)
        TextView titleTv;
        @BindView(R.id.item_dance_content_tv)
        TextView contentTv;
        @BindView(R.id.total_people)
        TextView total_people;
        @BindView(R.id.teacher_title_tv)
        TextView teacherTv;
        @BindView(R.id.item_total_tv)
        TextView totalTv;
        @BindView(R.id.item_dance_image)
        ImageView danceImage;
        @BindView(R.id.teacher_image)
        CircleImageView teacher_image;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
