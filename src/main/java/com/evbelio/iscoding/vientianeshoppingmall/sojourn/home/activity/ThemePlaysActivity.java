/*
 * Shows a themed-tour screen with a banner carousel, a horizontal category row and a paged item
 * list, all filled from one paged POST to LJ_THEME_TOUR_URL. initView attaches the two adapters
 * and sets up the fading title bar. initData resets paging, loads the first page and wires
 * pull-to-refresh and load-more to getData. On a 200 response, getData replaces the banner and
 * category data each time, but appends items to the bottom list, clearing it only when page 1 was
 * requested. Taps open detail screens with the tapped entry's ID, and the header views either
 * finish the activity or open ThemeSearchActivity.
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.HorizontalListView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.ThemePlayAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.ThemeTourAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.ThemePlayBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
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

public class ThemePlaysActivity extends BaseActivity {


    /**
     * Fields marked with BindView are package-visible so that ThemePlaysActivity_ViewBinding can
     * assign them directly.
     */
    @BindView(R.id.theme_back_icon)
    ImageView themeBackIcon;
    @BindView(R.id.theme_zt_listView)
    HorizontalListView themeZtListView;
    @BindView(R.id.theme_play_listView)
    ListViewForScrollView themePlayListView;
    @BindView(R.id.sv_container)
    FadingScrollView fadingScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.theme_banner)
    Banner banner;
    @BindView(R.id.theme_plays_title_bar)
    StatusBarHeightView sbar_title;
    private ThemeTourAdapter themeTourAdapter;
    private ThemePlayAdapter themePlayAdapter;
    /**
     * page and requestPage start at 1, are reset together and rise together after each 200
     * response, but only requestPage is sent. For example, after page 1 loads both are 2, so
     * load-more asks for page 2.
     */
    protected int page = 1;
    protected int requestPage = page;
    private LoadingDialog loadingDialog;
    /**
     * Image URLs copied from listBanner, in the same order, for the banner.
     */
    private List<String> list = new ArrayList<>();
    private List<ThemePlayBean.DataBeanX.SlideShowBean> listBanner = new ArrayList<>();
    private List<ThemePlayBean.DataBeanX.MealCategoryBean> mealList = new ArrayList<>();
    /**
     * Holds items from every page loaded since the last page-1 request; click handlers index into
     * it by adapter position.
     */
    private List<ThemePlayBean.DataBeanX.MealBean.DataBean> bottomList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        themeTourAdapter = new ThemeTourAdapter(mContext);
        themeZtListView.setAdapter(themeTourAdapter);
        themePlayAdapter = new ThemePlayAdapter(mContext);
        themePlayListView.setAdapter(themePlayAdapter);
        // The title bar starts fully transparent and is given to the scroll view as its fading
        // view, with themeBackIcon passed through setFadingHeightView.
        sbar_title.setAlpha(0.0f);
        fadingScrollView.setFadingView(sbar_title);
        fadingScrollView.setFadingHeightView(themeBackIcon);


    }


    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // Resetting both counters first makes the first response clear bottomList.
        page = 1;
        requestPage = 1;
        getData();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新，从第一页重新加载
                page = 1;
                requestPage = 1;
                getData();
            }
        });

        // Load-more leaves requestPage as is, so it fetches the page after the last successful
        // one, and a failed request retries the same page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });


        themeZtListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext,ProductThemeDetailsActivity.class);
                // mealList is the list last given to themeTourAdapter, so the tapped position
                // indexes the same category; both extras are sent as strings.
                intent.putExtra("product_id",""+mealList.get(position).getId());
                intent.putExtra("type",""+position);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // Dismissing before showing keeps a single dialog visible when requests overlap.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + requestPage);
        HttpUtils.post(mContext, UrlConstant.LJ_THEME_TOUR_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // Whichever gesture started the request is finished on any response code, before
                // the code is checked.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    LogUtil.i("===========onSuccessResponse==========setLoadingMore");
                    refreshLayout.finishLoadMore();
                }
                loadingDialog.dismiss();
                LogUtil.i("主题游" + result);
                // Only 200 is handled; any other code leaves the lists and page counters
                // unchanged.
                switch (code) {
                    case 200:

                        // This check runs before parsing, so bottomList is emptied even if the
                        // body then fails to yield a bean.
                        if (requestPage == 1) {
                            /** 如果是加载的第一页数据 */
                            LogUtil.e("===========加载第一页数据=======");
                            bottomList.clear();
                            page = 1;
                        }
                        ThemePlayBean lists = GsonSingle.getGson().fromJson(result, ThemePlayBean.class);
                        if (lists == null) {
                            // A null parse returns early, so the counters do not advance and the
                            // next load-more repeats this page.
                            return;
                        }
                        // Banner data is rebuilt on every successful page, load-more included; if
                        // slideShow is null the lists stay empty but the banner is not restarted.
                        listBanner.clear();
                        list.clear();
                        if (lists.getData().getSlideShow() != null) {
                            for (int i = 0; i < lists.getData().getSlideShow().size(); i++) {
                                listBanner.add(lists.getData().getSlideShow().get(i));
                            }
                            for (int i = 0; i < listBanner.size(); i++) {
                                list.add(listBanner.get(i).getImg_url());
                            }
                            banner.setImageLoader(new GlideImageLoader());
                            //设置图片集合
                            banner.setImages(list);
                            banner.setIndicatorGravity(6);
                            //设置轮播时间
                            banner.setDelayTime(2000);
                            banner.start();
                        }

                        // Categories are replaced only when the response has them; otherwise the
                        // previous row is kept.
                        if (lists.getData().getMealCategory() != null) {
                            mealList.clear();
                            for (int i = 0; i < lists.getData().getMealCategory().size(); i++) {
                                mealList.add(lists.getData().getMealCategory().get(i));
                            }
                            themeTourAdapter.setData(mealList);
                        }

                        // Items are appended, so page 2 adds to page 1's entries unless a page-1
                        // request cleared them.
                        if (lists.getData().getMeal() != null) {
                            for (int i = 0; i < lists.getData().getMeal().getData().size(); i++) {
                                bottomList.add(lists.getData().getMeal().getData().get(i));
                            }
                        }
                        // Counters advance even when the page brought no items.
                        page++;
                        requestPage++;
                        themePlayAdapter.setData(bottomList);
                        themePlayAdapter.notifyDataSetChanged();
                        // The listener is set again on each success and reads bottomList when
                        // tapped, so it sees the current list.
                        themePlayAdapter.setOnItemClickListener(new ThemePlayAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                Intent intent=new Intent(mContext, RelatedProductsDetailsActivity.class);
                                intent.putExtra("meal_id",""+bottomList.get(pos).getId());
                                startActivity(intent);
                            }
                        });


                        break;
                }
            }

            // A failure leaves the lists and counters as they were, but still closes the dialog
            // and any refresh or load-more in progress.
            @Override
            public void onFailureListener(String msg) {
                LogUtil.e(msg);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding uses the window's content, which must already be in place when super.onCreate
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every ID the binding class requires, or binding throws.
        return R.layout.activity_theme_plays;
    }


    @OnClick({R.id.theme_search_line, R.id.theme_back_icon, R.id.theme_backs_icon})
    public void onViewClicked(View view) {
        // Both back icons finish the activity; the search line opens the search screen.
        switch (view.getId()) {
            case R.id.theme_search_line:
                startActivity(new Intent(mContext, ThemeSearchActivity.class));
                break;
            case R.id.theme_back_icon:
            case R.id.theme_backs_icon:
                finish();
                break;
        }
    }
}
