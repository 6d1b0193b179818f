/*
 * Shows the sub-categories of one teaching category as swipeable tabs, with each page listing its
 * courses. initData requests the category's first page of sub-categories. The success callback
 * copies them into list and builds the indicator, pager and adapter over that list. MyAdapter
 * turns each entry into a tab label and a DanceDetailsFragment that receives the entry's id as
 * "category_id". When the category has no sub-categories, a no-data layout is shown and the pager
 * has no pages.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DisplayUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceClassDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.fragment.DanceDetailsFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * （类型详情）
 */

public class DanceTypeDetailsActivity extends BaseActivity {
    @BindView(R.id.base_dance_indicators)
    ScrollIndicatorView danceScrollIndicators;
    @BindView(R.id.base_dance_customViewPagers)
    CustomViewPager danceViewPagers;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Null until initData has run; getViewForTab inflates tabs with it.
     */
    private LayoutInflater inflate;
    @BindView(R.id.detail_top_title_line)
    AutoRelativeLayout detailTopTitleLine;
    private LoadingDialog loadingDialog;
    /**
     * Last parsed response, replaced on every successful request.
     */
    private DanceClassDetailsBean danceClassDetailsBean;
    /**
     * Shared with MyAdapter, which reads this same object for its count, titles and ids.
     */
    private List<DanceClassDetailsBean.DataBean.Course> list = new ArrayList<>();

    /**
     * The chosen category's place on the home strip, parsed from the "danceType" extra.
     */
    private Integer t;
    @BindView(R.id.base_title_tv)
    TextView titleTv;
    @BindView(R.id.layout_no_data)
    AutoLinearLayout layout_no_data;
    private MyAdapter myAdapter;

    @Override
    protected void initView() {
        super.initView();
        // Created here so it exists before initData starts the request.
        loadingDialog = new LoadingDialog(this);
        titleTv.setText("教学科目");
    }

    @Override
    public void initData() {
        // The response callback reads inflate, so it must be set before that callback runs.
        danceClassTitle();
        inflate = LayoutInflater.from(mContext);
        // The "danceType" extra must hold a decimal integer; otherwise Integer.valueOf throws
        // NumberFormatException.
        t = Integer.valueOf(getIntent().getStringExtra("danceType"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_teacher_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.base_theme_back_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_theme_back_icon:
                finish();
                break;

        }
    }

    /**
     * 加载头部数据
     */
    private void danceClassTitle() {
        // Emptied before the request so a reload does not keep entries from an earlier response.
        list.clear();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // Only page 1 is requested, so the tabs cover just that first page of sub-categories.
        map.put("category_id", getIntent().getStringExtra("category_id"));
        map.put("page", "1");
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_CATEGORY, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                loadingDialog.dismiss();
                // Any other HTTP status leaves the screen with no tabs and no message.
                if (statusCode == 200) {
                    Gson gson = GsonSingle.getGson();
                    LogUtil.i(result);
                    danceClassDetailsBean = gson.fromJson(result, DanceClassDetailsBean.class);
                    // The message code is compared as the string "1000"; other codes leave the
                    // screen unchanged.
                    if (danceClassDetailsBean.getMsgCode().equals("1000")) {
                        // An empty result shows the no-data layout, but the code below still runs
                        // and builds a pager with zero pages.
                        if (danceClassDetailsBean.getData().getData().size() == 0) {
                            layout_no_data.setVisibility(View.VISIBLE);
                        } else {
                            for (int i = 0; i < danceClassDetailsBean.getData().getData().size(); i++) {
                                list.add(danceClassDetailsBean.getData().getData().get(i));
                            }
                            layout_no_data.setVisibility(View.GONE);
                        }
                        // Selected and unselected tabs share the same white colour and size 16, so
                        // only the white bar of height 4 shows which tab is current.
                        danceScrollIndicators.setOnTransitionListener(new OnTransitionTextListener()
                                .setColor(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
                                .setSize(16, 16));
                        danceScrollIndicators.setScrollBar(new ColorBar(mContext,
                                Color.parseColor("#ffffff"), 4));
                        //让ViewPager缓存2个页面
                        danceViewPagers.setOffscreenPageLimit(2);
                        // A new IndicatorViewPager is made on each successful load and ties the
                        // tab strip to the pager.
                        indicatorViewPager = new IndicatorViewPager(danceScrollIndicators,
                                danceViewPagers);
                        // The adapter receives the activity's list itself, not a copy.
                        myAdapter = new MyAdapter(getSupportFragmentManager(), list);
                        indicatorViewPager.setAdapter(myAdapter);
                        // Opens the first sub-category: "danceType" is the category's place on the
                        // home strip, not a tab of this screen.
                        indicatorViewPager.setCurrentItem(0, true);
                        // The page-change callback does nothing.
                        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
                            @Override
                            public void onIndicatorPageChange(int i, int i1) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Adapts the course list to tab labels and fragment pages, one of each per entry, matched by
     * position.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<DanceClassDetailsBean.DataBean.Course> list;

        public MyAdapter(FragmentManager fragmentManager, List<DanceClassDetailsBean.DataBean.Course> list) {
            super(fragmentManager);
            this.list = list;
        }

        /**
         * Swaps in another list and makes the pager rebuild its tabs and pages.
         */
        public void setList(List<DanceClassDetailsBean.DataBean.Course> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A tab view passed in is reused; a new one is inflated only when none is given.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            // The root of tab_top must be a TextView for this cast to succeed.
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).getTitle());
            // Converts 10 dp to pixels and pads the label on the left and right only.
            int padding = DisplayUtil.dipToPix(mContext, 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }


        @Override
        public Fragment getFragmentForPage(int position) {
            // Every call builds a new fragment; the pager adapter decides when to ask for one.
            Bundle bundle = new Bundle();
            // Each page lists the courses of its own sub-category.
            BaseFragment fragment = new DanceDetailsFragment();
            bundle.putString("category_id", list.get(position).getId());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as removed on
            // notifyDataSetChanged, so all pages are rebuilt after setList.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }
}
