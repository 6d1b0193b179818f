/*
 * Supplies rows for an AdapterView from a list of DanceHomeBean.Course items. Each row shows the
 * title, learner count, teacher, lesson count and teacher introduction, plus two images loaded
 * through GlideManager. getView inflates item_dance_list once per row view, keeps a ViewHolder in
 * the view's tag and refills it on reuse. setData swaps the list and asks the view to redraw. A
 * row click is passed, with its position, to the listener given through setOnItemClickListener.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.content.Context;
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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceHomeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.List;

public class DanceListAdapter extends BaseAdapter {
    /**
     * getCount, getItem and getView all read this list. It must be non-null while the adapter is
     * attached, because getCount calls size() on it.
     */
    List<DanceHomeBean.Course> list;
    private Context mContext;
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public DanceListAdapter(Context context, List<DanceHomeBean.Course> list) {
        this.mContext=context;
        this.list=list;
        notifyDataSetChanged();
    }

    public List<DanceHomeBean.Course> getData()
    {
        return list;
    }
    public void setData(List<DanceHomeBean.Course> list)
    {
        this.list=list;
        // Replacing the reference alone would leave visible rows showing old data. Notifying makes
        // the AdapterView call getCount and getView again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items are inserted before it.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        DanceListAdapter.ViewHolder holder;
        // A null view means no row is offered for reuse. Otherwise the holder stored in the tag is
        // reused, so the child lookups run only once per inflated row.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dance_list, null);
            holder = new DanceListAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (DanceListAdapter.ViewHolder) view.getTag();
        }
        holder.titleTv.setText(list.get(position).getTitle());
        // A study_num of 12 shows "12人在学". If the value is a number, MessageFormat applies the
        // default locale's grouping, so 1234 would show as "1,234人在学".
        holder.total_people.setText(MessageFormat.format("{0}人在学",list.get(position).getStudy_num()));
        holder.teacherTv.setText(list.get(position).getTeacher());
        holder.totalTv.setText(MessageFormat.format("共{0}课时",list.get(position).getPeriod()));
        holder.contentTv.setText(list.get(position).getTeacher_introduce());
        GlideManager.getsInstance().loadImageView(mContext,list.get(position).getImg(),holder.danceImage);
        GlideManager.getsInstance().loadImageView(mContext,list.get(position).getHead_url(),holder.teacher_image);

        // A new listener is set on every call, so the captured position matches the item just
        // bound, even on reused views.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, position);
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
