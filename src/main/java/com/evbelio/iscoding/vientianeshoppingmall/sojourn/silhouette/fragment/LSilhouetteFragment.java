/*
 * Shows a themed tour screen: a banner carousel, a horizontal list of meal categories and a
 * vertical list of meals that grows page by page. initView attaches the adapters and hands the
 * title bar and back icon to the scroll view; initData then builds the loading dialog, requests
 * page 1 and registers the pull-to-refresh, load-more and category-click handlers. Every request
 * goes through getData. On success it refills the banner and categories, appends meals to
 * bottomList and advances the page counters. On failure it only stops the dialog and the refresh
 * animations.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.silhouette.fragment;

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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.ProductThemeDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.ThemePlayAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.ThemeTourAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.ThemePlayBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.ThemeSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LSilhouetteFragment extends BaseFragment {


    @BindView(R.id.theme_back_icon)
    ImageView themeBackIcon;
    @BindView(R.id.theme_banner)
    Banner banner;
    @BindView(R.id.theme_play_listView)
    ListViewForScrollView themePlayListView;
    @BindView(R.id.sv_container)
    FadingScrollView fadingScrollView;//滑动监听
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//下拉刷新
    @BindView(R.id.theme_plays_title_bar)
    StatusBarHeightView sbar_title;
    @BindView(R.id.theme_zt_listView)
    HorizontalListView themeZtListView;

    /**
     * page and requestPage both start at 1 and move together: initData and pull-to-refresh reset
     * them to 1, and each parsed successful response adds one to both; only requestPage is sent to
     * the server.
     */
    protected int page = 1;
    protected int requestPage = page;
    /**
     * Image URLs handed to the banner, rebuilt from listBanner on each successful response.
     */
    private List<String> list = new ArrayList<>();

    private LoadingDialog loadingDialog;
    private ThemeTourAdapter themeTourAdapter;
    private ThemePlayAdapter themePlayAdapter;

    private List<ThemePlayBean.DataBeanX.SlideShowBean> listBanner = new ArrayList<>();
    /**
     * Categories shown by the horizontal list; its click handler reads this list by position, so
     * it has to match what the adapter was given.
     */
    private List<ThemePlayBean.DataBeanX.MealCategoryBean> mealList = new ArrayList<>();
    /**
     * Meals accumulated across pages for the vertical list; cleared only when a page-1 response
     * arrives, otherwise each response appends to it.
     */
    private List<ThemePlayBean.DataBeanX.MealBean.DataBean> bottomList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        super.initView(view);
        //列表添加适配器
        themeTourAdapter = new ThemeTourAdapter(mContext);
        themeZtListView.setAdapter(themeTourAdapter);
        themePlayAdapter = new ThemePlayAdapter(mContext);
        themePlayListView.setAdapter(themePlayAdapter);

        // The title bar starts fully transparent before it is handed to the scroll view below.
        sbar_title.setAlpha(0);
        //渐变隐藏状态栏
        fadingScrollView.setFadingView(sbar_title);
        //渐变隐藏
        fadingScrollView.setFadingHeightView(themeBackIcon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_plays;
    }

    @Override
    protected void initData() {
        // The dialog must exist before the first getData call, which uses it straight away.
        loadingDialog = new LoadingDialog(mContext);
        page = 1;
        requestPage = 1;
        getData();

        // Refresh resets both counters, so its response clears bottomList and starts over;
        // load-more keeps requestPage where the last success left it. Example: after page 1
        // succeeds, requestPage is 2, so load-more sends page=2 and appends.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新就重新赋值为1开始计数
                page = 1;
                requestPage = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });

        themeZtListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The category id and the clicked position are passed as strings, with the
                // position under the key "type".
                Intent intent = new Intent(mContext, ProductThemeDetailsActivity.class);
                intent.putExtra("product_id", mealList.get(position).getId()+"");
                intent.putExtra("type", position + "");
                startActivity(intent);
            }
        });
    }

    //主题游数据网络请求
    private void getData() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The page parameter is requestPage as text, e.g. "2" on the first load-more after a
        // refresh.
        map.put("page", requestPage + "");
        HttpUtils.post(mContext, UrlConstant.LJ_THEME_TOUR_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int code) {
                // refreshLayout is nulled when the view binding is cleared, so a response that
                // arrives after the view is gone returns here before touching any view.
                if (refreshLayout == null) {
                    return;
                }
                //处理数据代码
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();//刷新结束
                }
                if (refreshLayout.isLoading()) {
                    LogUtil.i("===========onSuccessResponse==========setLoadingMore");
                    //加载更多完成
                    refreshLayout.finishLoadMore();
                }
                // The animations and the dialog are stopped before the status check, so a non-200
                // reply still ends them; the counters stay put, so the next load asks for the same
                // page again.
                loadingDialog.dismiss();
                LogUtil.i("主题游" + response);
                if (code != 200) {
                    return;
                }

                // The body is parsed with the shared Gson instance; a null result leaves the lists
                // and counters unchanged.
                ThemePlayBean classBean = GsonSingle.getGson().fromJson(response, ThemePlayBean.class);
                if (classBean == null) {
                    return;
                }

                // requestPage still holds the value that was sent, because it is advanced only
                // further down; 1 means a first-page or refresh response, so older meals are
                // dropped.
                if (requestPage == 1) {
                    LogUtil.i("===========加载第一页数据=======");
                    bottomList.clear();
                    page = 1;
                }

                // Banner data is replaced, not appended, on every response, load-more pages
                // included.
                listBanner.clear();
                list.clear();
                //轮播图
                if (classBean.getData().getSlideShow() != null) {
                    for (int i = 0; i < classBean.getData().getSlideShow().size(); i++) {
                        ThemePlayBean.DataBeanX.SlideShowBean data = classBean.getData().getSlideShow().get(i);
                        listBanner.add(data);
                    }
                    for (int i = 0; i < listBanner.size(); i++) {
                        String img = listBanner.get(i).getImg_url();
                        list.add(img);
                    }
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(list);
                    //设置圆点位置
                    banner.setIndicatorGravity(6);
                    //设置轮播间隔
                    banner.setDelayTime(2000);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                }

                // Categories are replaced only when the response carries them; otherwise the
                // previous mealList and adapter data stay.
                if (classBean.getData().getMealCategory() != null) {
                    mealList.clear();
                    for (int i = 0; i < classBean.getData().getMealCategory().size(); i++) {
                        ThemePlayBean.DataBeanX.MealCategoryBean data = classBean.getData().getMealCategory().get(i);
                        mealList.add(data);
                    }
                    themeTourAdapter.setData(mealList);
                }


                // Meals from this page go after those already held, so positions from earlier
                // pages do not shift.
                if (classBean.getData().getMeal() != null) {
                    for (int i = 0; i < classBean.getData().getMeal().getData().size(); i++) {
                        ThemePlayBean.DataBeanX.MealBean.DataBean data = classBean.getData().getMeal().getData().get(i);
                        bottomList.add(data);
                    }
                }

                // Both counters advance after any parsed success, even one that carried no meals.
                page++;
                requestPage++;
                // The adapter gets the same bottomList instance each time and is then told to
                // redraw.
                themePlayAdapter.setData(bottomList);
                themePlayAdapter.notifyDataSetChanged();

                // The listener is set again on every response; it reads bottomList at click time,
                // so a position maps into the accumulated list.
                themePlayAdapter.setOnItemClickListener(new ThemePlayAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        Intent intent = new Intent(mContext, RelatedProductsDetailsActivity.class);
                        intent.putExtra("meal_id", bottomList.get(position).getId()+"");
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onFailureListener(String json) {
                // On failure the counters do not move, so the next refresh or load-more repeats
                // the same page; the null check covers a cleared binding, as in the success path.
                LogUtil.e(json);
                if (refreshLayout == null) {
                    return;
                }
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();//刷新结束
                }
                if (refreshLayout.isLoading()) {
                    //加载更多完成
                    refreshLayout.finishLoadMore();
                }

            }
        });

    }

    /**
     * Reached through the generated binding, which sends taps on the search bar through a
     * debouncing listener.
     */
    @OnClick(R.id.theme_search_line)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.theme_search_line:
                startActivity(new Intent(mContext, ThemeSearchActivity.class));
                break;
        }
    }
}
