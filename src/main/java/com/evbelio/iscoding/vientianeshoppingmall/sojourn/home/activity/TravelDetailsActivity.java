/*
 * Shows one travel note, picked by the "id" intent extra, and lets the user collect it, share it,
 * or browse related places. initData creates the loading dialog and calls travelDetails. That
 * request fills the text views, the image list and a one-image banner, and sets the collect icons
 * from the server's collect flag. The int field type holds that flag; a collect tap uses it to
 * choose the add or cancel endpoint, and a successful reply updates it. Share choices run
 * shareApp, which chains to getShareData and then WeChatShareUtils. The light icon opens a bottom
 * popup whose getChildView callback wires two lists and loads related bases and spots through
 * travelDetailPop.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.SharePopWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ScreenUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity.SpotsInfoActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.common.WeChatShareUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.PopTravelBaseAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.PopTravelScenicAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.PopTravelScenicBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.TravelDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.ShareBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingDelBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements CommonPopupWindow.ViewInterface so showPop can pass this activity to the popup
 * builder and receive getChildView with the inflated popup content.
 */
public class TravelDetailsActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    /**
     * Back, collect and share each have a plain icon and an "s" variant; onViewClicked treats each
     * pair the same way, and collect icons are always updated together as a pair.
     */
    @BindView(R.id.travels_details_back_icon)
    ImageView travelsDetailsBackIcon;
    @BindView(R.id.sv_container)
    FadingScrollView fadingScrollView;
    @BindView(R.id.travels_details_backs_icon)
    ImageView travelsDetailsBacksIcon;
    @BindView(R.id.travels_details_collect_icon)
    ImageView travelsDetailsCollectIcon;
    @BindView(R.id.travels_details_collects_icon)
    ImageView travelsDetailsCollectsIcon;
    @BindView(R.id.travels_details_share_icon)
    ImageView travelsDetailsShareIcon;
    @BindView(R.id.travels_details_shares_icon)
    ImageView travelsDetailsSharesIcon;
    @BindView(R.id.travels_details_light_icon)
    ImageView travelsDetailsLightIcon;
    @BindView(R.id.travels_details_time_tv)
    TextView travelsDetailsTimeTv;
    @BindView(R.id.travels_details_browse_tv)
    TextView travelsDetailsBrowseTv;
    @BindView(R.id.travels_details_address_tv)
    TextView travelsDetailsAddressTv;
    @BindView(R.id.travel_details_goto_time_tv)
    TextView travelDetailsGotoTimeTv;
    @BindView(R.id.travel_details_people_tv)
    TextView travelDetailsPeopleTv;
    @BindView(R.id.travel_details_per_capita_fee_tv)
    TextView travelDetailsPerCapitaFeeTv;
    @BindView(R.id.travel_details_time_num_tv)
    TextView travelDetailsTimeNumTv;
    @BindView(R.id.travels_details_title_bar)
    StatusBarHeightView sbar_title;
    @BindView(R.id.travels_details_banner)
    Banner banner;
    @BindView(R.id.travels_details_title_tv)
    TextView travelsDetailsTitleTv;
    @BindView(R.id.travels_details_titles_tv)
    TextView travelsDetailsTitlesTv;
    @BindView(R.id.people_icon)
    ImageView peopleIcon;
    @BindView(R.id.per_capita_fee_icon)
    ImageView perCapitaFeeIcon;
    @BindView(R.id.travel_time_num_icon)
    ImageView travelTimeNumIcon;
    @BindView(R.id.time_icon)
    ImageView timeIcon;
    @BindView(R.id.travels_details_listView)
    ListViewForScrollView travelsDetailsListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LoadingDialog loadingDialog;
    /**
     * Last parsed details response; it stays null until the first successful load with a non-null
     * body.
     */
    TravelDetailsBean travelDetailsBean;
    private CommonPopupWindow popupWindow;
    private ListViewForScrollView baseListView;
    private ListViewForScrollView scenicListView;
    private PopTravelBaseAdapter popTravelBaseAdapter;
    private PopTravelScenicAdapter popTravelScenicAdapter;
    private ImageView closeImage;
    /**
     * Starts at 0, is copied from getIs_collect after loading, and becomes 1 after a successful
     * add or 2 after a successful cancel; any value other than 1 makes the next collect tap call
     * the add endpoint.
     */
    int type = 0;//收藏状态，1为已收藏
    /**
     * Screen width in pixels, cached in initView so every image row can be sized without querying
     * the screen again.
     */
    private int width;
    /**
     * Holds exactly one entry, the cover image URL; it is cleared before each fill so the banner
     * never shows a stale cover.
     */
    private List<String> bannerlist = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    /**
     * Replaced by the lists in the related-places response; the row click listeners index these
     * fields by position, so they must hold the same data the popup adapters display.
     */
    private List<PopTravelScenicBean.DataBean.BasesBean> baseList = new ArrayList<>();
    private List<PopTravelScenicBean.DataBean.SpotsBean> scenicList = new ArrayList<>();
    /**
     * Adapter for the note's images, attached to travelsDetailsListView once the details arrive.
     */
    private QuickAdapter<String> serviceImgAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_details;
    }

    @Override
    protected void initView() {
        super.initView();

        // The application context is used for the measurement, so the value does not depend on
        // this activity's own context.
        width = ScreenUtils.getScreenWidth(mContext.getApplicationContext());

        serviceImgAdapter = new QuickAdapter<String>(mContext, R.layout.item_details_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView serviceImg = helper.getView(R.id.details_icon);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) serviceImg.getLayoutParams();// 取控件当前的布局参数
                // Example: on a 1080-pixel-wide screen each image row becomes 1080 by 540 pixels,
                // a 2:1 box that GlideManager then fills.
                linearParams.height = width / 2;// 高设为屏幕宽度的一半
                linearParams.width = width;// 宽设为屏幕宽度
                serviceImg.setLayoutParams(linearParams);
                GlideManager.getsInstance().loadImageViewH(context, item, serviceImg);
            }
        };

        // The title bar is hidden at first; FadingScrollView gets it as the view to fade and the
        // back icon as its height reference.
        sbar_title.setAlpha(0);
        fadingScrollView.setFadingView(sbar_title);
        fadingScrollView.setFadingHeightView(travelsDetailsBackIcon);
    }

    @Override
    public void initData() {
        // The dialog must exist before travelDetails runs, because each loader method and the
        // click paths call isShowing on it.
        loadingDialog = new LoadingDialog(mContext);
        travelDetails();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; the bound view fields are null
        // until this call has run.
        ButterKnife.bind(this);
    }

    private void travelDetails() {
        // Dismissing and then showing again leaves exactly one visible dialog, even if another
        // request is still running.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        // Sends the stored login id, or "-1" when none is stored, so the server can report this
        // user's collect state.
        params.put("user_id",""+ SharedPrefsUtil.getValue(mContext, "id", -1));
        HttpUtils.getP(mContext, UrlConstant.TRAVEL_DETAILS_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int code) {
                loadingDialog.dismiss();
                // Both callbacks stop any pull-to-refresh or load-more animation, so the layout
                // never stays spinning after a reply.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                // Only HTTP 200 is parsed; any other code just closes the dialog and leaves the
                // screen unchanged.
                switch (code) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.e("旅居游记详情" + json);
                        travelDetailsBean = gson.fromJson(json, TravelDetailsBean.class);
                        // A body whose msgCode is not "1000" fills nothing, so the views keep
                        // whatever they showed before.
                        if (travelDetailsBean != null && travelDetailsBean.getMsgCode().equals("1000")) {

                            if (travelDetailsBean.getData() != null) {
                                travelsDetailsTitleTv.setText(travelDetailsBean.getData().getTitle());//标题
                                travelsDetailsTitlesTv.setText(travelDetailsBean.getData().getContent());//思悟
                                travelsDetailsTimeTv.setText(travelDetailsBean.getData().getCreated_at());//发布时间
                                // Joining with an empty string turns the value into text, so a
                                // number is shown as digits instead of reaching the setText(int)
                                // overload that takes a resource id.
                                travelsDetailsBrowseTv.setText("" + travelDetailsBean.getData().getPage_view());//浏览次数
                                travelsDetailsAddressTv.setText(travelDetailsBean.getData().getProvince());//目的地
                                travelDetailsGotoTimeTv.setText(travelDetailsBean.getData().getDate());//达到时间
                                travelDetailsPeopleTv.setText(travelDetailsBean.getData().getUser_name());//出行人群
                                travelDetailsPerCapitaFeeTv.setText(travelDetailsBean.getData().getPrice());//人均费用
                                travelDetailsTimeNumTv.setText("" + travelDetailsBean.getData().getNum());  //时间
                                //景点图片
                                imageList.clear();
                                if (travelDetailsBean.getData().getIntroduce() != null) {
                                    for (int i = 0; i < travelDetailsBean.getData().getIntroduce().size(); i++) {
                                        imageList.add(travelDetailsBean.getData().getIntroduce().get(i));
                                    }
                                }
                                // The adapter is set on a ListViewForScrollView, the list type
                                // used for lists nested inside the fading scroll view.
                                serviceImgAdapter.addAll(imageList);
                                travelsDetailsListView.setAdapter(serviceImgAdapter);
                                bannerlist.clear();
                                // The banner receives only the single cover image, so it has
                                // nothing to rotate between.
                                bannerlist.add(travelDetailsBean.getData().getImg_url());
                                banner.setImageLoader(new GlideImageLoader());
                                banner.setImages(bannerlist);
                                banner.setIndicatorGravity(6);
                                banner.setDelayTime(2000); //轮播时间
                                banner.start();


                                // The server flag is kept in type; the branch below chooses the
                                // filled or outline icon pair from the same value.
                                type = travelDetailsBean.getData().getIs_collect();
                                if (travelDetailsBean.getData().getIs_collect() == 1) {//1为已收藏
                                    travelsDetailsCollectIcon.setImageResource(R.mipmap.btn_white_gz);
                                    travelsDetailsCollectsIcon.setImageResource(R.mipmap.btn_xinshixin_nor);
                                } else {
                                    travelsDetailsCollectsIcon.setImageResource(R.mipmap.btn_huanzhu_nor);
                                    travelsDetailsCollectIcon.setImageResource(R.mipmap.btn_hhhkkkx_nor);
                                }
                            }

                        }
                        break;
                    default:

                        break;

                }
            }

            @Override
            public void onFailureListener(String json) {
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

    @OnClick({R.id.travels_details_back_icon, R.id.travels_details_backs_icon, R.id.travels_details_collect_icon, R.id.travels_details_collects_icon, R.id.travels_details_share_icon, R.id.travels_details_shares_icon, R.id.travels_details_light_icon})
    public void onViewClicked(View view) {
        // Back closes the screen, collect toggles the note's collected state, share opens the
        // share choices, and light opens the related-places popup.
        switch (view.getId()) {
            case R.id.travels_details_back_icon:
            case R.id.travels_details_backs_icon:
                finish();
                break;
            case R.id.travels_details_collect_icon:
            case R.id.travels_details_collects_icon:
                // judgeLogin has already opened the login screen when it returns true, so the tap
                // ends here without sending a request.
                if (judgeLogin()) {
                    return;
                }
                // Example: type 1 sends the cancel request; 0 or 2 sends the add request.
                if (type == 1) {
                    addCollectCard(UrlConstant.COLLECT_CANCEl_URL);//已收藏则取消收藏
                } else {
                    addCollectCard(UrlConstant.COLLECT_ADD_URL);//未收藏则收藏
                }
                break;
            case R.id.travels_details_share_icon:
            case R.id.travels_details_shares_icon:
                // A new SharePopWindow is built on each tap; both choices close it through the
                // static popupWindow field before starting shareApp.
                SharePopWindow sharePopWindow = new SharePopWindow(mContext);
                sharePopWindow.showAll(mContext, view);
                sharePopWindow.wechatCircleLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//微信朋友圈
                        SharePopWindow.popupWindow.dismiss();
                        shareApp(2);
                    }
                });
                sharePopWindow.wechatFriendLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//微信朋友
                        SharePopWindow.popupWindow.dismiss();
                        shareApp(1);
                    }
                });
                break;
            case R.id.travels_details_light_icon:
                showPop();
                break;
        }
    }

    /**
     * 获取分享内容
     */
    public void getShareData(int type) {
        // The type parameter hides the collect-state field, so shareUrl receives the share target
        // (1 or 2) passed in from shareApp.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        //创建请求参数集合
        Map<String, String> params = new HashMap<>();
        //创建请求参数
        params.put("id", getIntent().getStringExtra("id"));
        // Sends the fixed type "4", the same value addCollectCard sends for this note.
        params.put("type", "4");
        //获取网络连接
        HttpUtils.getP(mContext, UrlConstant.SHARE_APP_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int code) {
                loadingDialog.dismiss();
                //获取Gson单例
                Gson gson = GsonSingle.getGson();
                LogUtil.i(json);
                ShareBean shareBean = gson.fromJson(json, ShareBean.class);
                // Unlike the other handlers, this one does not check the HTTP code. On msgCode
                // "1000" it passes the share URL, title, text and image to WeChatShareUtils;
                // otherwise it shows the server's message.
                if (shareBean.getMsgCode().equals("1000")) {
                    new WeChatShareUtils(mContext).shareUrl(type, mContext, shareBean.getData().getShare_url(), shareBean.getData().getShare_title(), shareBean.getData().getShare_content(), shareBean.getData().getShare_img());
                } else {
                    ToastUtils.showShort(mContext, shareBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String json) {
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Sends the stored user id, or 0 when none is stored. This request shows no loading dialog;
     * getShareData shows it once this call succeeds.
     */
    private void shareApp(int type) {
        Map<String, String> params = new HashMap<>();
        //创建请求参数
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        //获取网络连接
        HttpUtils.getP(mContext, UrlConstant.SHARE_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int code) {
                // Only HTTP 200 goes on to fetch the share content; the reply body itself is never
                // read.
                switch (code) {
                    case 200:
                        if (code == 200) {
                            getShareData(type);
                        }
                        break;
                    default:
                        //不做处理
                        break;
                }
            }

            @Override
            public void onFailureListener(String json) {
                LogUtil.i(json);
            }
        });
    }

    public void showPop() {
        // Ignores repeated taps while the popup is open, so only one popup is shown at a time.
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_travel_details)
                .setAnimationStyle(R.style.AnimUp)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup takes half the display height; example: 1920 pixels tall gives a 960-pixel
        // popup anchored to the bottom of the content root.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        popupWindow.setHeight(height * 1 / 2);
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Runs each time showPop builds a popup, so the close handler and row listeners are
        // attached again and the related places are fetched again on every open.
        switch (layoutResId) {
            case R.layout.pop_travel_details:
                baseListView = view.findViewById(R.id.pop_travel_details_base_listView);
                scenicListView = view.findViewById(R.id.pop_travel_details_scenic_listView);
                closeImage = view.findViewById(R.id.travel_details_close_icon);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                // Called only after both list views are found, because its success callback sets
                // adapters on them.
                travelDetailPop();
                baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The base id is sent as a string extra named "base_id".
                        Intent intent = new Intent(mContext, BaseDetailsActivity.class);
                        intent.putExtra("base_id", "" + baseList.get(position).getId());
                        startActivity(intent);
                    }
                });

                scenicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Opens the spot with its id and name, the fixed type "3", and this note's
                        // id as "flg_id".
                        Intent intent = new Intent(mContext, SpotsInfoActivity.class);
                        intent.putExtra("spots_id", "" + scenicList.get(position).getId());
                        intent.putExtra("title", ""+scenicList.get(position).getName());
                        intent.putExtra("type","3");
                        intent.putExtra("flg_id", getIntent().getStringExtra("id"));
                        startActivity(intent);
                    }
                });

                break;
        }
    }

    private void travelDetailPop() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        HttpUtils.getP(mContext, UrlConstant.TRAVEL_RELATION_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int code) {
                loadingDialog.dismiss();
                switch (code) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.e("旅居游记关联" + json);
                        PopTravelScenicBean bean = gson.fromJson(json, PopTravelScenicBean.class);
                        if (bean != null && bean.getMsgCode().equals("1000")) {
                            // A data value that Gson parsed as a JSON array is skipped, and the
                            // popup lists keep whatever adapters they already had.
                            if (bean.getData() != null && !(bean.getData() instanceof List)) {
                                // Converting data back to JSON and parsing it again produces a
                                // typed DataBean from whatever object Gson first built for it.
                                PopTravelScenicBean.DataBean data = gson.fromJson(gson.toJson(bean.getData()), PopTravelScenicBean.DataBean.class);
                                baseList.clear();
                                // Reassigning the fields lets the row click listeners, which read
                                // them only when a row is clicked, see the new lists.
                                baseList = data.getBases();
                                popTravelBaseAdapter = new PopTravelBaseAdapter(mContext);
                                popTravelBaseAdapter.setData(baseList);
                                baseListView.setAdapter(popTravelBaseAdapter);

                                scenicList.clear();
                                scenicList = data.getSpots();
                                popTravelScenicAdapter = new PopTravelScenicAdapter(mContext);
                                popTravelScenicAdapter.setData(scenicList);
                                scenicListView.setAdapter(popTravelScenicAdapter);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String json) {
                loadingDialog.dismiss();
            }
        });

    }


    public void addCollectCard(String url) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // Callers must pass the UrlConstant fields themselves, because == compares references;
        // onViewClicked does this. Adding sends "flg_id", while cancelling sends "flg_ids".
        if (url == UrlConstant.COLLECT_ADD_URL) {//收藏
            params.put("flg_id", getIntent().getStringExtra("id"));
        } else {
            params.put("flg_ids", getIntent().getStringExtra("id"));
        }
        params.put("type", "4");
        // Stored user id, or "-1" when none is stored; onViewClicked reaches this call only after
        // judgeLogin has passed.
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        HttpUtils.post(mContext, url, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int code) {
                loadingDialog.dismiss();
                switch (code) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(json);
                        ShoppingDelBean shoppingDelBean = gson.fromJson(json, ShoppingDelBean.class);
                        // A failing msgCode changes neither type nor the icons and shows no
                        // message; on success the server's message is shown after the icons
                        // switch.
                        if (shoppingDelBean.getMsgCode().equals("1000")) {
                            if (url == UrlConstant.COLLECT_ADD_URL) {
                                type = 1;
                                travelsDetailsCollectIcon.setImageResource(R.mipmap.btn_white_gz);
                                travelsDetailsCollectsIcon.setImageResource(R.mipmap.btn_xinshixin_nor);
                            } else {
                                // 2 differs from 1, so the next collect tap sends the add request
                                // again.
                                type = 2;
                                travelsDetailsCollectsIcon.setImageResource(R.mipmap.btn_huanzhu_nor);
                                travelsDetailsCollectIcon.setImageResource(R.mipmap.btn_hhhkkkx_nor);
                            }
                            ToastUtils.showShort(mContext, shoppingDelBean.getMsgText());
                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String json) {
                loadingDialog.dismiss();
            }
        });
    }

    private boolean judgeLogin() {
        // Example: a stored id of -1 (or none stored) opens PhoneLoginActivity and returns true;
        // any other id returns false.
        if (SharedPrefsUtil.getValue(mContext, "id", -1) == -1) {
            Intent intent = new Intent(mContext, PhoneLoginActivity.class);
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }
}
