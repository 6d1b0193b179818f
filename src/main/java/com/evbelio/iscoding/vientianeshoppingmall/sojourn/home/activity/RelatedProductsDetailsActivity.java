/*
 * Shows the details of one package, loaded by the intent's "meal_id" extra and the stored user id.
 * On a "1000" reply, setActivityInfo builds six section views in the container and records each
 * one as a scroll anchor, then adds one tab per label. Selecting a tab smooth-scrolls to its
 * anchor. A scroll the user starts moves the tab indicator to the last anchor passed, and the tab
 * bar is hidden at the top and shown once the page leaves it. The footer buttons share, open a
 * support popup, toggle collect and open booking. The collect state lives in the loaded bean's
 * is_collect field, and addCollectCard keeps it in step with the icon. Sharing makes two requests
 * in sequence before handing content to WeChatShareUtils.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ContactKefuPop;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.SharePopWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity.ChoiceResourcesActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.common.WeChatShareUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.baseview.CustomScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.relatedview.CostDescriptionView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.relatedview.GoodsView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.relatedview.NotesView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.relatedview.ScenicSpotView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.relatedview.TopView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.view.relatedview.TripView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.RelatedProductsDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.ShareBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingDelBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相关产品详情页面
 */

public class RelatedProductsDetailsActivity extends BaseActivity implements CustomScrollView.ISmartScrollChangedListener {
    private CustomScrollView scrollView;
    @BindView(R.id.iv_products_detail_collect)
    ImageView iv_products_detail_collect;
    /**
     * 是否由用户手动滑动，手动滑动时才随滚动切换tab
     */
    private boolean isScroll;
    private LoadingDialog loadingDialog;
    /**
     * Null until the first response is parsed, and replaced by every later response. The collect
     * and buy clicks return early while it or its data is null.
     */
    RelatedProductsDetailsBean relatedProductsDetailsBean;

    //标记tab显示记录，默认都不显示tab
    boolean isVisible = true;


    //顶部图片
    private List<String> bannerList = new ArrayList<>();

    private TabLayout tabLayout;
    /**
     * The labels are in the same order as the anchors added in setActivityInfo, so tab i scrolls
     * to anchorList.get(i). The scroll loop indexes anchorList up to tabTxt.length, so both must
     * hold six entries.
     */
    private String[] tabTxt = {"回到顶部", "产品特色", "行程介绍", "相关景区", "费用说明", "预订须知"};
    /**
     * 几个导航锚点对应的区域，拿到区域的top值，用以点击tab时使scrollview滚动至对应的区域
     */
    private List<LinearLayout> anchorList = new ArrayList<>();

    @Override
    public void onScrolledToTop() {
        LogUtil.i("onScrolledToTop");
        // Hiding here and re-arming isVisible lets the next move away from the top show the bar
        // again.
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


    @Override
    public void onScrolledToBottom() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_details;
    }


    @Override
    protected void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        //去掉底部阴影
        scrollView.setFadingEdgeLength(0);
        //去掉上下滚动到边的阴影
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        container = (LinearLayout) findViewById(R.id.container);
        // Registering this activity is what makes the three scroll callbacks above fire.
        scrollView.setScanScrollChangedListener(this);
        // The bar starts hidden and appears only after onScrolledToCenter.
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * setActivityInfo appends the sections here, and their order sets each anchor's top value.
     */
    private LinearLayout container;

    @Override
    public void initData() {
        getData();
    }

    @OnClick({R.id.products_detail_iv_back, R.id.products_detail_iv_share, R.id.products_detail_kf_line, R.id.products_detail_collect_line, R.id.products_detail_buy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.products_detail_iv_back:
                finish();
                break;
            case R.id.products_detail_iv_share:
                SharePopWindow sharePopWindow = new SharePopWindow(mContext);
                sharePopWindow.showAll(mContext, view);
                // Each share target first dismisses the shared static popup. Moments shares with
                // type 2 and a friend share uses type 1, and shareApp passes that type through
                // unchanged.
                sharePopWindow.wechatCircleLine.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        SharePopWindow.popupWindow.dismiss();
                        shareApp(2);
                    }
                });
                sharePopWindow.wechatFriendLine.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        SharePopWindow.popupWindow.dismiss();
                        shareApp(1);
                    }
                });
                break;
            case R.id.products_detail_kf_line:
                ContactKefuPop contactKefuPop = new ContactKefuPop(mContext, "400-000-0000");
                contactKefuPop.showAll(mContext, view);
                break;
            case R.id.products_detail_collect_line:
                // When no user id is stored, judgeLogin opens the login screen and returns true,
                // so collecting stops there.
                if (judgeLogin()) {
                    return;
                }
                if (relatedProductsDetailsBean == null || relatedProductsDetailsBean.getData() == null) {
                    return;
                }
                // An is_collect of 1 means already collected, so the cancel endpoint is chosen;
                // any other value adds.
                if (relatedProductsDetailsBean.getData().getIs_collect() == 1) {
                    addCollectCard(UrlConstant.COLLECT_CANCEl_URL);
                } else {
                    addCollectCard(UrlConstant.COLLECT_ADD_URL);
                }
                break;
            case R.id.products_detail_buy_btn:
                if (relatedProductsDetailsBean == null || relatedProductsDetailsBean.getData() == null) {
                    return;
                }
                Intent buyIntent = new Intent(mContext, ChoiceResourcesActivity.class);
                // The id comes from the loaded info, not the intent, and is sent to the booking
                // screen as a string "meal_id" extra.
                buyIntent.putExtra("meal_id", relatedProductsDetailsBean.getData().getInfo().getId() + "");
                startActivity(buyIntent);
                break;
            default:
                break;
        }
    }


    /**
     * Requests share content for this meal with type "2". On msgCode "1000" it passes the url,
     * title, text and image to shareUrl with the caller's type; otherwise it toasts the server's
     * message. Dismissing before show restarts the dialog whether or not it was already up.
     */
    public void getShareData(final int type) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> maps = new HashMap<>();
        maps.put("id", getIntent().getStringExtra("meal_id"));
        maps.put("type", "2");
        HttpUtils.getP(mContext, UrlConstant.SHARE_APP_URL, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int code) {
                loadingDialog.dismiss();
                Gson mGson = GsonSingle.getGson();
                LogUtil.i(data);
                final ShareBean result = mGson.fromJson(data, ShareBean.class);
                if (result.getMsgCode().equals("1000")) {
                    WeChatShareUtils wt = new WeChatShareUtils(mContext);
                    wt.shareUrl(type, mContext, result.getData().getShare_url(),
                            result.getData().getShare_title(), result.getData().getShare_content(),
                            result.getData().getShare_img());
                } else {
                    ToastUtils.showShort(mContext, result.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Requests SHARE_URL with the stored user id, which defaults to 0 here. Only a status code of
     * 200 continues to getShareData; a failure is just logged.
     */
    private void shareApp(final int type) {
        // 微信分享
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        HttpUtils.getP(mContext, UrlConstant.SHARE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int code) {
                if (code != 200) {
                    return;
                }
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

    public void getData() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> maps = new HashMap<>();
        maps.put("meal_id", getIntent().getStringExtra("meal_id"));
        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        // This is a POST, while the two share requests use getP.
        HttpUtils.post(mContext, UrlConstant.LJ_MEAL_INFO_URL, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int code) {
                loadingDialog.dismiss();
                Gson mGson = GsonSingle.getGson();
                LogUtil.e(data);
                // The field is overwritten on each reply, so later collect and buy clicks use the
                // newest data.
                relatedProductsDetailsBean = mGson.fromJson(data, RelatedProductsDetailsBean.class);
                // Only "1000" builds the sections. Any other code shows the retry toast and leaves
                // the container empty.
                if (relatedProductsDetailsBean.getMsgCode().equals("1000")) {
                    setActivityInfo(relatedProductsDetailsBean);
                } else if (relatedProductsDetailsBean.getMsgCode().equals("") || relatedProductsDetailsBean.getMsgCode() == null) {
                    ToastUtils.showShort(mContext, "网络异常,请重试");
                } else {
                    ToastUtils.showShort(mContext, "网络异常,请重试");
                }

                // Without data there is no is_collect to read, so the icon keeps its layout
                // default.
                if (relatedProductsDetailsBean.getData() == null) {
                    return;
                }
                // This runs whatever the msgCode when data is present, so the collect icon follows
                // is_collect: 1 shows btn_dianzhan_nor, anything else btn_collect_nors.
                if (relatedProductsDetailsBean.getData().getIs_collect() == 1) {
                    iv_products_detail_collect.setImageResource(R.mipmap.btn_dianzhan_nor);
                } else {
                    iv_products_detail_collect.setImageResource(R.mipmap.btn_collect_nors);
                }

            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
                // The catch covers a failure that arrives before any reply has set the bean.
                try {
                    if (relatedProductsDetailsBean.getMsgCode().equals("") || relatedProductsDetailsBean.getMsgCode() == null) {
                        ToastUtils.showShort(mContext, "");
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the given collect URL and, on success, flips the icon and is_collect together. A
     * non-200 code returns with only the dialog dismissed. With code 200, the server's msgText is
     * toasted whatever the msgCode, but the state changes only on "1000".
     */
    public void addCollectCard(final String url) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The add constant sends the meal id as flg_id; any other url sends it as flg_ids. Both
        // also send type "2" and the user id, which defaults to -1.
        if (url == UrlConstant.COLLECT_ADD_URL) {
            map.put("flg_id", getIntent().getStringExtra("meal_id"));

        } else {
            map.put("flg_ids", getIntent().getStringExtra("meal_id"));
        }
        map.put("type", "2");
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        HttpUtils.post(mContext, url, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int code) {
                loadingDialog.dismiss();
                if (code != 200) {
                    return;
                }
                Gson mGson = GsonSingle.getGson();
                LogUtil.i(data);
                ShoppingDelBean result = mGson.fromJson(data, ShoppingDelBean.class);
                if (result.getMsgCode().equals("1000")) {
                    if (url == UrlConstant.COLLECT_ADD_URL) {
                        iv_products_detail_collect.setImageResource(R.mipmap.btn_dianzhan_nor);
                        // After an add, is_collect becomes 1 and after a cancel it becomes 2. This
                        // makes the next click at onViewClicked pick the opposite endpoint.
                        relatedProductsDetailsBean.getData().setIs_collect(1);
                    } else {
                        iv_products_detail_collect.setImageResource(R.mipmap.btn_collect_nors);
                        relatedProductsDetailsBean.getData().setIs_collect(2);
                    }
                }
                ToastUtils.showShort(mContext, result.getMsgText());
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 把数据显示到布局中
     *
     * @param bean 数据
     */

    @SuppressLint("ClickableViewAccessibility")
    private void setActivityInfo(final RelatedProductsDetailsBean bean) {

        //顶部信息
        TopView topView = new TopView(mContext);
        // Each section view receives the whole bean and takes its own part of it.
        topView.setData(bean);
        // 产品特色
        GoodsView goodsView = new GoodsView(mContext);
        goodsView.setData(bean);
        //行程介绍
        TripView tripView = new TripView(mContext);
        tripView.setData(bean);
        //相关景区
        ScenicSpotView scenicSpotView = new ScenicSpotView(mContext);
        scenicSpotView.setData(bean);
        // The meal_id extra must be a decimal integer string, or parseInt throws
        // NumberFormatException. The round trip normalises it, for example "007" becomes "7".
        scenicSpotView.setMeadId("" + Integer.parseInt(getIntent().getStringExtra("meal_id")));
        //费用
        CostDescriptionView costDescriptionView = new CostDescriptionView(mContext);
        costDescriptionView.setData(bean);
        //预定须知
        NotesView notesView = new NotesView(mContext);
        notesView.setData(bean);


        // Each view goes into the container and anchorList in the same order as tabTxt, so index 0
        // is the top view that the first label returns to.
        container.addView(topView);
        anchorList.add(topView);
        container.addView(goodsView);
        anchorList.add(goodsView);
        container.addView(tripView);
        anchorList.add(tripView);
        container.addView(scenicSpotView);
        anchorList.add(scenicSpotView);
        container.addView(costDescriptionView);
        anchorList.add(costDescriptionView);
        container.addView(notesView);
        anchorList.add(notesView);


        for (int i = 0; i < tabTxt.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing isScroll stops the scroll events produced by this smooth scroll from
                // moving the indicator through the sections it passes. The next finger-down sets
                // it again.
                isScroll = false;
                int position = tab.getPosition();

                // getTop is relative to the container and used directly as the scroll y. For
                // example, tab 2 scrolls to tripView's top.
                int h = anchorList.get(position).getTop();
                scrollView.smoothScrollTo(0, h);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab scrolls to it again, for instance after the user has
                // scrolled away within the same section.
                onTabSelected(tab);
            }

        });


        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Action 0 is MotionEvent.ACTION_DOWN. Returning false leaves the event to the
                // scroll view's own handling.
                if (motionEvent.getAction() == 0) {
                    isScroll = true;
                }
                return false;
            }
        });


        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                if (isScroll) {
                    // The loop searches from the last anchor backward and takes the first whose
                    // top minus 10 lies below y. With tops 0, 800 and 1500, y = 795 gives 795 >
                    // 790 and index 1, while y = 0 gives 0 > -10 and index 0.
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        if (y > anchorList.get(i).getTop() - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
            }

        });
    }

    /**
     * The index last passed to setScrollPos; it starts at 0 to match the first tab.
     */
    private int lastPos = 0;

    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            // setScrollPosition moves the indicator and the selected text without selecting the
            // tab, so onTabSelected does not fire and no scroll is triggered back.
            tabLayout.setScrollPosition(pos, 0f, true);
        }
        lastPos = pos;
    }


    private boolean judgeLogin() {
        // A missing "id" returns the default -1, which is taken as logged out.
        if (SharedPrefsUtil.getValue(mContext, "id", -1) == -1) {
            Intent intent = new Intent(mContext, PhoneLoginActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }


}
