/*
 * Shows travel notes in a list under a banner carousel, loaded page by page from a GET endpoint.
 * initData loads page 1 and wires pull-to-refresh (back to page 1) and load-more (next page) to
 * sojournTravel. sojournTravel sends requestPage; on a 200 reply whose msg code is "1000" it
 * appends that page's items, advances both page counters and rebuilds the banner from the reply.
 * Tapping a row opens TravelDetailsActivity with that row's id, and the header icons either open
 * ImageActivity or close the screen.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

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
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.SojournTravelAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.SojournTravelsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ImageActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SojournTravelsActivity extends BaseActivity {

    @BindView(R.id.travels_banner)
    Banner banner;
    @BindView(R.id.travels_play_listView)
    ListViewForScrollView travelsPlayListView;
    @BindView(R.id.sv_container)
    FadingScrollView fadingScrollView;
    @BindView(R.id.travels_title_bar)
    StatusBarHeightView sbar_title;
    @BindView(R.id.travels_back_icon)
    ImageView travelsBackIcon;
    @BindView(R.id.travels_backs_icon)
    ImageView travelsBacksIcon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    // 当前需要请求的页码
    protected int page = 1;
    /**
     * Both counters are reset to 1 together and both advance after a successful page; only
     * requestPage is sent.
     */
    protected int requestPage = page;
    /**
     * Banner image URLs, rebuilt from bannerBeanList on each successful reply.
     */
    private List<String> bannerlist = new ArrayList<>();
    private List<SojournTravelsBean.DataBeanX.BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Items gathered across pages; emptied when the reply to a page-1 request arrives.
     */
    private List<SojournTravelsBean.DataBeanX.TravelBean.DataBean> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private SojournTravelAdapter sojournTravelAdapter;

    @Override
    public void initData() {
        // Resetting before the first call makes the success handler clear the list and treat the
        // reply as page 1.
        page = 1;
        requestPage = 1;
        // Created before sojournTravel, which shows it immediately.
        loadingDialog = new LoadingDialog(mContext);
        sojournTravel();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Returning to page 1 makes the next success clear the old items before appending.
                page = 1;
                requestPage = 1;
                sojournTravel();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Sends the current requestPage, which the previous success already advanced;
                // after a failure the same page is asked for again.
                sojournTravel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sojourn_travels;
    }

    @Override
    protected void initView() {
        super.initView();
        sojournTravelAdapter = new SojournTravelAdapter(mContext);
        travelsPlayListView.setAdapter(sojournTravelAdapter);
        // The title bar starts fully transparent and is handed to fadingScrollView, with the back
        // icon as the height view.
        sbar_title.setAlpha(0);
        fadingScrollView.setFadingView(sbar_title);
        fadingScrollView.setFadingHeightView(travelsBackIcon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定
        ButterKnife.bind(this);

    }

    private void sojournTravel() {
        // A dialog that is still up from an earlier call is dismissed first, so each request
        // starts its own show.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("page", requestPage + "");

        // Both callbacks dismiss the dialog and stop whichever refresh or load-more indicator is
        // active.
        HttpUtils.getP(mContext, UrlConstant.TRAVEL_LIST_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int code) {
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                // Only code 200 is handled; any other code just stops the indicators and leaves
                // the list as it was.
                switch (code) {
                    case 200:
                        // The list is cleared before the reply is parsed. Example: a refresh sets
                        // requestPage to 1, the old items are dropped, the new page is appended
                        // and requestPage becomes 2.
                        if (requestPage == 1) {
                            LogUtil.e("===========加载第一页数据=======");
                            list.clear();
                            sojournTravelAdapter.setData(list);
                            sojournTravelAdapter.notifyDataSetChanged();
                            page = 1;
                        }
                        Gson gson = GsonSingle.getGson();
                        LogUtil.e("旅居游记" + data);
                        SojournTravelsBean bean = gson.fromJson(data, SojournTravelsBean.class);
                        if (bean != null && bean.getMsgCode().equals("1000")) {
                            SojournTravelsBean.DataBeanX.TravelBean item = bean.getData().getTravel();
                            // When the reply has no travel block, nothing is appended but the
                            // counters below still advance.
                            if (item != null) {
                                for (int i = 0; i < bean.getData().getTravel().getData().size(); i++) {
                                    list.add(bean.getData().getTravel().getData().get(i));
                                }
                            }
                            page += 1;
                            requestPage += 1;
                            sojournTravelAdapter.setData(list);
                            sojournTravelAdapter.notifyDataSetChanged();

                            // The banner is rebuilt from the reply on every successful page,
                            // including load-more pages.
                            bannerlist.clear();
                            bannerBeanList.clear();
                            bannerBeanList = bean.getData().getBanner();
                            for (int i = 0; i < bannerBeanList.size(); i++) {
                                bannerlist.add(bannerBeanList.get(i).getImg_url());
                            }
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(bannerlist);
                            //指示器
                            banner.setIndicatorGravity(6);
                            //自动轮播
                            banner.setDelayTime(2000);
                            //开始
                            banner.start();

                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // The row listener is set again on every request; position indexes list, which the adapter
        // displays in the same order.
        travelsPlayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, TravelDetailsActivity.class);
                // The id goes to the detail screen as a string extra.
                intent.putExtra("id", list.get(position).getId()+"");
                startActivity(intent);
            }
        });
    }

    /**
     * Both back icons close the screen; the remaining icon opens ImageActivity with type "4".
     */
    @OnClick({R.id.solicit_travels_icon, R.id.travels_back_icon, R.id.travels_backs_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.solicit_travels_icon:
                Intent intent = new Intent(mContext, ImageActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.travels_back_icon:
                finish();
                break;
            case R.id.travels_backs_icon:
                finish();
                break;
        }
    }
}
