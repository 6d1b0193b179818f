/*
 * Shows a paged list of dance courses for one category, with no header. getDataByPage fetches a
 * page for the category_id argument, and getDataListWrapper flattens the JSON reply into the
 * course list. The adapter renders each course's text, counts and two images. Tapping a course
 * opens DanceContentDetailsActivity for that course id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceContentDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceClassDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DanceDetailsFragment extends BaseRecyclerFragment<DanceClassDetailsBean.DataBean.Course> {


    /**
     * Adds nothing beyond the base class setup. It is an override point for view setup specific to
     * this fragment.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected CommonAdapter<DanceClassDetailsBean.DataBean.Course> getAdapter() {
        // Each row binds the title, the teacher introduction, the teacher name, the study count,
        // the period count, the course image and the teacher's round avatar. The counts go through
        // MessageFormat: a Number argument gets locale grouping, so 1234 shows as "1,234人在学",
        // while a String is inserted unchanged.
        mAdapter = new CommonAdapter<DanceClassDetailsBean.DataBean.Course>(mContext, R.layout.item_dance_list, mList) {

            @Override
            protected void convert(ViewHolder holder, DanceClassDetailsBean.DataBean.Course course, int position) {
                holder.setText(R.id.item_dance_title_tv, course.getTitle());//title
                ((TextView) holder.getView(R.id.item_dance_content_tv)).
                        setText(course.getTeacher_introduce());//description
                ((TextView) holder.getView(R.id.teacher_title_tv)).setText(course.getTeacher());//teacher name
                ((TextView) holder.getView(R.id.total_people)).setText(MessageFormat.format("{0}人在学", course.getStudy_num()));
                ((TextView) holder.getView(R.id.item_total_tv)).setText(MessageFormat.format("共{0}课时", course.getPeriod()));
                // The course image and the avatar are both loaded through the shared GlideManager
                // instance. The avatar target is a CircleImageView, so it shows round.
                GlideManager.getsInstance().loadImageView(mContext, course.getImg(),
                        ((ImageView) holder.getView(R.id.item_dance_image)));
                GlideManager.getsInstance().loadImageView(mContext,
                        course.getHead_url(), ((CircleImageView) holder.getView(R.id.teacher_image)));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //进入具体课程详情
                Intent intent = new Intent(mContext, DanceContentDetailsActivity.class);
                // The adapter position indexes mList directly, unlike BaseThemeDetailFragment,
                // which subtracts one.
                intent.putExtra("course_id", mList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    /**
     * The fragment must be created with arguments that hold category_id, because getArguments() is
     * read here without a null check. This request goes through HttpUtils.getP, where the theme
     * list uses post.
     */
    @Override
    public void getDataByPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", getArguments().getString("category_id"));
        params.put("page", "" + page);
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_CATEGORY, params, this);
    }

    /**
     * A null response, a null data object, or a null or empty inner list all yield an empty list,
     * never null. Otherwise each course from data.data is copied in order.
     */
    @Override
    protected DataListWrapper<DanceClassDetailsBean.DataBean.Course> getDataListWrapper(String result, int page) {
        Gson gson = GsonSingle.getGson();
        LogUtil.i("视频详情中的横滚列表" + result);
        DanceClassDetailsBean oDanceClassDetailsBean = gson.fromJson(result, DanceClassDetailsBean.class);
        DataListWrapper<DanceClassDetailsBean.DataBean.Course> listWrapper = new DataListWrapper<>();
        List<DanceClassDetailsBean.DataBean.Course> data = new ArrayList<>();
        if (oDanceClassDetailsBean != null && oDanceClassDetailsBean.getData() != null &&
                oDanceClassDetailsBean.getData().getData() != null && oDanceClassDetailsBean.getData().getData().size() != 0) {
            for (int i = 0; i < oDanceClassDetailsBean.getData().getData().size(); i++) {
                data.add(oDanceClassDetailsBean.getData().getData().get(i));
            }
        }
        listWrapper.setData(data);
        return listWrapper;
    }

    /**
     * Returns null, so this list has no header view.
     */
    @Override
    public View getHeadView() {
        return null;
    }
}
