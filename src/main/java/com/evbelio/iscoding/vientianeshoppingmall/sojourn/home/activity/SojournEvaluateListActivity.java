/*
 * Shows one base's evaluations as a paged list, filtered by a label picked from a grid above it.
 * The base activity calls getDataByPage to post the page number, the stored user id, the "base_id"
 * intent extra and the current labId. The JSON reply goes through getDataListWrapper, which
 * rebuilds the label grid with the matching label checked, updates the grade and count text, and
 * returns that page's evaluations to the adapter built in getAdapter. labId is the state shared by
 * the grid click handler, the request and the parsing step.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.SojournEvaluateLabelAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.SojournEvaluateListBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are evaluation beans; mList, mAdapter, mContext and swipeToLoadLayout are not declared here
 * and come from the base activity.
 */
public class SojournEvaluateListActivity extends BaseRecyclerNoLayoutActivity<SojournEvaluateListBean.DataBean.EvaluateBean> {


    /**
     * Created in initData; getDataListWrapper hands it a freshly built label list on every
     * response.
     */
    private SojournEvaluateLabelAdapter evaluateLabelAdapter;
    @BindView(R.id.sojourn_praise_rate_tv)
    TextView gradeTv;
    @BindView(R.id.sojourn_num_tv)
    TextView numTv;
    private LoadingDialog loadingDialog;
    @BindView(R.id.sojourn_pj_gridView)
    NoScrollGridView pjGridview;
    /**
     * Last parsed response; the grid click handler reads its categories to turn a grid position
     * into a label id, so a response must be parsed before a click can resolve.
     */
    private SojournEvaluateListBean bean;
    /**
     * Copy of the response's categories, rebuilt on each parse and carrying the checked flags the
     * grid draws.
     */
    private List<SojournEvaluateListBean.DataBean.CategoryBean> labelBeanList;
    /**
     * Label id sent as evaluate_label. While it still holds its initial "1000", the first parsed
     * response that has categories replaces it with the first category's id.
     */
    private String labId = "1000";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills gradeTv, numTv and pjGridview; initData and getDataListWrapper use them without
        // null checks.
        ButterKnife.bind(this);


    }

    @Override
    public void initData() {
        super.initData();
        // getDataListWrapper calls setList on this adapter, so it must exist before the first
        // response is parsed.
        evaluateLabelAdapter = new SojournEvaluateLabelAdapter(mContext);
        pjGridview.setAdapter(evaluateLabelAdapter);
        pjGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid list is copied in order from the same category list, so grid position i
                // is category i; the id becomes a string so it compares with the string ids used
                // elsewhere.
                labId = bean.getData().getCategory().get(position).getId()+"";
                // The checked flags are only reassigned in getDataListWrapper, so this redraw
                // still shows the old selection until the next response is parsed with the new
                // labId.
                swipeToLoadLayout.setRefreshing(true);
                evaluateLabelAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.sojourn_AllEvaluate);
        loadingDialog = new LoadingDialog(this);

    }

    @Override
    protected CommonAdapter<SojournEvaluateListBean.DataBean.EvaluateBean> getAdapter() {
        // convert fills one evaluation row; recycled holders are reused, so each branch below sets
        // every image view's visibility explicitly.
        mAdapter = new CommonAdapter<SojournEvaluateListBean.DataBean.EvaluateBean>(mContext, R.layout.item_sojourn_evaluate, mList) {
            @Override
            protected void convert(ViewHolder holder, SojournEvaluateListBean.DataBean.EvaluateBean bean, int pos) {
                // An empty user_name falls back to getName, which is also written to the spec text
                // further down.
                if (bean.getUser_name().equals("")) {
                    holder.setText(R.id.item_pj_name_tv, bean.getName());
                } else {
                    holder.setText(R.id.item_pj_name_tv, bean.getUser_name());
                }
                GlideManager.getsInstance().loadImageView(mContext, bean.getHead_url(), (CircleImageView) holder.getView(R.id.item_pj_headIcon));
                ((RatingBar) holder.getView(R.id.item_pj_ratingBar_start)).setProgress(bean.getStar());
                holder.setText(R.id.item_pj_content_tv, bean.getContent());
                holder.setText(R.id.item_pj_time_tv, bean.getCreated_at());
                holder.setText(R.id.item_pj_spec_tv, bean.getName());
                // The image count picks the layout: 0 hides the image strip, and 1, 2 or 3 show
                // that many image views. Lists longer than three match no branch and leave the
                // views as the holder last had them.
                if (bean.getImg().size() == 0) {
                    holder.getView(R.id.item_lvju_pjcomment_img_line).setVisibility(View.GONE);
                } else if (bean.getImg().size() == 1) {
                    holder.getView(R.id.item_lvju_pjcomment_img_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_pj_image).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_pj_image_two).setVisibility(View.GONE);
                    holder.getView(R.id.item_lvju_pj_image_three).setVisibility(View.GONE);
                    // Reads from mList at pos, the list the adapter was built over; a failed load
                    // shows icon_error.
                    Glide.with(mContext)
                            .load(mList.get(pos).getImg().get(0).getImg_url())
                            .error(R.drawable.icon_error)
                            .crossFade()
                            .into((ImageView) holder.getView(R.id.item_pj_image));
                } else if (bean.getImg().size() == 2) {
                    holder.getView(R.id.item_lvju_pjcomment_img_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_pj_image).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_pj_image_two).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_pj_image_three).setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(mList.get(pos).getImg().get(0).getImg_url())
                            .error(R.drawable.icon_error)
                            .crossFade()
                            .into((ImageView) holder.getView(R.id.item_pj_image));

                    Glide.with(mContext)
                            .load(mList.get(pos).getImg().get(1).getImg_url())
                            .error(R.drawable.icon_error)
                            .crossFade()
                            .into((ImageView) holder.getView(R.id.item_pj_image_two));
                } else if (bean.getImg().size() == 3) {
                    holder.getView(R.id.item_lvju_pjcomment_img_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_pj_image).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_pj_image_two).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_lvju_pj_image_three).setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(mList.get(pos).getImg().get(0).getImg_url())
                            .error(R.drawable.icon_error)
                            .crossFade()
                            .into((ImageView) holder.getView(R.id.item_pj_image));
                    Glide.with(mContext)
                            .load(mList.get(pos).getImg().get(1).getImg_url())
                            .error(R.drawable.icon_error)
                            .crossFade()
                            .into((ImageView) holder.getView(R.id.item_pj_image_two));
                    Glide.with(mContext)
                            .load(mList.get(pos).getImg().get(2).getImg_url())
                            .error(R.drawable.icon_error)
                            .crossFade()
                            .into((ImageView) holder.getView(R.id.item_pj_image_three));
                }
            }
        };
        return mAdapter;
    }

    @Override
    public void getDataByPage(int page) {
        // Request fields are all strings, so numbers are turned into text by concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // When no "id" is stored, the default -1 is sent as "-1".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        // Taken from the launching intent on every page request; it is null if the extra is
        // missing.
        map.put("base_id", getIntent().getStringExtra("base_id"));
        // On the first request this is still "1000"; afterwards it is the first category's id or
        // the last tapped one.
        map.put("evaluate_label", labId);
        HttpUtils.post(mContext, UrlConstant.LVJU_PJ_LIST_URL, map, this);
    }

    @Override
    protected DataListWrapper<SojournEvaluateListBean.DataBean.EvaluateBean> getDataListWrapper(String json) {
        LogUtil.i(json);
        // Kept in the field so the grid click handler can map positions to ids.
        bean = GsonSingle.getGson().fromJson(json, SojournEvaluateListBean.class);
        DataListWrapper<SojournEvaluateListBean.DataBean.EvaluateBean> data = new DataListWrapper<>();
        List<SojournEvaluateListBean.DataBean.EvaluateBean> mList = new ArrayList<>();
        labelBeanList = new ArrayList<>();
        if (bean.getData().getCategory() != null) {
            for (int i = 0; i < bean.getData().getCategory().size(); i++) {
                labelBeanList.add(bean.getData().getCategory().get(i));
            }
        }

        // Example: labId "1000" and categories with ids 5 and 7 give labId "5", so the first
        // request went out with "1000" and every later page or refresh sends "5".
        if (labId.equals("1000") && bean.getData().getCategory() != null && bean.getData().getCategory().size() != 0) {
            labId = bean.getData().getCategory().get(0).getId() + "";
        }

        // Exactly the category whose id equals labId is checked; if none matches, for instance
        // when the reply has no categories, none is checked.
        for (int i = 0; i < labelBeanList.size(); i++) {
            if (labId.equals(labelBeanList.get(i).getId() + "")) {
                labelBeanList.get(i).setChecked(true);
            } else {
                labelBeanList.get(i).setChecked(false);
            }
        }
        evaluateLabelAdapter.setList(labelBeanList);

        // Only this page's evaluations are returned; merging them with earlier pages is left to
        // the base activity.
        for (int i = 0; i < bean.getData().getEvaluate().size(); i++) {
            mList.add(bean.getData().getEvaluate().get(i));
        }
        // Grade and count are overwritten on every page, so they always show the latest response.
        gradeTv.setText(bean.getData().getGrade());
        // The count is placed between a fixed prefix and suffix.
        numTv.setText("共" + bean.getData().getCount() + "条");
        data.setData(mList);
        return data;
    }

    @Override
    public int getNoLayoutBaseLayout() {
        // Layout the base activity inflates for this screen.
        return R.layout.activity_sojourn_evaluate;
    }

    @Override
    public View getHeadView() {
        // No header view is supplied to the base list.
        return null;
    }
}
