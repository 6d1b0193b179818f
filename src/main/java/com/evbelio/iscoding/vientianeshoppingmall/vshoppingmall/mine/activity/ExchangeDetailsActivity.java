/*
 * Shows the details of one item that can be redeemed with snail coins, and lets the user redeem
 * it. initData creates the loading dialog, gives the banner focus, requests the details through
 * signInfo and sets up the adapter for the content images. The details response fills the views
 * and the fields goodsId, urlStr, snailStr, type and addressBean, which onViewClicked reads later.
 * The button label records whether the balance covers the cost. A click then either opens the
 * order page for type 1, or asks for confirmation through SignPop and calls confirmExchange for
 * types 2 and 3.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ContactKefuPop;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.SignPop;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ScreenUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ExchangeDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换
 */

public class ExchangeDetailsActivity extends BaseActivity {

    /**
     * Filled with the item's image list once the details arrive, then auto-plays.
     */
    @BindView(R.id.exchange_details_banner)
    Banner banner;//轮播图
    @BindView(R.id.exchange_details_btn)
    Button exchangeDetailsBtn;
    @BindView(R.id.exchange_details_title_tv)
    TextView exchangeDetailsTitleTv;
    @BindView(R.id.exchange_details_conotent_tv)
    TextView exchangeDetailsContentTv;
    @BindView(R.id.exchange_details_snail_num_tv)
    TextView exchangeDetailsSnailNumTv;
    @BindView(R.id.exchange_details_original_price_tv)
    TextView exchangeDetailsOriginalPriceTv;
    @BindView(R.id.exchange_details_stock_tv)
    TextView exchangeDetailsStockTv;
    @BindView(R.id.exchange_details_listView)
    ListViewForScrollView exchangeDetailsListView;
    private LoadingDialog loadingDialog;
    @BindView(R.id.sc)
    ScrollView sc;
    /**
     * Replaced wholesale by the server's list, so it never holds images from two responses.
     */
    private List<String> bannerList = new ArrayList<>();


    /**
     * Content images shown one per row below the description; its rows are sized from width.
     */
    private QuickAdapter<String> imgAdapter;
    private List<String> imgsUrl;
    /**
     * Screen width in pixels, measured once in initImgDatas and reused for every row.
     */
    private int width;
    /**
     * Stays empty until a successful details response, and confirmExchange sends whatever it
     * holds.
     */
    private String goodsId = "";
    private String urlStr = "";//商品封面
    private String snailStr = "";//蜗牛币数量
    /**
     * 0 until the details load; onViewClicked acts only on 1, 2 or 3.
     */
    private int type = 0;//商品类型
    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_details;
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // Focusing the banner at the top keeps the ScrollView from starting scrolled down to the
        // focusable list below it.
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
        signInfo();
        initImgDatas();
    }

    /**
     * Fetches the item by the "id" intent extra for the stored user, then fills the screen from
     * the reply; a failure only closes the loading dialog.
     */
    private void signInfo() {
        // Closing and reopening the dialog restarts it, so a repeat call never leaves two dialogs
        // showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        // The user id is stored as an int and defaults to 0 when absent, then becomes a string
        // such as "0".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        HttpUtils.getP(mContext, UrlConstant.EXCHANGE_INFO_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int id) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.e("兑换详情" + data);
                ExchangeDetailsBean exchangeDetailsBean = gson.fromJson(data, ExchangeDetailsBean.class);
                // Only msgCode "1000" counts as success; any other code leaves the screen with its
                // layout defaults.
                if (exchangeDetailsBean != null && exchangeDetailsBean.getMsgCode().equals("1000")) {
                    if (exchangeDetailsBean.getData().getGood() != null) {

                        // A null or empty image list leaves the banner unset and urlStr empty.
                        if (exchangeDetailsBean.getData().getGood().getImg_url() != null && exchangeDetailsBean.getData().getGood().getImg_url().size() != 0) {
                            bannerList = exchangeDetailsBean.getData().getGood().getImg_url();
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(bannerList);
                            banner.setIndicatorGravity(6);
                            banner.setDelayTime(2000);
                            // The reply can arrive after the user has left, so the banner only
                            // starts while the activity is still live.
                            if (!ExchangeDetailsActivity.this.isFinishing()) {
                                banner.start();
                            }
                            urlStr = bannerList.get(0);
                        }
                        imgsUrl = exchangeDetailsBean.getData().getGood().getContent();
                        // addAll appends, so each successful reply adds its content images after
                        // any already listed.
                        imgAdapter.addAll(imgsUrl);
                        type = exchangeDetailsBean.getData().getGood().getType();
                        // Type 1 shows the stock and the original price struck through; every
                        // other type shows the remaining count and hides the price.
                        if (exchangeDetailsBean.getData().getGood().getType() == 1) {
                            exchangeDetailsStockTv.setText("库存: " + exchangeDetailsBean.getData().getGood().getStock());
                            exchangeDetailsOriginalPriceTv.setVisibility(View.VISIBLE);
                            exchangeDetailsOriginalPriceTv.setText("原价: ¥" + exchangeDetailsBean.getData().getGood().getPrice());
                            //给原价中间加一条直线
                            exchangeDetailsOriginalPriceTv.getPaint().setFlags(exchangeDetailsOriginalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            exchangeDetailsStockTv.setText("剩余: " + exchangeDetailsBean.getData().getGood().getStock());
                            exchangeDetailsOriginalPriceTv.setVisibility(View.GONE);
                        }
                        exchangeDetailsTitleTv.setText(exchangeDetailsBean.getData().getGood().getName());
                        exchangeDetailsContentTv.setText(exchangeDetailsBean.getData().getGood().getDescription());
                        exchangeDetailsSnailNumTv.setText(exchangeDetailsBean.getData().getGood().getSnail() + "蜗牛币");

                        double myBean = 0;
                        // A missing balance counts as 0, so any cost above 0 gives the
                        // "insufficient" label.
                        if (exchangeDetailsBean.getData().getSnail() == null) {
                            myBean = 0;
                        } else {
                            myBean = Double.parseDouble(exchangeDetailsBean.getData().getSnail() + "");
                        }
                        LogUtil.i("自己的蜗牛币数量" + myBean);
                        // The cost is a string parsed as a double, and text that is not numeric
                        // makes parseDouble throw. Example: a balance of 50 against a cost of "80"
                        // gives 50 < 80, so the button says coins are insufficient.
                        if (myBean >= Double.parseDouble(exchangeDetailsBean.getData().getGood().getSnail())) {
                            exchangeDetailsBtn.setText("立即兑换");
                        } else {
                            exchangeDetailsBtn.setText("蜗牛币不足,无法兑换");
                        }

                        // These values are kept for the click handler, which passes them on to the
                        // order page or the exchange request.
                        snailStr = exchangeDetailsBean.getData().getGood().getSnail() + "";
                        goodsId =exchangeDetailsBean.getData().getGood().getId()+"";
                        addressBean=exchangeDetailsBean.getData().getAddress();
                    }

                }
            }

            @Override
            public void onFailureListener(String msg) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }
    /**
     * The delivery address from the details reply, handed to the order page for type 1 items.
     */
    private ExchangeDetailsBean.DataBean.AddressBean addressBean;
    /**
     * Click target for the back icon, the top icon, the customer-service icon and the exchange
     * button.
     */
    @OnClick({R.id.exchange_details_back_icon, R.id.top_icon, R.id.contact_customer_icon, R.id.exchange_details_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_details_back_icon:
                finish();
                break;
            case R.id.top_icon:
                // Scrolls the whole page back to the banner.
                sc.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.contact_customer_icon:
                new ContactKefuPop(mContext, "400-000-0000").showAll(mContext, view);
                break;
            case R.id.exchange_details_btn:
                // The choice rests on the label text set in signInfo, so before the details load
                // it depends on the label from the layout.
                if (exchangeDetailsBtn.getText().toString().equals("立即兑换")) {
                    // Type 1 items go to the order page, which receives the address, cost, cover
                    // image and title; type travels as a string such as "1".
                    if(type==1) {
                        Intent intent=new Intent(mContext, ExchangeOrderDetailActivity.class);
                        intent.putExtra("addressBean",addressBean);
                        intent.putExtra("type",type+"");
                        intent.putExtra("id",goodsId);
                        intent.putExtra("url",urlStr);
                        intent.putExtra("title",exchangeDetailsTitleTv.getText().toString());
                        intent.putExtra("snail",snailStr);
                        startActivity(intent);

                    }else if(type==2){
                        new SignPop(mContext, "确认兑换积分?").showAll(mContext);

                        // yesBtn is a static field read right after showAll, so the listener
                        // attaches to the popup just shown.
                        SignPop.yesBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmExchange();
                            }
                        });
                    }else if(type==3){
                        new SignPop(mContext, "确认兑换优惠券?").showAll(mContext);
                        SignPop.yesBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmExchange();
                            }
                        });
                    }
                } else {
                    // Reached whenever the label is anything other than the ready text, including
                    // before the details load.
                    ToastUtils.showShort(mContext, "蜗牛币不足，不可兑换!");
                }
                break;
        }
    }

    /**
     * Sizes every image row to the full screen width and half that height, so a 1080-pixel screen
     * gives 1080×540 rows.
     */
    private void initImgDatas() {
        width = ScreenUtils.getScreenWidth(getApplicationContext());
        imgsUrl = new ArrayList<>();
        // convert runs for each visible row and loads that row's URL into its ImageView with
        // Glide.
        imgAdapter = new QuickAdapter<String>(this, R.layout.item_details_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView iv = helper.getView(R.id.details_icon);
                // The cast assumes the image's parent in item_details_image is a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
                params.width = width;
                params.height = width / 2;
                iv.setLayoutParams(params);
                GlideManager.getsInstance().loadImageViewH(ExchangeDetailsActivity.this.getApplicationContext(), item, iv);
            }
        };
        exchangeDetailsListView.setAdapter(imgAdapter);
    }

    /**
     * 确认兑换
     */
    private void confirmExchange() {
        // Requests the exchange of goodsId for the stored user and reports the server's reply in a
        // toast.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        LogUtil.i("兑换入参" + map.toString());
        HttpUtils.getP(mContext, UrlConstant.CONFIRM_EXCHANGE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int id) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.e("兑换返回" + data);
                JsonBean  jsonBean= gson.fromJson(data, JsonBean.class);
                if (jsonBean != null ) {
                    // On code "1000" it closes the confirmation popup through SignPop's static
                    // popupWindow; otherwise the popup stays open and the server's msgText is
                    // shown.
                    if(jsonBean.getMsgCode().equals("1000")){
                        SignPop.popupWindow.dismiss();
                        ToastUtils.showShort(mContext, "兑换成功!");
                    }else{
                        ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    }

                }
            }

            @Override
            public void onFailureListener(String msg) {
                // A network failure closes only the loading dialog, so the confirmation popup
                // stays open for another try.
                loadingDialog.dismiss();
            }
        });
    }
}
