/*
 * Shows the user's course subscriptions and course orders as two tabs over one layout. initData
 * loads the subscription tab first; tapping a tab header swaps the underline and visible list,
 * then refetches that tab. Each fetch sends the stored user id and page, clears its list, and
 * refills it from a reply whose msgCode equals UrlConstant.SUCCESS. When the reply has no entries,
 * the tab's empty-state layout is shown and the other tab's is hidden. The loading dialog is
 * shared by both requests.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceMyCourseBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceMyCourseOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.CourseOrderAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.DanceMyCourseAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：我的课程
 */
public class DanceMyCourseActivity extends BaseActivity {
    @BindView(R.id.base_title_tv)
    TextView titleTv;
    @BindView(R.id.catalog_line)
    View catalog_line;
    @BindView(R.id.course_line)
    View course_line;
    @BindView(R.id.course_info)
    RelativeLayout course_info;
    @BindView(R.id.catalog_layout)
    RelativeLayout catalog_layout;
    @BindView(R.id.my_course_list)
    RecyclerView my_course_list;
    @BindView(R.id.my_course_order_list)
    RecyclerView my_course_order_list;
    @BindView(R.id.layout_no_data)
    AutoLinearLayout layout_no_data;
    @BindView(R.id.layout_order_no_data)
    AutoLinearLayout layout_order_no_data;
    private LayoutInflater inflate;
    private List<DanceMyCourseBean.CourseBean> courseList = new ArrayList<>();
    private List<DanceMyCourseOrderBean.CourseOrder> orderList = new ArrayList<>();
    private DanceMyCourseAdapter myCourseAdapter;
    private CourseOrderAdapter courseOrderAdapter;
    /**
     * Sent as the page parameter by both requests; nothing in this class changes it, so each
     * request asks for page 1.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    @Override
    protected void initView() {
        super.initView();
        // Created in initView because both fetch methods call isShowing on it, and the first fetch
        // starts from initData.
        loadingDialog = new LoadingDialog(this);
        titleTv.setText("我的课程");
        // Each RecyclerView gets its own adapter built on the matching list field, so clearing and
        // refilling that list changes what is shown.
        my_course_list.setLayoutManager(new LinearLayoutManager(this));
        myCourseAdapter = new DanceMyCourseAdapter(mContext, courseList);
        my_course_list.setAdapter(myCourseAdapter);

        my_course_order_list.setLayoutManager(new LinearLayoutManager(this));
        courseOrderAdapter = new CourseOrderAdapter(mContext, orderList);
        my_course_order_list.setAdapter(courseOrderAdapter);
    }

    @Override
    public void initData() {
        inflate = LayoutInflater.from(mContext);
        myCourseList();
    }

    /**
     * 我的课程
     */
    private void myCourseList() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The user id comes from shared preferences; when no id is stored, -1 is sent.
        map.put("user_id",""+ SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("page",""+page);
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_COURSE_SUBSCRIPTION, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // The list is emptied and redrawn before the status check, so a non-200 reply
                // leaves the tab blank instead of showing stale courses.
                courseList.clear();
                myCourseAdapter.notifyDataSetChanged();
                loadingDialog.dismiss();
                if (code != 200) {
                    return;
                }
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                DanceMyCourseBean myCourseBean = gson.fromJson(result, DanceMyCourseBean.class);
                // Only a msgCode equal to UrlConstant.SUCCESS fills the list; any other code
                // leaves it empty with the empty-state views unchanged.
                if (myCourseBean.getMsgCode() == UrlConstant.SUCCESS) {
                    if (myCourseBean.getData().getData().size() > 0) {
                        for (int i = 0; i < myCourseBean.getData().getData().size(); i++) {
                            courseList.add(myCourseBean.getData().getData().get(i));
                        }
                        myCourseAdapter.setData(courseList);
                        myCourseAdapter.notifyDataSetChanged();
                        layout_no_data.setVisibility(View.GONE);
                    } else {
                        layout_no_data.setVisibility(View.VISIBLE);
                        layout_order_no_data.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailureListener(String error) {
                // On failure only the dialog is closed; the list keeps whatever it held, and the
                // empty-state views stay as they were.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 视频订单列表
     */
    private void myCourseOrderList() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+ SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("page",""+page);
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_COURSE_ORDER, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // Same steps as the subscription fetch, applied to orderList and the order
                // empty-state layout.
                orderList.clear();
                courseOrderAdapter.notifyDataSetChanged();
                loadingDialog.dismiss();
                if (code != 200) {
                    return;
                }
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                DanceMyCourseOrderBean myCourseOrderBean = gson.fromJson(result, DanceMyCourseOrderBean.class);
                if (myCourseOrderBean.getMsgCode() == UrlConstant.SUCCESS) {
                    if (myCourseOrderBean.getData().getData().size() > 0) {
                        for (int i = 0; i < myCourseOrderBean.getData().getData().size(); i++) {
                            orderList.add(myCourseOrderBean.getData().getData().get(i));
                        }
                        courseOrderAdapter.setData(orderList);
                        courseOrderAdapter.notifyDataSetChanged();
                        layout_order_no_data.setVisibility(View.GONE);
                    } else {
                        // The two empty-state layouts are swapped the other way here, so an empty
                        // order reply hides the subscription tab's empty state.
                        layout_order_no_data.setVisibility(View.VISIBLE);
                        layout_no_data.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the annotated views and the onViewClicked handler in this class to the layout
        // after the parent has set up the activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_my_course;
    }

    @OnClick({R.id.base_back_icon, R.id.catalog_layout, R.id.course_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_icon:
                finish();
                break;
            // Switching to the order tab hides the subscription empty state first, so it cannot
            // stay on screen while the order request is running.
            case R.id.catalog_layout:
                course_line.setVisibility(View.GONE);
                catalog_line.setVisibility(View.VISIBLE);
                my_course_list.setVisibility(View.GONE);
                my_course_order_list.setVisibility(View.VISIBLE);
                layout_no_data.setVisibility(View.GONE);
                myCourseOrderList();
                break;
            // Switching back to the subscription tab hides the order empty state and fetches the
            // subscription list again rather than reusing the earlier result.
            case R.id.course_info:
                course_line.setVisibility(View.VISIBLE);
                catalog_line.setVisibility(View.GONE);
                my_course_list.setVisibility(View.VISIBLE);
                my_course_order_list.setVisibility(View.GONE);
                layout_order_no_data.setVisibility(View.GONE);
                myCourseList();
                break;
        }
    }
}
