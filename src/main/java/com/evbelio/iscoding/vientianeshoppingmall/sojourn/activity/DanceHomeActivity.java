/*
 * Shows the dance-course home page: a banner, a horizontal category strip and a course list,
 * filled from one paged GET request. initData sets the page to 1 and makes the first call to
 * getDanceHomeData, then wires pull-to-refresh and load-more to the same method. Each successful
 * reply stops the refresh indicators, rebuilds the banner and category data, and appends the
 * reply's courses to bottomList. It then advances page, so the next load-more asks for the
 * following page. Category and course taps open detail screens, passing the tapped entry's id
 * taken from the shared lists.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.HorizontalListView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceHomeBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.DanceHomeAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.DanceListAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：舞蹈课首页
 */
public class DanceHomeActivity extends BaseActivity {

    @BindView(R.id.theme_banner)//轮播图
            Banner banner;
    @BindView(R.id.theme_zt_listView)//分类列表
            HorizontalListView danceListView;
    @BindView(R.id.theme_play_listView)
            ListViewForScrollView themePlayListView;
    @BindView(R.id.sv_container)
    FadingScrollView fadingScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//下拉
    @BindView(R.id.theme_back_icon)
    ImageView themeBackIcon;
    protected int page = Integer.MAX_VALUE;//上下拉的页数
    @BindView(R.id.theme_plays_title_bar)
    StatusBarHeightView statusBar_title;
    private DanceHomeAdapter danceHomeAdapter;
    /**
     * Image URLs copied from listBanner in the same order; this is the list handed to the banner.
     */
    private List<String> list = new ArrayList<>();
    private List<DanceHomeBean.SlideShow> listBanner = new ArrayList<>();
    private DanceListAdapter danceListAdapter;
    /**
     * Categories from the latest reply; an index here matches the position in the horizontal
     * strip, which the category click handler relies on.
     */
    private List<DanceHomeBean.Categoty> classList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Courses from every page loaded since the last reset. The same list object is given to
     * danceListAdapter and read by the course click handler, so both see appended pages.
     */
    private List<DanceHomeBean.Course> bottomList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_player;
    }

    @Override
    public void initView() {
        super.initView();
        // The category adapter starts empty and receives classList after each reply, while the
        // course adapter is handed bottomList up front.
        danceHomeAdapter = new DanceHomeAdapter(mContext);
        danceListView.setAdapter(danceHomeAdapter);

        danceListAdapter = new DanceListAdapter(mContext, bottomList);
        themePlayListView.setAdapter(danceListAdapter);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // Reset to 1 before the first fetch, so the field's starting value is never sent in a
        // request.
        page = 1;
        getDanceHomeData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1, which also makes the success handler clear
                // the course list before adding the reply's courses.
                page = 1;
                getDanceHomeData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page as last advanced. After the first reply page is 2, so this
                // asks for page 2 and, on success, moves page to 3.
                getDanceHomeData();
            }
        });
        //分类跳转
        danceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The category id and the tapped position are both passed as strings; the position
                // comes from the same index used to read classList.
                Intent intent = new Intent(mContext, DanceTypeDetailsActivity.class);
                intent.putExtra("category_id", "" + classList.get(position).getId());
                intent.putExtra("danceType", position + "");
                startActivity(intent);
            }
        });
    }

    /**
     * 首页接口
     */
    private void getDanceHomeData() {
        // Dismissing a dialog that is already showing before calling show again keeps only one
        // loading dialog on screen when requests overlap.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string, e.g. "1" on the first load.
        map.put("page", page + "");
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_HOME, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // Both indicators are stopped before the status check, so they end even when code
                // is not 200 or the parsed bean is null.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                loadingDialog.dismiss();
                LogUtil.i("视频教学" + result);
                if (code == 200) {
                    DanceHomeBean danceHomeBean = GsonSingle.getGson().fromJson(result, DanceHomeBean.class);
                    if (danceHomeBean != null) {
                        // Page 1 replaces the courses; load-more appends the next page to them.
                        if (page == 1) {
                            bottomList.clear();
                        }
                        // Banner and category data are cleared and rebuilt from every reply,
                        // including load-more replies; only the course list keeps earlier pages.
                        listBanner.clear();
                        classList.clear();
                        list.clear();
                        if (danceHomeBean.getData().getSlideShow() != null) {
                            for (int i = 0; i < danceHomeBean.getData().getSlideShow().size(); i++) {
                                listBanner.add(danceHomeBean.getData().getSlideShow().get(i));
                            }
                            //轮播图
                            for (int i = 0; i < listBanner.size(); i++) {
                                list.add(listBanner.get(i).getImg_url());
                            }
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(list);
                            banner.setIndicatorGravity(6);
                            //设置轮播时间
                            banner.setDelayTime(2000);
                            banner.start();
                        }
                        //分类列表
                        if (danceHomeBean.getData().getCategoty() != null) {
                            for (int i = 0; i < danceHomeBean.getData().getCategoty().size(); i++) {
                                classList.add(danceHomeBean.getData().getCategoty().get(i));
                            }
                            // The category adapter gets the same classList object each time, so it
                            // is refilled in place after the clear above.
                            danceHomeAdapter.setData(classList);
                        }
                        //底部列表
                        if (danceHomeBean.getData().getCourse() != null) {
                            for (int i = 0; i < danceHomeBean.getData().getCourse().size(); i++) {
                                bottomList.add(danceHomeBean.getData().getCourse().get(i));
                            }
                        }
                        // Advances only after a parsed reply. A failed or non-200 reply leaves
                        // page unchanged, so the next load-more asks for the same page again.
                        page = ++page;
                        danceListAdapter.setData(bottomList);
                        danceListAdapter.notifyDataSetChanged();

                        // The listener looks up bottomList when a course is tapped, so the
                        // position indexes the merged list of all loaded pages.
                        danceListAdapter.setOnItemClickListener(new DanceListAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int posintion) {
                                Intent intent = new Intent(mContext, DanceContentDetailsActivity.class);
                                intent.putExtra("course_id", "" + bottomList.get(posintion).getId());
                                startActivity(intent);
                            }
                        });
                    }

                }
            }

            @Override
            public void onFailureListener(String error) {
                // The failure path dismisses the dialog and stops both indicators but leaves page
                // and all lists as they were.
                LogUtil.e(error);
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    @OnClick({R.id.theme_back_icon, R.id.theme_search_line})
    public void onViewClicked(View view) {
        // The back icon closes this screen; the search line opens the search screen with type
        // "dance".
        switch (view.getId()) {
            case R.id.theme_back_icon:
                finish();
                break;
            case R.id.theme_search_line:
                Intent intent = new Intent(mContext, SearchDanceActivity.class);
                intent.putExtra("type", "dance");
                startActivity(intent);
                break;
        }
    }
}
