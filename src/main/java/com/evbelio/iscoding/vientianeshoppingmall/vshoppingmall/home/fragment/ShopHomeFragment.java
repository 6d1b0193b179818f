/*
 * Builds the shop home screen from a single home-data request. onCreateView binds the annotated
 * views with ButterKnife and onDestroyView unbinds them. initView sets up the adapters, the fading
 * title bar and the WeChat API, and initData fetches the data and re-fetches it on
 * pull-to-refresh. getHomeData parses the JSON into HomeBean, clears every section list when
 * requestPage is 1, then refills the banner, category, ad, brand, news, hot and likes sections;
 * the hot items become GridView pages in a ViewPager whose dots onPageSelected keeps in step.
 * onViewClicked routes taps to the scanner, search, brand and other screens, and onActivityResult
 * handles the scanner's reply.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.CashVoucherCentreActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.activity.ClassificationDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.ClassifyDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.BrandActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.BrandStreetDetailActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.NewProductsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.PopularRecommendActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.ShopHomeSearchActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.HomeLikeAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.HomeNavigationAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.HotAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.MiaoShaAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.MyGridViewAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.MyViewPagerAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.NewGoodsAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.BannerBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.BrandBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.CategoryBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.HomeBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.HotBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.LikesBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.MiaoShaBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.NewBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：微店首页
 */

public class ShopHomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    //微信分享
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    /**
     * Besides its click, this image is passed to the FadingScrollView in initView as its height
     * view.
     */
    @BindView(R.id.home_sao_image)
    ImageView homeSaoImage;
    @BindView(R.id.home_new_products_icon)
    ImageView home_new_products_icon;
    @BindView(R.id.home_popular_recommend_icon)
    ImageView home_popular_recommend_icon;
    @BindView(R.id.main_banner)
    Banner banner;       //轮播图
    @BindView(R.id.sv_container)
    FadingScrollView fadingScrollView; //渐变ScrollView

    @BindView(R.id.new_products_listView)
    ListViewForScrollView newProductsListView;            //特色宝贝ListView

    @BindView(R.id.rview_you_like)
    RecyclerView rview_you_like;                         //你或许会喜欢RecyclerView

    @BindView(R.id.llayout_recy)
    AutoRelativeLayout llayout_recy;

    @BindView(R.id.recyview_Navigation)
    RecyclerView recyview_Navigation;                    //中部导航RecyclerView

    @BindView(R.id.sbar_title)
    StatusBarHeightView sbar_title;                     //顶部输入框

    @BindView(R.id.home_news)
    ImageView homeNews;

    /**
     * Overwritten with a new NewProductsActivity intent on each "more" click in the new-products
     * section.
     */
    private Intent intent;       //跳转到新品页
    /**
     * Created in initData and shared by all four brand clicks; each click replaces its "code"
     * extra and its target class before starting it.
     */
    private Intent intent1;
    //品牌街
    @BindView(R.id.brand_one_icon)
    ImageView brandOneIcon;
    @BindView(R.id.brand_two_icon)
    ImageView brandTwoIcon;
    @BindView(R.id.brand_three_icon)
    ImageView brandThreeIcon;
    @BindView(R.id.brand_four_icon)
    ImageView brandFourIcon;
    //秒杀
    Unbinder unbinder1;
    @BindView(R.id.tv_miaosha_shi)
    TextView tvMiaoshaShi;
    @BindView(R.id.tv_miaosha_minter)
    TextView tvMiaoshaMinter;
    @BindView(R.id.tv_miaosha_second)
    TextView tvMiaoshaSecond;
    @BindView(R.id.gview_miaosha_second)
    NoScrollGridView gviewMiaoshaSecond;
    @BindView(R.id.home_popular_recommend_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.popular_recommend_points_line)
    ViewGroup points;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * getHomeData resets this to 1 whenever it loads the first page.
     */
    protected int page = 1; // 分页下标值，默认为1
    /**
     * getHomeData empties every section list only when this equals 1, and the refresh listener
     * sets it to 1. With any other value, new data is appended after the old.
     */
    protected int requestPage = page;

    // 加载框
    private LoadingDialog loadingDialog;
    //首页数据
    HomeBean homeBean;
    //品牌街URL item数据
    List<BrandBean> rList = new ArrayList<>();
    //秒杀数据
    List<MiaoShaBean> mList = new ArrayList<>();
    //资讯URL item数据
    List<NewBean> nList = new ArrayList<>();
    // 人气推荐URL item数据
    List<HotBean> pList = new ArrayList<>();
    List<HotBean> pTwoList = new ArrayList<>();
    List<HotBean> pThreeList = new ArrayList<>();

    List<HotBean> zwList = new ArrayList<>();

    //你或许会喜欢URL item数据
    List<LikesBean> gList = new ArrayList<>();
    //首页中部分类显示URL item数据
    List<CategoryBean> caList = new ArrayList<>();
    //广告轮播图数据
    private List<String> list = new ArrayList<>();
    /**
     * Holds the parsed banner beans; list receives each bean's img_url in the same order and is
     * what the Banner displays.
     */
    private List<BannerBean> listBanner = new ArrayList<>();
    //秒杀GridView适配器
    MiaoShaAdapter miaoShaAdapter;
    //资讯ListView适配器
    NewGoodsAdapter newGoodsAdapter;
    //猜你喜欢适配器
    HomeLikeAdapter homeLikeAdapter;
    //热门推荐
    HotAdapter hotAdapter;
    //中部分类
    HomeNavigationAdapter homeNavigationAdapter;

    /**
     * One dot per ViewPager page, rebuilt by initGridView and indexed by page position in
     * setImageBackground.
     */
    private ImageView[] ivPoints;  //小圆点图片的集合
    /**
     * Set in initGridView as the ceiling of pList.size() / mPageSize, so a part-filled last page
     * still counts.
     */
    private int totalPage; //总的页数
    /**
     * Hot items per GridView page. For example, 5 hot items padded to 6 entries give 6 / 3 = 2
     * full pages.
     */
    private int mPageSize = 3; //每页显示的最大的数量
    /**
     * Replaced with a fresh list on each initGridView call, so pages from an earlier load are not
     * kept.
     */
    private List<View> mViews = new ArrayList<>(); //GridView作为一个View对象添加到ViewPager集合中
    /**
     * Updated only by onPageSelected.
     */
    private int currentPage; //当前页
    private int mTargetScene = 0;
    private int mTargetScenes = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initView(View view) {
        super.initView(view);

        // A single dialog for the fragment's lifetime; getHomeData shows and dismisses this same
        // instance on every request.
        loadingDialog = new LoadingDialog(mContext);

        // The third argument asks the WeChat SDK to check the app signature; registerApp then
        // registers APP_ID with the WeChat client.
        api = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
        api.registerApp(APP_ID);

        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();

        // The title bar starts fully transparent (alpha 0) and is handed to the FadingScrollView
        // together with the scan image.
        sbar_title.setAlpha(0f);
        fadingScrollView.setFadingView(sbar_title);
        fadingScrollView.setFadingHeightView(homeSaoImage);

        newGoodsAdapter = new NewGoodsAdapter(mContext);      //资讯ListView
        newProductsListView.setAdapter(newGoodsAdapter);

        // Two-column vertical grid. With nested scrolling off, the outer FadingScrollView handles
        // the scroll instead of the RecyclerView.
        rview_you_like.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));  //猜你喜欢都gridlayout布局管理
        homeLikeAdapter = new HomeLikeAdapter(mContext);      //猜你喜欢适配器
        rview_you_like.setAdapter(homeLikeAdapter);         //设置适配器
        rview_you_like.setNestedScrollingEnabled(false);//设置禁止滚动

        // 主页广告
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        // The category strip scrolls sideways; HomeNavigationAdapter gets its data later from
        // getHomeData through setBeanList.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeNavigationAdapter = new HomeNavigationAdapter(mContext);
        recyview_Navigation.setLayoutManager(manager);
        recyview_Navigation.setAdapter(homeNavigationAdapter);
    }

    /**
     * Starts the first request before the refresh listener is attached. It must run before any
     * brand click, because those clicks reuse intent1, which is created here.
     */
    @Override
    protected void initData() {
        //获取主页面全部数据
        getHomeData();

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Setting page 1 makes getHomeData empty every list first, so a refresh replaces
                // the sections instead of adding copies to them.
                requestPage = 1; // 页码数请求为1
                getHomeData();           //下拉刷新数据请求
            }
        });

        intent1 = new Intent();
    }

    //首页点击事件
    @OnClick({R.id.home_sao_image, R.id.home_search_line, R.id.home_new_products_icon, R.id.home_news, R.id.layout_home_search_line,
            R.id.home_popular_recommend_icon, R.id.brand_one_icon, R.id.brand_two_icon, R.id.brand_three_icon, R.id.iv_home_sao_image,
            R.id.brand_four_icon, R.id.home_new_products_more_line, R.id.home_brand_more_line, R.id.iv_home_news})
    public void onViewClicked(View view) {

        // Both scan buttons, and both search bars, lead to the same screen, and the two "not open"
        // news buttons show the same toast.
        switch (view.getId()) {
            case R.id.home_sao_image:  //扫一扫扫码
                Intent sao = new Intent(mContext, CaptureActivity.class);
                // Request code 0. onActivityResult tests only the result code, so it does not look
                // at this value.
                startActivityForResult(sao, 0);
                break;
            case R.id.iv_home_sao_image:  //一开始扫一扫扫码
                Intent Iv_sao = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(Iv_sao, 0);
                break;
            case R.id.home_search_line: //点击顶部搜索
                startActivity(new Intent(mContext, ShopHomeSearchActivity.class));
                break;
            case R.id.home_new_products_icon://首页新品馆
                // judgeLogin opens the login screen itself when no user id is stored, so returning
                // here just skips opening the page.
                if (judgeLogin()) {
                    return;
                }
                Intent intent_new_products = new Intent(mContext, PopularRecommendActivity.class);
                startActivity(intent_new_products);
                break;
            case R.id.layout_home_search_line: //点击顶部搜索
                startActivity(new Intent(mContext, ShopHomeSearchActivity.class));
                break;
            case R.id.home_popular_recommend_icon: //首页人气推荐
                // The popular-recommend icon opens the cash-voucher centre, while the new-products
                // icon above opens PopularRecommendActivity.
                Intent intent_popular_recommend = new Intent(mContext, CashVoucherCentreActivity.class);
                startActivity(intent_popular_recommend);
                break;
            case R.id.home_news:  //资讯
                ToastUtils.showShort(mContext, "该功能暂未开放!");
                break;
            case R.id.home_new_products_more_line:   //新品馆更多
                intent = new Intent(mContext, NewProductsActivity.class);
                startActivity(intent);
                break;
            case R.id.home_brand_more_line:    //品牌街更多
                startActivity(new Intent(mContext, BrandActivity.class));
                break;


            // A brand click does nothing until rList holds that brand's entry, and the images are
            // only loaded once it holds four. The same intent1 is reused for every click, and
            // putExtra replaces the previous "code" value.
            case R.id.brand_one_icon: //品牌街第一个图片
                if (rList.size() < 1) {
                    break;
                }
                // Concatenating with "" sends the view id as a String extra, whatever its numeric
                // type is.
                intent1.putExtra("code", rList.get(0).getView_id() + "");
                intent1.setClass(mContext, BrandStreetDetailActivity.class);
                startActivity(intent1);
                break;
            case R.id.brand_two_icon: //品牌街第二个图片
                if (rList.size() < 2) {
                    break;
                }
                intent1.putExtra("code", rList.get(1).getView_id() + "");
                intent1.setClass(mContext, BrandStreetDetailActivity.class);
                startActivity(intent1);
                break;
            case R.id.brand_three_icon:   //品牌街第三个图片
                if (rList.size() < 3) {
                    break;
                }
                intent1.putExtra("code", rList.get(2).getView_id() + "");
                intent1.setClass(mContext, BrandStreetDetailActivity.class);
                startActivity(intent1);
                break;
            case R.id.brand_four_icon:   //品牌街第四个图片
                if (rList.size() < 4) {
                    break;
                }
                intent1.putExtra("code", rList.get(3).getView_id() + "");
                intent1.setClass(mContext, BrandStreetDetailActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_home_news:
                ToastUtils.showShort(mContext, "该功能暂未开放!");
                break;
            default:
                break;
        }
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Runs when CaptureActivity finishes after a scan button started it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果返回 判断扫描的码
        if (resultCode == CaptureActivity.CAPTURE_ACTIVITY) {
            Bundle b = data.getExtras();       //data为B中回传的Intent
            // The scanned text comes back under the "result" extra.
            String result = b.getString("result");
            // Only http or https text opens the in-app web view; in every case the raw text is
            // then shown in a toast.
            if (isWebUrl(result)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", result);
                startActivity(intent);
            }
            ToastUtils.showShort(mContext, result);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Called from initData and from each pull-to-refresh. The result goes into the shared lists,
     * and requestPage decides whether they are emptied first.
     */
    public void getHomeData() {
        // 显示加载框
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        HttpUtils.get(mContext, UrlConstant.SHOP_HOME_URL, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                // Every outcome, whether success, non-200 or failure, dismisses the dialog and,
                // while the views are bound, ends any refresh or load-more, so the pull header
                // never stays spinning.
                loadingDialog.dismiss();
                // ButterKnife's unbind in onDestroyView nulls the bound fields, so a reply that
                // arrives after the view is gone stops here.
                if (refreshLayout == null) {
                    return;
                }
                // 刷新完毕，关闭刷新
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                LogUtil.i(result);
                // Only HTTP 200 bodies are parsed; any other status ends the refresh and shows an
                // error toast.
                if (statusCode == 200) {
                    //请求数据成功
                    Gson gson = GsonSingle.getGson();
                    // Parses with the shared Gson instance. If data is null, nothing below runs
                    // and every list keeps its previous contents.
                    homeBean = gson.fromJson(result, HomeBean.class);
                    if (homeBean.getData() != null) {
                        // 判断是否第一页请求，第一页则清空HomeListItem数据
                        if (requestPage == 1) {
                            //清空轮播图数据
                            listBanner.clear();
                            //清空品牌街数据
                            rList.clear();
                            //清空资讯数据
                            nList.clear();
                            //清空人气推荐数据
                            pList.clear();
                            //第一个人气推荐
                            pTwoList.clear();
                            //第二个人气推荐
                            pThreeList.clear();

                            zwList.clear();
                            //清空你或许会喜欢数据
                            gList.clear();
                            //清空广告小轮播图数据
                            list.clear();
                            //清空首页部分分类数据
                            caList.clear();
                            // Returns the paging index to its start along with the cleared lists.
                            page = 1;
                        }
                        /*===========广告轮播图==========*/
                        if (homeBean.getData().getBanner() != null) {
                            //添加数据
                            for (int i = 0; i < homeBean.getData().getBanner().size(); i++) {
                                // Banner beans are copied one by one in server order.
                                listBanner.add(homeBean.getData().getBanner().get(i));
                            }
                            //添加轮播图图片数据
                            for (int i = 0; i < listBanner.size(); i++) {
                                // On a first-page load, list was emptied above, so it ends up with
                                // exactly one URL per banner bean.
                                list.add(listBanner.get(i).getImg_url());
                            }
                            //广告图片加载
                            banner.setImageLoader(new GlideImageLoader());
                            //设置图片集合
                            banner.setImages(list);
                            //设置指示器位置
                            banner.setIndicatorGravity(6);
                            //设置轮播时间
                            banner.setDelayTime(2000);
                            //banner设置方法全部调用完毕时最后调用
                            banner.start();
                        } else {

                            ToastUtils.showShort(mContext, "");
                        }

                        /*===========中显示部分分类展示==========*/
                        if (homeBean.getData().getCategory() != null) {
                            // Categories are appended to caList, then the whole list is handed to
                            // the horizontal navigation adapter.
                            for (int i = 0; i < homeBean.getData().getCategory().size(); i++) {
                                caList.add(homeBean.getData().getCategory().get(i));
                            }
                            //初始化首页执行分类适配器
                            homeNavigationAdapter.setBeanList(caList);
                        } else {
                            ToastUtils.showShort(mContext, "");
                        }

                        /*===========显示前2个广告图片==========*/
                        if (homeBean.getData().getAd() != null) {
                            // The first ad fills the new-products icon and the second fills the
                            // popular-recommend icon; with fewer ads, the missing icons keep
                            // whatever they showed before.
                            if(homeBean.getData().getAd().size()>=1){
                                GlideManager.getsInstance().loadImageView(mContext, homeBean.getData().getAd().get(0).getCoverimg(), home_new_products_icon);
                            }
                            if(homeBean.getData().getAd().size()>=2){
                                GlideManager.getsInstance().loadImageView(mContext, homeBean.getData().getAd().get(1).getCoverimg(), home_popular_recommend_icon);
                            }

                        } else {

                            ToastUtils.showShort(mContext, "");
                        }

                        /*===========品牌街数据==========*/
                        if (homeBean.getData().getBrand() != null) {
                            //添加数据
                            for (int i = 0; i < homeBean.getData().getBrand().size(); i++) {
                                rList.add(homeBean.getData().getBrand().get(i));
                            }
                            // The four brand images load only when there are at least four brands.
                            // With three brands none are loaded, although taps on the first three
                            // still open their detail pages.
                            if (rList.size() >= 4) {
                                GlideManager.getsInstance().loadImageView(mContext, rList.get(0).getCoverimg(), brandOneIcon);
                                GlideManager.getsInstance().loadImageView(mContext, rList.get(1).getCoverimg(), brandTwoIcon);
                                GlideManager.getsInstance().loadImageView(mContext, rList.get(2).getCoverimg(), brandThreeIcon);
                                GlideManager.getsInstance().loadImageView(mContext, rList.get(3).getCoverimg(), brandFourIcon);
                            }
                        } else {

                            ToastUtils.showShort(mContext, "");
                        }


                        /*===========资讯数据==========*/
                        if (homeBean.getData().getNews() != null) {
                            //添加数据
                            for (int i = 0; i < homeBean.getData().getNews().size(); i++) {
                                // News items are appended to nList, which is passed whole to the
                                // ListView adapter.
                                nList.add(homeBean.getData().getNews().get(i));
                            }

                            //设置资讯数据
                            newGoodsAdapter.setData(nList);
                        } else {

                            ToastUtils.showShort(mContext, "");
                        }

                        /*===========热门推荐数据==========*/
                        if (homeBean.getData().getHot() != null) {
                            // An empty hot list skips initGridView, so the ViewPager keeps the
                            // pages it built before.
                            if (homeBean.getData().getHot().size() != 0) {
                                //添加数据，末尾再补上第一条
                                for (int i = 0; i < homeBean.getData().getHot().size() + 1; i++) {
                                    if (i < homeBean.getData().getHot().size()) {
                                        pList.add(homeBean.getData().getHot().get(i));
                                    } else {
                                        pList.add(homeBean.getData().getHot().get(0));
                                    }
                                }

                                // Rebuilds every pager page and dot from the current pList.
                                initGridView();
                            }

                        } else {

                            ToastUtils.showShort(mContext, "");
                        }

                        /*===========你或许会喜欢数据==========*/
                        if (homeBean.getData().getLikes() != null) {
                            //添加数据
                            for (int i = 0; i < homeBean.getData().getLikes().size(); i++) {
                                gList.add(homeBean.getData().getLikes().get(i));
                            }
                            // Likes are appended to gList and handed whole to the two-column grid
                            // adapter.
                            homeLikeAdapter.setData(gList);
                        } else {

                            ToastUtils.showShort(mContext, "");
                        }

                    }
                    //获取失败请求
                } else {
                    // Non-200 branch: it ends the dialog and refresh the same way as the success
                    // path, then shows an error toast.
                    loadingDialog.dismiss();
                    // 刷新完毕，关闭刷新
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMore();
                    }
                    ToastUtils.showShort(mContext, "请求数据出错!");
                }
            }

            @Override
            public void onFailureListener(String result) {
                // Network failure: the dialog and refresh state are closed, with no toast, and the
                // lists are left as they were.
                loadingDialog.dismiss();
                if (refreshLayout == null) {
                    return;
                }
                // 刷新完毕，关闭刷新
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the inflated layout; the Unbinder is
        // kept for onDestroyView.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the network callbacks test refreshLayout
        // for null.
        unbinder1.unbind();
    }


    /**
     * Splits pList into pages of mPageSize items, each a GridView inside the ViewPager, and builds
     * one indicator dot per page with the first one highlighted.
     */
    private void initGridView() {

        LayoutInflater inflater = LayoutInflater.from(mContext);

        //总的页数
        totalPage = (int) Math.ceil(pList.size() * 1.0 / mPageSize);

        mViews = new ArrayList<>();

        for (int i = 0; i < totalPage; i++) {
            // Inflating with the ViewPager as parent but attachToRoot false gives the GridView
            // proper layout params without adding it to the pager.
            GridView gridView = (GridView) inflater.inflate(R.layout.item_home_gridview, mViewPager, false);
            // Each page adapter gets the whole pList together with its page index i and the page
            // size.
            gridView.setAdapter(new MyGridViewAdapter(mContext, pList, i, mPageSize));
            mViews.add(gridView);
        }
        // A new pager adapter replaces the old pages wholesale on every rebuild.
        mViewPager.setAdapter(new MyViewPagerAdapter(mViews));
        // 手动配置指示器
        ivPoints = new ImageView[totalPage];
        // Old dots are removed first, so a refresh does not pile up duplicate indicators.
        points.removeAllViews();
        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(mContext);
            // These 10x10 params are replaced by the wrap-content params passed to addView below.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));

            // Page 0 starts selected, matching the pager's initial position.
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.btn_hengone_nor);
            } else {
                imageView.setBackgroundResource(R.mipmap.btn_hengtwo_nor);
            }
            ivPoints[i] = imageView;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 20;
            points.addView(imageView, layoutParams);
        }
        // Registers this fragment as the page-change listener, so onPageSelected moves the
        // highlighted dot.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * 更新底部小圆点，选中页高亮
     *
     * @param position
     */
    private void setImageBackground(int position) {
        // ivPoints and the pager pages both have totalPage entries, so index i here is the same
        // page as pager position i.
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == position) {
                ivPoints[i].setBackgroundResource(R.mipmap.btn_hengone_nor);
            } else {
                ivPoints[i].setBackgroundResource(R.mipmap.btn_hengtwo_nor);
            }
        }
    }


    // 实现OnPageChangeListener接口的三个方法
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Highlights the dot for the page just selected and records it as currentPage.
        setImageBackground(i);
        currentPage = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }


    /**
     * Posts the category code, sent as a string, and its name. On a SUCCESS msgCode it opens
     * ClassificationDetailsActivity with the name, the second-level category list and type "0";
     * any other code shows a failure toast, and a network failure is only logged.
     */
    private void classiflyData(int code, final String name) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code + "");
        params.put("name", name);
        HttpUtils.post(mContext, UrlConstant.CATEGORY_DETAIL_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                LogUtil.i(result);
                Gson gson = GsonSingle.getGson();
                ClassifyDetailsBean classifyDetailsBean = gson.fromJson(result, ClassifyDetailsBean.class);
                if (classifyDetailsBean.getMsgCode() == UrlConstant.SUCCESS) {
                    Intent intent = new Intent(mContext, ClassificationDetailsActivity.class);
                    //传递参数， 商品/二级分类
                    intent.putExtra("name", name);
                    // The Serializable cast succeeds only if the list Gson produced implements
                    // Serializable.
                    intent.putExtra("list", (Serializable) classifyDetailsBean.getData().getSecond_category());
                    intent.putExtra("type", "0");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, "获取详情数据失败,请检查网络！");
                }

            }

            @Override
            public void onFailureListener(String result) {
                LogUtil.e(result);
            }
        });

    }

    // 判断是否已登录
    private boolean judgeLogin() {
        // A stored "id" of -1, the default used when none is saved, means the user is not logged
        // in; the login screen is opened and true tells the caller to stop.
        if (SharedPrefsUtil.getValue(mContext, "id", -1)
                == -1) { // 未登录,跳转登录页
            Intent intent = new Intent(mContext, PhoneLoginActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

}
