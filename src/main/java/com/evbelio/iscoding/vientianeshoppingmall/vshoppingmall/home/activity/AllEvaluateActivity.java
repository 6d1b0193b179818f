/*
 * Lists all reviews of one product as a paged list on BaseRecyclerNoLayoutActivity, with a header
 * showing the praise rate, a star rating and a grid of filter labels. getDataByPage posts the
 * request for one page with this activity as the result listener, and getDataListWrapper parses
 * each reply into that page's reviews while also refreshing the label grid and the header.
 * Clicking a label stores its id in labId and starts a refresh, so the following page requests
 * carry that label. The product id comes from the intent extra "id", and the star count from
 * "startNumber".
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.EvaluateLabelAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.EvaluateBean;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部评价
 */
public class AllEvaluateActivity extends BaseRecyclerNoLayoutActivity<EvaluateBean.DataBeanX.DiscussBean.DataBean> {


    @BindView(R.id.all_ratingBar_start)
    RatingBar allRatingBarStart;
    @BindView(R.id.pj_praise_rate_tv)
    TextView pjPraiseRateTv;
    @BindView(R.id.pj_gridview)
    NoScrollGridView pjGridview;

    /**
     * Last parsed reply; the label click handler indexes its label list, so grid positions must
     * match the labels of the latest reply.
     */
    private EvaluateBean bean;
    /**
     * Adapter for the label grid; its list is replaced every time a reply is parsed.
     */
    private EvaluateLabelAdapter evaluateLabelAdapter;

    @Override
    public int getNoLayoutBaseLayout() {

        return R.layout.activity_all_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three header fields that initData and getDataListWrapper use.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.AllEvaluate);
    }

    @Override
    public View getHeadView() {
        // No header view: the rating, praise rate and labels are part of the activity layout
        // itself.
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        evaluateLabelAdapter = new EvaluateLabelAdapter(mContext);
        // A transparent selector hides the grid's default press highlight on the labels.
        pjGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        pjGridview.setAdapter(evaluateLabelAdapter);
        pjGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the labels of the last reply; the numeric id is
                // turned into a string, so id 7 becomes "7".
                labId = bean.getData().getLabel().get(position).getId() + "";
                // Starts a refresh so that the next request carries the new labId.
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected CommonAdapter<EvaluateBean.DataBeanX.DiscussBean.DataBean> getAdapter() {
        // Binds each review row from mList; the list is owned and filled by the base activity
        // through getDataListWrapper.
        mAdapter = new CommonAdapter<EvaluateBean.DataBeanX.DiscussBean.DataBean>(mContext, R.layout.item_evaluate, mList) {
            @Override
            protected void convert(ViewHolder holder, EvaluateBean.DataBeanX.DiscussBean.DataBean bean, int position) {
                // anonymous == 0 shows the reviewer's nickname and avatar; any other value shows
                // the fixed anonymous label and a bundled default avatar.
                if (bean.getAnonymous() == 0) {
                    holder.setText(R.id.item_pj_name_tv, bean.getNickname());
                    GlideManager.getsInstance().loadImageView(mContext, bean.getNickimg(), holder.<CircleImageView>getView(R.id.item_pj_headIcon));
                } else {
                    holder.setText(R.id.item_pj_name_tv, "匿名用户");
                    Glide.with(mContext).load(R.mipmap.btn_woniu_nor).crossFade().into((CircleImageView) holder.getView(R.id.item_pj_headIcon));
                }
                RatingBar ratingBar = holder.getView(R.id.item_pj_ratingBar_start);
                // rank is written directly as the bar's progress.
                ratingBar.setProgress(bean.getRank());
                holder.setText(R.id.item_pj_content_tv, bean.getComment());
                holder.setText(R.id.item_pj_time_tv, bean.getCreated_at());
                holder.setText(R.id.item_pj_spec_tv, bean.getAttribute_title());
                // The merchant-reply section is hidden when the answer is the empty string and
                // shown with its text otherwise.
                if (bean.getAnswer().equals("")) {//当商家回复为空时
                    holder.getView(R.id.item_pj_answer_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_pj_answer_line).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_pj_reply_tv, bean.getAnswer());
                }
                // One to three images show that many slots and hide the rest; each slot loads its
                // URL with an error drawable as fallback.
                if (bean.getImages().size() == 0) {
                    holder.getView(R.id.item_pjcomment_img_line).setVisibility(View.GONE);
                } else if (bean.getImages().size() == 1) {
                    holder.getView(R.id.item_pjcomment_img_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_pj_image).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_pj_image_two).setVisibility(View.GONE);
                    holder.getView(R.id.item_pj_image_three).setVisibility(View.GONE);
                    Glide.with(mContext).load(mList.get(position).getImages().get(0)).error(R.drawable.icon_error).crossFade().into((ImageView) holder.getView(R.id.item_pj_image));
                } else if (bean.getImages().size() == 2) {
                    holder.getView(R.id.item_pjcomment_img_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_pj_image).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_pj_image_two).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_pj_image_three).setVisibility(View.GONE);
                    Glide.with(mContext).load(mList.get(position).getImages().get(0)).error(R.drawable.icon_error).crossFade().into((ImageView) holder.getView(R.id.item_pj_image));
                    Glide.with(mContext).load(mList.get(position).getImages().get(1)).error(R.drawable.icon_error).crossFade().into((ImageView) holder.getView(R.id.item_pj_image_two));
                } else if (bean.getImages().size() == 3) {
                    holder.getView(R.id.item_pjcomment_img_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_pj_image).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_pj_image_two).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_pj_image_three).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(mList.get(position).getImages().get(0)).error(R.drawable.icon_error).crossFade().into((ImageView) holder.getView(R.id.item_pj_image));
                    Glide.with(mContext).load(mList.get(position).getImages().get(1)).error(R.drawable.icon_error).crossFade().into((ImageView) holder.getView(R.id.item_pj_image_two));
                    Glide.with(mContext).load(mList.get(position).getImages().get(2)).error(R.drawable.icon_error).crossFade().into((ImageView) holder.getView(R.id.item_pj_image_three));
                }
                // Each slot opens BigIconActivity with its own image URL; listeners are set on all
                // three slots, but hidden slots receive no clicks.
                holder.getView(R.id.item_pj_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, BigIconActivity.class);
                        intent.putExtra("url", mList.get(position).getImages().get(0));
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.item_pj_image_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, BigIconActivity.class);
                        intent.putExtra("url", mList.get(position).getImages().get(1));
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.item_pj_image_three).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, BigIconActivity.class);
                        intent.putExtra("url", mList.get(position).getImages().get(2));
                        startActivity(intent);
                    }
                });
            }
        };
        return mAdapter;
    }

    /**
     * Label id sent with every page request: "0" (all) at first, then the label clicked.
     */
    String labId = "0";

    /**
     * Sends the page number, the product id from the "id" extra and the current label filter; page
     * 2 with no label chosen sends page "2" and label_id "0".
     */
    @Override
    public void getDataByPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("c_id", getIntent().getStringExtra("id"));
        params.put("label_id", labId);
        HttpUtils.post(mContext, UrlConstant.DISCUSS_URL, params, this);
    }

    /**
     * Parses one reply and returns the reviews for this page. As side effects it replaces the
     * label grid contents and refreshes the header on every page, not only the first, and keeps
     * the parsed reply in bean for the label click handler.
     */
    @Override
    protected DataListWrapper<EvaluateBean.DataBeanX.DiscussBean.DataBean> getDataListWrapper(String response) {
        LogUtil.i(response);
        bean = GsonSingle.getGson().fromJson(response, EvaluateBean.class);
        DataListWrapper<EvaluateBean.DataBeanX.DiscussBean.DataBean> wrapper = new DataListWrapper<>();
        List<EvaluateBean.DataBeanX.DiscussBean.DataBean> goodsClassifyBeanList = new ArrayList<>();
        List<EvaluateBean.DataBeanX.LabelBean> labelList = new ArrayList<>();
        for (int i = 0; i < bean.getData().getLabel().size(); i++) {
            labelList.add(bean.getData().getLabel().get(i));
        }
        this.evaluateLabelAdapter.setList(labelList);
        for (int i = 0; i < bean.getData().getDiscuss().getData().size(); i++) {
            goodsClassifyBeanList.add(bean.getData().getDiscuss().getData().get(i));
        }
        // The score from the reply is placed before 好评 to form the praise-rate text.
        pjPraiseRateTv.setText(MessageFormat.format("{0}好评", bean.getData().getScore()));
        // The star rating comes from the "startNumber" intent extra, with 0 when it is absent, not
        // from the reply.
        allRatingBarStart.setProgress(getIntent().getIntExtra("startNumber", 0));
        wrapper.setData(goodsClassifyBeanList);
        return wrapper;
    }
}
