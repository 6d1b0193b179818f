/*
 * Shows the details page for one base, whose id comes from the "base_id" intent extra. getData
 * posts that id and the stored user id, and on a "1000" reply setActivityInfo stacks six section
 * views into the scroll container and builds a matching tab bar. Tabs and scrolling stay in sync
 * through anchorList and the isScroll flag: tapping a tab scrolls to its section, and a user's
 * scroll moves the tab indicator. The same stored bean holds the collect state that the collect
 * button reads and flips. Sharing chains two requests before handing the share data to the WeChat
 * share helper.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.SharePopWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.common.WeChatShareUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.BaseDetailsActivityBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview.BaseView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview.CustomScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview.GoodsView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview.LikeView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview.PeripheryView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview.ServiceView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview.TopView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.ShareBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingDelBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the scroll view's top, center and bottom listener, so scroll position also decides
 * whether the tab bar is shown.
 */
public class BaseDetailsActivity extends BaseActivity implements CustomScrollView.ISmartScrollChangedListener {
    /**
     * Bound and given its click handler by BaseDetailsActivity_ViewBinding.
     */
    @BindView(R.id.base_detail_iv_collect)
    ImageView base_detail_iv_collect;
    /**
     * True while the tab bar is hidden after reaching the top, so onScrolledToCenter shows it only
     * once per return from the top.
     */
    boolean isVisible = true;
    /**
     * Set only by a successful getData response; the collect button returns early while it is
     * null.
     */
    BaseDetailsActivityBean baseDetailsActivityBean;
    private LinearLayout container;
    private CustomScrollView scrollView;
    private TabLayout tabLayout;
    private LoadingDialog loadingDialog;
    private List<String> surveyImgsUrl = new ArrayList<>();
    private List<String> serviceImgsUrl = new ArrayList<>();
    /**
     * Index i of these labels matches index i of anchorList, because setActivityInfo adds exactly
     * six sections in this order.
     */
    private String[] tabTxt = {"回到顶部", "相关产品", "基地概况", "服务设施", "周边景区", "猜你喜欢"};
    private List<LinearLayout> anchorList = new ArrayList<>();
    /**
     * Last section index given to the tab indicator, so repeated scroll events for the same
     * section don't move it again.
     */
    private int lastPos = 0;
    /**
     * True when scroll events come from the user, so onScrollChanged may update the tab; a tab tap
     * clears it so its own smooth scroll doesn't drive the indicator through the sections it
     * passes.
     */
    private boolean isScroll;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        // The tab bar starts hidden and only appears once onScrolledToCenter fires.
        super.initView();
        loadingDialog = new LoadingDialog(this);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        scrollView.setFadingEdgeLength(0);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        container = (LinearLayout) findViewById(R.id.container);
        scrollView.setScanScrollChangedListener(this);
        tabLayout.setVisibility(View.GONE);

    }

    @Override
    public void initData() {

        // The only step here; every section view is built later in the response callback of this
        // request.
        getData();

    }

    private void initToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

        }
        //透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and higher, the status bar is made translucent so content can draw behind
            // it.
            getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

    }

    /**
     * Builds the page once the response is parsed: collects survey and service image URLs, creates
     * the six section views, adds each to the container and to anchorList in tab order, then adds
     * the tabs and the listeners that link tabs to scrolling.
     */
    private void setActivityInfo(BaseDetailsActivityBean baseDetailsActivityBean) {
        // Results are appended to fields that are not cleared first, so the lists hold whatever
        // they already contained plus this response.
        for (int i = 0; i < baseDetailsActivityBean.getData().getSurvey().size(); i++) {
            surveyImgsUrl.add(baseDetailsActivityBean.getData().getSurvey().get(i).getImg_url());
        }
        LogUtil.e(surveyImgsUrl.size());
        for (int i = 0; i < baseDetailsActivityBean.getData().getService().size(); i++) {
            serviceImgsUrl.add(baseDetailsActivityBean.getData().getService().get(i).getImg_url());
        }
        LogUtil.e(serviceImgsUrl.size());
        TopView topView = new TopView(mContext);
        topView.setData(baseDetailsActivityBean);
        topView.setBaseId(getIntent().getStringExtra("base_id"));

        GoodsView goodsView = new GoodsView(this);
        goodsView.setData(baseDetailsActivityBean.getData().getMeal().getData());
        BaseView baseView = new BaseView(this);
        baseView.setData(surveyImgsUrl);
        ServiceView serviceView = new ServiceView(this);
        serviceView.setData(serviceImgsUrl);
        PeripheryView peripheryView = new PeripheryView(this);
        peripheryView.setData(baseDetailsActivityBean);
        LikeView likeView = new LikeView(this);
        likeView.setData(baseDetailsActivityBean);

        container.addView(topView);
        anchorList.add(topView);
        container.addView(goodsView);
        anchorList.add(goodsView);
        container.addView(baseView);
        anchorList.add(baseView);
        container.addView(serviceView);
        anchorList.add(serviceView);
        container.addView(peripheryView);
        anchorList.add(peripheryView);
        container.addView(likeView);
        anchorList.add(likeView);
        // One tab per label; the tab count therefore equals anchorList's size only while both hold
        // six entries.
        for (int i = 0; i < tabTxt.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing isScroll keeps the scroll callback from changing the tab while this
                // scroll runs; the next touch-down sets it again.
                isScroll = false;
                int position = tab.getPosition();
                // getTop is the section's offset inside the container, which is the scroll target,
                // e.g. a section at 1500 px scrolls to y = 1500.
                int top = anchorList.get(position).getTop();
                scrollView.smoothScrollTo(0, top);
                LogUtil.i("点击了第几个==" + position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselect scrolls back to the section like a selection, then sets the indicator
                // directly with setScrollPosition.
                isScroll = true;
                int position = tab.getPosition();
                int top = anchorList.get(position).getTop();
                scrollView.smoothScrollTo(0, top);
                LogUtil.i("重复点击了第几个==" + position);
                tabLayout.setScrollPosition(position, 0, true);
            }
        });

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Any touch-down marks the following scroll as user-driven; returning false
                    // leaves the touch to the scroll view's own handling.
                    isScroll = true;
                }
                return false;
            }
        });


        // While the user scrolls, highlight the tab of the section currently at the top
        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                if (isScroll) {
                    // Scans from the last section up and takes the first whose top, less 10 px, is
                    // above y; with tops 0, 800 and 1500, y = 900 gives index 1, since 900 > 790
                    // but not > 1490.
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        if (y > anchorList.get(i).getTop() - 10) {
                            setScrollPos(i);
                            return;
                        }
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_details;
    }


    @OnClick({R.id.base_detail_iv_back, R.id.base_detail_iv_share, R.id.base_detail_iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_detail_iv_back:
                finish();
                break;
            case R.id.base_detail_iv_collect:
                // judgeLogin opens the login screen when no user id is stored, and the click then
                // ends here.
                if (judgeLogin()) return;
                if (baseDetailsActivityBean == null || baseDetailsActivityBean.getData() == null) return;
                // An is_collect of 1 means already collected, so the click cancels; any other
                // value adds.
                if (baseDetailsActivityBean.getData().getIs_collect() == 1) {
                    addCollectCard(UrlConstant.COLLECT_CANCEl_URL);
                } else {
                    addCollectCard(UrlConstant.COLLECT_ADD_URL);
                }

                break;
            case R.id.base_detail_iv_share:
                SharePopWindow sharePopWindow = new SharePopWindow(mContext);
                sharePopWindow.showAll(mContext, view);
                // Each share option closes the shared popup window and then starts shareApp with
                // its own type: 2 for this row, 1 for the friend row.
                sharePopWindow.wechatCircleLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharePopWindow.popupWindow.dismiss();
                        shareApp(2);
                    }
                });
                sharePopWindow.wechatFriendLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharePopWindow.popupWindow.dismiss();
                        shareApp(1);
                    }
                });
                break;
        }
    }

    /**
     * Requests the share URL, title, text and image for this base; a "1000" reply hands them to
     * WeChatShareUtils with the type chosen in the popup, anything else shows the reply's message.
     */
    public void getShareData(final int type) {
        // Dismissing and showing again leaves a single visible dialog even if an earlier request
        // left it open; both callbacks dismiss it.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("base_id"));
        map.put("type", "1");
        HttpUtils.getP(mContext, UrlConstant.SHARE_APP_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                ShareBean bean = gson.fromJson(result, ShareBean.class);
                if (bean.getMsgCode().equals("1000")) {
                    new WeChatShareUtils(mContext).shareUrl(type, mContext, bean.getData().getShare_url(), bean.getData().getShare_title(), bean.getData().getShare_content(), bean.getData().getShare_img());
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * First request of the share chain; only an HTTP 200 reply goes on to getShareData, and a
     * failure is just logged.
     */
    private void shareApp(final int type) {
        Map map = new HashMap();
        // The stored user id defaults to 0 here, so a user who is not logged in sends "0".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");

        HttpUtils.getP(mContext, UrlConstant.SHARE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                if (code != 200) return;
                if (code == 200) {
                    getShareData(type);
                }
            }

            @Override
            public void onFailureListener(String result) {
                LogUtil.i(result);
            }
        });

    }

    /**
     * Loads the base details with user_id defaulting to "-1" when nobody is logged in; the reply
     * sets the collect icon from is_collect as well as building the page.
     */
    public void getData() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map map = new HashMap();
        map.put("base_id", getIntent().getStringExtra("base_id"));
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.post(mContext, UrlConstant.LJ_BASE_INFO_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                loadingDialog.dismiss();
                // A non-200 reply leaves the page empty and baseDetailsActivityBean unchanged.
                if (code != 200) return;
                Gson gson = GsonSingle.getGson();
                LogUtil.e(result);
                baseDetailsActivityBean =
                        gson.fromJson(result, BaseDetailsActivityBean.class);
                if (baseDetailsActivityBean.
                        getMsgCode().equals("1000")) {
                    setActivityInfo(baseDetailsActivityBean);
                    if (baseDetailsActivityBean.getData().getIs_collect() == 1)
                        base_detail_iv_collect.setImageResource(R.mipmap.btn_xinshixin_nor);
                    else
                        base_detail_iv_collect.setImageResource(R.mipmap.btn_huanzhu_nor);

                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Sends an add or cancel collect request for this base; the add URL takes the id as "flg_id",
     * the cancel URL as "flg_ids".
     */
    public void addCollectCard(final String url) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map map = new HashMap();
        // The branch is chosen by comparing the argument with the COLLECT_ADD_URL constant that
        // onViewClicked passes.
        if (url == UrlConstant.COLLECT_ADD_URL)
            map.put("flg_id", getIntent().getStringExtra("base_id"));
        else
            map.put("flg_ids", getIntent().getStringExtra("base_id"));
        map.put("type", "1");
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.post(mContext, url, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                loadingDialog.dismiss();
                if (code != 200) return;
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                ShoppingDelBean bean =
                        gson.fromJson(result, ShoppingDelBean.class);
                if (bean.getMsgCode().equals("1000")) {
                    // On success, the icon and the stored is_collect are updated together, to 1
                    // after add and 2 after cancel, so the next click picks the opposite request.
                    if (url == UrlConstant.COLLECT_ADD_URL) {
                        base_detail_iv_collect.setImageResource(R.mipmap.btn_xinshixin_nor);
                        baseDetailsActivityBean.getData().setIs_collect(1);

                    } else {
                        base_detail_iv_collect.setImageResource(R.mipmap.btn_huanzhu_nor);
                        baseDetailsActivityBean.getData().setIs_collect(2);
                    }
                }
                // The reply's message is shown whatever its code, once the HTTP code is 200.
                ToastUtils.showShort(mContext, bean.getMsgText());
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });

    }


    /**
     * Moves the tab indicator to section i only when it differs from the last one, e.g. scrolling
     * within section 2 calls this repeatedly but moves the indicator once.
     */
    private void setScrollPos(int i) {
        LogUtil.i("切换了第几个==" + i);
        if (lastPos != i) {
            tabLayout.setScrollPosition(i, 0, true);

        }
        lastPos = i;
    }

    private int getScreenHeight() {
        // Height of the display in pixels, from the current display metrics.
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Reads the platform "status_bar_height" dimension; returns 0 when the resource is not found.
     */
    public int getStatusBarHeight(Context context) {

        int statusBarHeight = 0;

        int resourceId = context.getResources().getIdentifier(

                "status_bar_height", "dimen", "android");

        if (resourceId > 0) {

            statusBarHeight = context.getResources()

                    .getDimensionPixelSize(resourceId);

        }

        return statusBarHeight;

    }

    @Override
    public void onScrolledToBottom() {
        LogUtil.i("onScrolledToBottom");
    }

    @Override
    public void onScrolledToTop() {
        LogUtil.i("onScrolledToTop");
        // Back at the top the tab bar hides, and isVisible lets the next scroll to the middle show
        // it again.
        tabLayout.setVisibility(View.GONE);
        isVisible = true;
    }

    @Override
    public void onScrolledToCenter() {
        LogUtil.i("onScrolledToCenter");
        if (isVisible) {
            tabLayout.setVisibility(View.VISIBLE);
            isVisible = false;
        }
    }

    /**
     * Returns true, after opening PhoneLoginActivity, when the stored id is the default -1;
     * callers stop on true.
     */
    private boolean judgeLogin() {
        if (SharedPrefsUtil.getValue(mContext, "id", -1) == -1) {
            startActivity(new Intent(mContext, PhoneLoginActivity.class));
            return true;
        }
        return false;
    }
}
