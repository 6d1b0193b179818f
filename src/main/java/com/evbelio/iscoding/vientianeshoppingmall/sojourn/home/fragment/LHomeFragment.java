/*
 * Builds the sojourn home screen by requesting one index payload from the server and spreading its
 * parts across a banner, three advertisement images, two scrolling notice lines, a horizontal
 * hot-base list and a "like" list. initView creates the loading dialog and both adapters, and
 * initData then triggers getHomeData, which relies on them. The parsed response is kept in
 * lHomeBean and shared with the advertisement click listeners, which read it when tapped. Taps
 * elsewhere open other activities, and some of them first pass through judgeLogin.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.WebViewActivity;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.VerticalTextview;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceHomeActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.BaseDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.CashVoucherCentreActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.JournalismCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.SojournTravelsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.HotBaseAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.LvLikeAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.HotBaseBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.LHomeBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.LikeBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SignInActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 旅居模块
 * */
public class LHomeFragment extends BaseFragment {
    /**
     * Search bar that also serves as the height reference passed to FadingScrollView, and is one
     * of the click targets handled in onViewClicked.
     */
    @BindView(R.id.lvju_search_line)
    AutoLinearLayout lvju_search_line;
    /**
     * Title bar starts at alpha 0 in initView and is handed to FadingScrollView as its fading
     * view.
     */
    @BindView(R.id.sbar_title)
    StatusBarHeightView sbar_title;
    @BindView(R.id.lvju_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sv_container)
    FadingScrollView fadingScrollView;
    @BindView(R.id.lvju_banner)
    Banner lvjuBanner;
    @BindView(R.id.dance_layout)
    AutoLinearLayout dance_layout;

    @BindView(R.id.home_news)
    ImageView homeNews;

    @BindView(R.id.lvju_advertisement_one_icon)
    ImageView lvjuAdvertisementOneIcon;
    @BindView(R.id.lvju_advertisement_two_icon)
    ImageView lvjuAdvertisementTwoIcon;
    @BindView(R.id.lvju_advertisement_three_icon)
    ImageView lvjuAdvertisementThreeIcon;
    @BindView(R.id.lvju_emjd_rView)
    RecyclerView lvju_emjd_rView;
    @BindView(R.id.lvju_like_listView)
    ListViewForScrollView lvjuLikeListView;
    @BindView(R.id.item_home_header_gonggao)
    VerticalTextview noticeText;
    @BindView(R.id.item_home_header_gonggao_two)
    VerticalTextview noticeTextTwo;

    @BindView(R.id.tv_search_lvju)
    TextView tvSearchLvju;

    private LoadingDialog loadingDialog;
    /**
     * Last successfully parsed index response; null until the first response arrives, which is why
     * the ad click listeners check it before use.
     */
    LHomeBean lHomeBean;
    /**
     * requestPage is initialised from page, so both start at 1; getHomeData clears the cached
     * lists and resets page when requestPage is 1.
     */
    protected int page = 1;
    protected int requestPage = page;
    /**
     * titleList receives news titles and titleLists the matching introductions, in the same order,
     * for the two notice lines.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<String> titleLists = new ArrayList<>();
    private HotBaseAdapter hotBaseAdapter;
    private LvLikeAdapter lvLikeAdapter;
    /**
     * Cleared in getHomeData on the first page; the adapters themselves are given lists taken
     * directly from the response.
     */
    private List<HotBaseBean> hotlist = new ArrayList<>();
    private List<LikeBean> likelist = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lhome;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // One dialog instance is created here and reused by every call to getHomeData.
        loadingDialog = new LoadingDialog(mContext);
        // Hidden at first; its alpha is left to the scroll view that receives it next.
        sbar_title.setAlpha(0);
        fadingScrollView.setFadingView(sbar_title);
        fadingScrollView.setFadingHeightView(lvju_search_line);
        lvjuBanner.setFocusable(true);
        lvjuBanner.setFocusableInTouchMode(true);
        lvjuBanner.requestFocus();
        lvjuBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        //热门基地列表
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the hot-base items scroll sideways in a single row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvju_emjd_rView.setLayoutManager(mLayoutManager);
        hotBaseAdapter = new HotBaseAdapter(mContext);
        lvju_emjd_rView.setAdapter(hotBaseAdapter);

        //猜你喜欢列表
        lvLikeAdapter = new LvLikeAdapter(mContext);
        lvjuLikeListView.setAdapter(lvLikeAdapter);

        // Each ad image opens the ad at its own index only once a response is loaded and has
        // enough entries; with two ads, for example, a tap on the third image does nothing.
        lvjuAdvertisementOneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lHomeBean is null before the first successful load, so it is checked first;
                // getAd() is assumed to return a list whenever data is present.
                if (lHomeBean != null && lHomeBean.getData() != null && lHomeBean.getData().getAd().size() >= 1) {
                    goToADDetails(lHomeBean, 0);
                }
            }
        });
        lvjuAdvertisementTwoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lHomeBean != null && lHomeBean.getData() != null && lHomeBean.getData().getAd().size() >= 2) {
                    goToADDetails(lHomeBean, 1);
                }
            }
        });
        lvjuAdvertisementThreeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third image needs exactly three ads, matching the condition that loads its
                // picture in getHomeData; with four ads this tap is ignored.
                if (lHomeBean != null && lHomeBean.getData() != null && lHomeBean.getData().getAd().size() == 3) {
                    goToADDetails(lHomeBean, 2);
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Pull-to-refresh repeats the same full request; no page parameter is sent, so the whole
        // screen is reloaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout layout) {
                //刷新数据
                getHomeData();
            }
        });
        getHomeData();
        // Both notice lines get the same timing values, 4000 and 300, and start scrolling here;
        // their text lists are only filled later, when getHomeData succeeds.
        noticeText.setText(12, 26, Color.parseColor("#161616"));
        noticeText.setTextStillTime(4000);
        noticeText.setAnimTime(300);
        // Every notice item opens the news centre, whatever its position.
        noticeText.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(mContext, JournalismCenterActivity.class));
            }
        });
        noticeText.startAutoScroll();

        noticeTextTwo.setText(10, 26, Color.parseColor("#999999"));
        noticeTextTwo.setTextStillTime(4000);
        noticeTextTwo.setAnimTime(300);
        noticeTextTwo.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(mContext, JournalismCenterActivity.class));
            }
        });
        noticeTextTwo.startAutoScroll();
    }

    /**
     * All twelve ids share one handler; several pairs behave the same, such as the two scan icons,
     * the two search bars and the two news icons.
     */
    @OnClick({R.id.lvju_sao_image, R.id.lvju_notice_line, R.id.lvju_sign_line,
            R.id.lvju_ljyj_line, R.id.lvju_ttdz_line, R.id.lvju_search_line,
            R.id.lvju_xw_look_more_line, R.id.dance_layout, R.id.home_news,
            R.id.layout_home_search_line, R.id.iv_home_sao_image, R.id.iv_home_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //广场舞
            case R.id.dance_layout:
                // judgeLogin already opens the login screen when no user id is stored, so
                // returning here simply skips the target screen.
                if (judgeLogin()) return;
                Intent dance =new Intent(mContext,DanceHomeActivity.class);
                startActivity(dance);
                break;

            case R.id.iv_home_news:
                ToastUtils.showShort(mContext, "该功能暂未开放!");
                break;
            case R.id.home_news:
                ToastUtils.showShort(mContext, "该功能暂未开放!");
                break;
            //扫一扫
            case R.id.iv_home_sao_image:
                // Request code 0 is passed, but onActivityResult tells scan results apart only by
                // their result code.
                startActivityForResult(new Intent(mContext, CaptureActivity.class), 0);
                break;
            case R.id.lvju_sao_image:
                startActivityForResult(new Intent(mContext, CaptureActivity.class), 0);
                break;
            case R.id.lvju_notice_line:
            case R.id.lvju_xw_look_more_line:
                startActivity(new Intent(mContext, JournalismCenterActivity.class));
                break;
            case R.id.lvju_sign_line:
                //去签到
                if (judgeLogin()) return;
                startActivity(new Intent(mContext, SignInActivity.class));
                break;
            case R.id.lvju_ljyj_line:
                startActivity(new Intent(mContext, SojournTravelsActivity.class));
                break;
            case R.id.lvju_ttdz_line:
                //去代金券
                if (judgeLogin()) return;
                startActivity(new Intent(mContext, CashVoucherCentreActivity.class));
                break;
            // Both search bars open the same search screen with type "base".
            case R.id.layout_home_search_line:
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("type", "base");
                startActivity(intent);
                break;
            case R.id.lvju_search_line:
                Intent intent1 = new Intent(mContext, SearchActivity.class);
                intent1.putExtra("type", "base");
                startActivity(intent1);
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results, recognised by CaptureActivity.CAPTURE_ACTIVITY, are handled; the
        // scanned text is opened as a URL in WebViewActivity and also shown as a toast, and data
        // must carry a "result" extra when this code arrives.
        if (resultCode == CaptureActivity.CAPTURE_ACTIVITY) {
            String StringExtra = data.getExtras().getString("result");
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", StringExtra);
            startActivity(intent);
            ToastUtils.showShort(mContext, StringExtra);
        }
    }

    /**
     * Banner image URLs, kept index for index with listBanner; both are rebuilt on each successful
     * load.
     */
    private List<String> list = new ArrayList<>();
    private List<LHomeBean.DataBean.BannerBean> listBanner = new ArrayList<>();

    /**
     * Shows the loading dialog, dismissing any dialog already showing first, and requests the
     * index with the stored user id. Because the default here is 0, while judgeLogin uses -1, a
     * user who is not logged in is sent as "user_id"="0".
     */
    public void getHomeData() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        HttpUtils.getP(mContext, UrlConstant.LJ_INDEX_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int data) {
                // A null refreshLayout means the bound views no longer exist, so the late response
                // is dropped before any view is touched.
                if (refreshLayout == null) {
                    return;
                }
                loadingDialog.dismiss();
                // Ends whichever refresh or load-more is active so the header or footer stops
                // spinning.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                LogUtil.i(response);
                Gson gson = GsonSingle.getGson();
                lHomeBean = gson.fromJson(response, LHomeBean.class);
                // Only msgCode "1000" updates the screen; any other code just closes the dialog
                // and the refresh indicator above.
                if (lHomeBean.getMsgCode().equals("1000")) {

                    //banner取值

                    if (lHomeBean.getData() != null) {
                        // Clearing first makes a refresh replace the banners instead of appending
                        // duplicates.
                        listBanner.clear();
                        list.clear();
                        for (int i = 0; i < lHomeBean.getData().getBanner().size(); i++) {
                            listBanner.add(lHomeBean.getData().getBanner().get(i));
                        }
                        // Extracts one URL per banner, so three banners give three URLs in the
                        // same order.
                        for (int i = 0; i < listBanner.size(); i++) {
                            list.add(listBanner.get(i).getImg_url());
                        }
                        // The banner is reconfigured and restarted on every load, switching images
                        // every 2000 ms.
                        lvjuBanner.setImageLoader(new GlideImageLoader());
                        lvjuBanner.setImages(list);
                        lvjuBanner.setIndicatorGravity(BannerConfig.CENTER);
                        lvjuBanner.setDelayTime(2000);
                        lvjuBanner.start();
                    } else {
                        ToastUtils.showShort(mContext, "加载失败，请稍后重试");
                    }


                    //广告
                    if (lHomeBean.getData() != null && lHomeBean.getData().getAd().size() > 0) {
                        if (lHomeBean.getData().getAd().size() >= 1) {
                            // Views are null-checked in case they were unbound while the request
                            // was in flight.
                            if (lvjuAdvertisementOneIcon != null) {
                                GlideManager.getsInstance().loadImageView(mContext, lHomeBean.getData().getAd().get(0).getCoverimg(), lvjuAdvertisementOneIcon);
                            }
                        } else if (lHomeBean.getData() == null) {
                            ToastUtils.showShort(mContext, "网络异常，请稍后重试");
                        } else {
                            ToastUtils.showShort(mContext, "加载失败，请稍后重试");
                        }
                        if (lHomeBean.getData().getAd().size() >= 2) {
                            if (lvjuAdvertisementTwoIcon != null) {
                                GlideManager.getsInstance().loadImageView(mContext, lHomeBean.getData().getAd().get(1).getCoverimg(), lvjuAdvertisementTwoIcon);
                            }
                        } else if (lHomeBean.getData().getAd() == null) {
                            ToastUtils.showShort(mContext, "网络异常，请稍后重试");
                        } else {
                            ToastUtils.showShort(mContext, "加载失败，请稍后重试");
                        }
                        if (lHomeBean.getData().getAd().size() == 3) {
                            if (lvjuAdvertisementThreeIcon != null) {
                                GlideManager.getsInstance().loadImageView(mContext, lHomeBean.getData().getAd().get(2).getCoverimg(), lvjuAdvertisementThreeIcon);
                            }
                        } else if (lHomeBean.getData().getAd() == null) {
                            ToastUtils.showShort(mContext, "网络异常，请稍后重试");
                        } else {
                            ToastUtils.showShort(mContext, "加载失败，请稍后重试");
                        }
                    } else if (lHomeBean.getData() == null) {
                        ToastUtils.showShort(mContext, "网络异常，请稍后重试");
                    } else {
                        ToastUtils.showShort(mContext, "加载失败，请稍后重试");
                    }


                    //消息通知
                    if (lHomeBean.getData() != null) {
                        titleList.clear();
                        titleLists.clear();
                        for (LHomeBean.DataBean.NewBean bean : lHomeBean.getData().getNewX()) {
                            titleList.add(bean.getTitle());
                        }
                        if (noticeText != null) {
                            noticeText.setTextList(titleList);
                        }
                        for (LHomeBean.DataBean.NewBean bean : lHomeBean.getData().getNewX()) {
                            titleLists.add(bean.getIntroduction());
                        }
                        if (noticeTextTwo != null) {
                            noticeTextTwo.setTextList(titleLists);
                        }
                    } else {
                        ToastUtils.showShort(getContext(), "加载失败，请稍后重试");
                    }


                    //热门基地列表数据取值
                    if (lHomeBean != null && lHomeBean.getData() != null) {
                        // On the first page the cached list is cleared and page reset, then the
                        // adapter receives the response's base list in full.
                        if (requestPage == 1) {
                            hotlist.clear();
                            page = 1;
                        }
                        hotBaseAdapter.setData(lHomeBean.getData().getBase());
                    } else {
                        ToastUtils.showShort(getContext(), "加载失败，请稍后重试");
                    }

                    //猜你喜欢列表数据取值
                    if (lHomeBean != null && lHomeBean.getData() != null) {
                        // Same first-page handling as the hot-base list, applied to the "like"
                        // list.
                        if (requestPage == 1) {
                            likelist.clear();
                            page = 1;
                        }
                        lvLikeAdapter.setData(lHomeBean.getData().getLike());
                    } else {
                        ToastUtils.showShort(getContext(), "加载失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onFailureListener(String message) {
                if (refreshLayout == null) {
                    return;
                }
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

    /**
     * 广告点击跳转
     *
     * @param data
     * @param position
     */
    public void goToADDetails(LHomeBean data, int position) {
        if (data.getData().getAd().get(position).getType() == 1) {
            Intent intent = new Intent(mContext, BaseDetailsActivity.class);
            intent.putExtra("base_id", data.getData().getAd().get(position).getView_id() + "");
            startActivity(intent);
        } else if (data.getData().getAd().get(position).getType() == 2) {
            Intent intent = new Intent(mContext, RelatedProductsDetailsActivity.class);
            intent.putExtra("meal_id", data.getData().getAd().get(position).getView_id() + "");
            startActivity(intent);
        } else if (data.getData().getAd().get(position).getType() == 3) {
            Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
            intent.putExtra("id", data.getData().getAd().get(position).getView_id() + "");
            startActivity(intent);
        } else if (data.getData().getAd().get(position).getType() == 4) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", data.getData().getAd().get(position).getJump_url() + "");
            startActivity(intent);
        }
    }

    /**
     * 判断是否登录
     */
    private boolean judgeLogin() {
        // A stored id of -1, the default, means no login; the method then starts the login screen
        // and returns true so that callers stop.
        int id = SharedPrefsUtil.getValue(mContext, "id", -1);
        if (id == -1) {
            startActivity(new Intent(mContext, PhoneLoginActivity.class));
            return true;
        }
        return false;
    }
}
