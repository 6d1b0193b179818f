/*
 * Shows one product's detail page and runs the buy and add-to-cart flow from it. getData() posts
 * the intent's "id" and, on success, fills the banner, prices, first review, spec table, detail
 * images and collect icon, and stores goodsId, which the attribute, coupon, collect and share
 * requests all send. A purchase or cart click checks the selected attributes through
 * isGoBuyAndShopCar(); if any are missing, the bottom popup is opened, loading the attribute list
 * first when needed. Once every group has a value, getAGoodsInfo() turns the selection into an
 * item id and either calls getData(String, String) for the order page or addShopCard() for the
 * cart, depending on isPayOrCart. The voucher popup and the spec popup share one popupWindow field
 * and one loadingDialog.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ContactKefuPop;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.SharePopWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ScreenUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.ConfirmCartOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ConfirmOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.common.WeChatShareUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GlideImageLoader;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GoodDRefundabledapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.GoodsCommdityAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.SpecificationslAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.AGoodsInfoBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.AddShopCardBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.CouponTakeBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.DataBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.GoodsCommodityBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.GoodsDetailsAttributeBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.GoodsDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.ShareBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingDelBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */

public class GoodsDetailsActivity extends BaseActivity implements CommonPopupWindow.ViewInterface, SpecificationslAdapter.CheckInterface {
    /**
     * Its height is set to half the screen height in initData before the images arrive.
     */
    @BindView(R.id.goods_details_banner)
    Banner banner;
    /**
     * Starts at alpha 0 in initView and is handed to the scroll view as the view it fades.
     */
    @BindView(R.id.rlayout_title)
    RelativeLayout rlayout_title;
    @BindView(R.id.llayout_details_top)
    LinearLayout llayout_details_top;
    @BindView(R.id.goods_detail_name_tv)
    TextView goods_detail_name_tv;//商品名称
    @BindView(R.id.goods_detail_price_tv)
    TextView goods_detail_price_tv;//商品现在价格
    @BindView(R.id.goods_detail_price_old__tv)
    TextView goods_detail_price_old__tv;//商品原来的价格
    @BindView(R.id.details_sales_volume_tv)
    TextView details_sales_volume_tv;//销量
    @BindView(R.id.goods_detail_names_tv)
    TextView goods_detail_names_tv;//商品描述
    @BindView(R.id.details_pj_num_tv)
    TextView details_pj_num_tv;//评价数量
    @BindView(R.id.llyout_evaluate)
    LinearLayout llyout_evaluate;//评论
    @BindView(R.id.civ_user_head)
    ImageView civ_user_head;//头像
    @BindView(R.id.details_pj_name_tv)
    TextView details_pj_name_tv;//评论人昵称
    @BindView(R.id.evaluate_ratingBar_start)
    RatingBar evaluate_ratingBar_start;//星级
    @BindView(R.id.details_pj_time_tv)
    TextView details_pj_time_tv;//评论时间
    @BindView(R.id.details_pj_spec_tv)
    TextView details_pj_spec_tv;//评论规格
    @BindView(R.id.details_pj_content_tv)
    TextView details_pj_content_tv;//内容
    @BindView(R.id.evaluate_image)
    ImageView evaluate_image;
    @BindView(R.id.evaluate_image_two)
    ImageView evaluate_image_two;
    @BindView(R.id.evaluate_image_three)
    ImageView evaluate_image_three;
    @BindView(R.id.lview_Refundable)
    ListView lview_Refundable;
    @BindView(R.id.ll_offset)
    AutoLinearLayout llOffset;
    /**
     * Hidden in the detail callback when the specification list is null or empty.
     */
    @BindView(R.id.tv_refundable)
    TextView tv_refundable;
    @BindView(R.id.sv_container)
    FadingScrollView fadingScrollView;
    @BindView(R.id.detail_top_tv)
    TextView topGoodsTv;
    @BindView(R.id.tv_good_detail_shop_cart)
    TextView addShopCarTv;
    /**
     * Its text is a gate: only "立即购买" lets the buy click go on, and a goods status of 3 replaces
     * it with "即将上架".
     */
    @BindView(R.id.tv_good_detail_buy)
    TextView buyTv;
    @BindView(R.id.good_detail_img_listView)
    ListViewForScrollView imgListView;
    @BindView(R.id.iv_goods_collect)
    ImageView iv_goods_collect ;
    /**
     * Made visible only for goods status 1, when both purchase buttons are hidden.
     */
    @BindView(R.id.tv_lower_shelf)
    TextView lowerShelfTv ;
    /**
     * checkGroup rewrites it with one "title:value   " entry for every selected attribute value,
     * and the spec line copies it into the popup.
     */
    @BindView(R.id.tv_spec)//规格，参数，已选择
    TextView tv_spec ;

    /**
     * Stays null until the pop_mode popup is built in getChildView, so every use checks for null
     * first.
     */
    private TextView chooseMode ;//选择商品的规则
    TextView tv_stockNumber;
    private int height;

    LoadingDialog loadingDialog;
    /**
     * One field serves both the voucher popup and the spec popup; each show method returns early
     * while one is showing, so only one of them is on screen at a time.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Copied from the goods price in the detail callback and shown in the spec popup as
     * "价格￥：price".
     */
    String price = "";
    /**
     * The images_attribute URL from the detail response, loaded into the popup's product image.
     */
    String imageGoods = "";
    private ImageView closePopImage;
    private ImageView shopImage;
    private TextView shopPrice;
    private NoScrollGridView listView_pop_mode;
    private NoScrollGridView gview_pop_vouvher;
    /**
     * Null until the attribute request succeeds, and set back to null on any other msgCode, so the
     * next click asks the server again instead of opening a popup with no data.
     */
    private GoodsDetailsAttributeBean goodsDetailsAttributeBean;
    /**
     * Rebuilt each time the pop_mode layout is set up; isGoBuyAndShopCar and checkGroup read the
     * selection state through it.
     */
    SpecificationslAdapter adapter;

    String label_code = "";
    private TextView confirmPopTv;
    private ImageView addImage, reduceImage;
    private TextView buyNumber;
    /**
     * Holds the goods c_id as a string once the detail response is parsed; before that it is
     * empty, and the attribute, coupon, collect and share requests would send it empty.
     */
    String goodsId = "";
    /**
     * Kept as a field so the coupon grid's click listener can look up a coupon id by position
     * after the request has finished.
     */
    GoodsCommodityBean goodsCommodityBean;
    String categoryId = "";
    String brandId = "";
    GoodsCommdityAdapter goodAdapter;
    //确定订单信息
    ConfirmOrderBean confirmOrderBean;

    GoodsDetailsBean bean;

    //判断是否立即购买、还是加入购物车
    String isPayOrCart = "";
    //获取商品缺少哪个属性
    String missingAttrs = "";
    //获取商品属性Id，组合参数
    String goodsIdInfo = "";
    private LinearLayout editCount;
    /**
     * Built anew on every tap of the quantity area and dismissed by either of its buttons.
     */
    private AlertDialog goodsCountDialog;
    private EditText editText;

    /**
     * 轮播图数据
     **/
    private List<String> bannerList = new ArrayList<>();
    /**
     * Null until a detail response arrives whose data is not a String; the collect and review
     * clicks stop when it is null.
     */
    private GoodsDetailsBean.DataBean dataBean = null;
    /**
     * Set to "加入购物车" or "立即购买" by the bottom-bar clicks; the popup's confirm button reads it to
     * decide which request path to take.
     */
    private String flag = "";

    @Override
    protected void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
        // The title bar starts fully transparent; the scroll view gets it as the fading view and
        // the top block as the height view.
        rlayout_title.setAlpha(0);
        fadingScrollView.setFadingView(rlayout_title);
        fadingScrollView.setFadingHeightView(llayout_details_top);
        // The spec list adapter starts empty here; the detail callback later gives it the
        // specification list through setData.
        goodDRefundabledapter = new GoodDRefundabledapter(mContext);
        lview_Refundable.setAdapter(goodDRefundabledapter);
    }

    @Override
    public void initData() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The expression runs left to right in integer math, so a 1920-pixel screen gives 1920 * 1
        // / 2 = 960 and a 1921-pixel screen also gives 960.
        layoutParams.height = ScreenUtils.getScreenHeight(GoodsDetailsActivity.this) * 1 / 2;
        banner.setLayoutParams(layoutParams);
        // initImgDatas must run in the same call as getData because the detail callback appends to
        // imgAdapter, and it must exist by the time that callback arrives.
        getData();
        initImgDatas();
    }

    private List<String> imgsUrl;
    private QuickAdapter<String> imgAdapter;
    private int width;

    /**
     * Sets up the adapter for the long description images; the rows stay empty until the detail
     * callback adds the mobile_content URLs.
     */
    private void initImgDatas() {
        // The screen width is read once and reused for every row, so each image is drawn at full
        // width.
        width = ScreenUtils.getScreenWidth(getApplicationContext());

        imgsUrl = new ArrayList<>();

        imgAdapter = new QuickAdapter<String>(this, R.layout.item_details_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, final String url) {
                ImageView icon1 = helper.getView(R.id.details_icon);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon1.getLayoutParams();
                layoutParams.width = width;
                // Every detail image is shown at a fixed 2:1 ratio; on a 1080-pixel-wide screen
                // each row is 1080 by 540 whatever the picture's own shape.
                layoutParams.height = width / 2;
                icon1.setLayoutParams(layoutParams);
                GlideManager.getsInstance().loadImageViewH(getApplicationContext(), url, icon1);
            }
        };

        imgListView.setAdapter(imgAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @OnClick({R.id.detail_top_tv, R.id.tv_good_detail_shop_cart, R.id.tv_good_detail_buy, R.id.tv_lower_shelf,
            R.id.details_shopcar_line, R.id.details_shop_home_icon, R.id.details_voucher_line, R.id.details_share_icon, R.id.iv_good_detai_back,
            R.id.details_collect_line, R.id.details_spec_line, R.id.customer_service_line, R.id.look_all_pj_rel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //联系客服
            case R.id.customer_service_line:
                new ContactKefuPop(mContext, "400-000-0000").showAll(mContext, view);
                break;
            //返回顶部
            case R.id.detail_top_tv:
                LogUtil.i("点击了商品--回到顶部");
                fadingScrollView.scrollTo(0, 0);
                break;
            //加入购物车
            case R.id.tv_good_detail_shop_cart:
                flag = "加入购物车";
                // Recomputes missingAttrs and goodsIdInfo from the current popup selection before
                // anything is decided; an empty missingAttrs means every attribute group has a
                // selected value.
                isGoBuyAndShopCar();
                if (missingAttrs.equals("")) {
                    isPayOrCart = "2";
                    getAGoodsInfo();
                } else {
                    // Until the attributes have been fetched there is nothing to put in the popup,
                    // so the request runs first and opens the popup when it succeeds.
                    if (goodsDetailsAttributeBean == null) {
                        getGoodsRefundable(view);
                    } else {
                        showAll(view);
                    }
                }
                break;
            //分享
            case R.id.details_share_icon:
                final SharePopWindow sharePopWindow = new SharePopWindow(mContext);
                sharePopWindow.showAll(mContext, view);
                // The moments row shares with type 2 and the friend row with type 1, matching the
                // getShareData parameter; each closes the share popup through its static
                // popupWindow first.
                sharePopWindow.wechatCircleLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharePopWindow.popupWindow.dismiss();
                        shareApp(2);
                    }
                });
                sharePopWindow.wechatFriendLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharePopWindow.popupWindow.dismiss();
                        shareApp(1);
                    }
                });
                break;
            //回到首页
            case R.id.details_shop_home_icon:
                Intent intent_home = new Intent(mContext, MainActivity.class);
                // Both this and the cart case go back to MainActivity with an "id" extra (100
                // here, GO_CARD for the cart) and close this screen.
                intent_home.putExtra("id", 100);
                startActivity(intent_home);
                finish();
                break;
            //购物车
            case R.id.details_shopcar_line:
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("id", MainActivity.GO_CARD);
                startActivity(intent);
                finish();
                break;
            //返回
            case R.id.iv_good_detai_back:
                finish();
                break;
            //优惠券
            case R.id.details_voucher_line:
                // A stored user id of -1, the default when none is saved, counts as not logged in,
                // so the login page opens instead of the voucher popup.
                if (SharedPrefsUtil.getValue(mContext, "id", -1) == -1) {
                    startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    showVoucher(view);
                }
                break;
            //商品收藏
            case R.id.details_collect_line:
                // judgeLogin has already started the login page when it returns true, so the
                // handler just leaves.
                if(judgeLogin())
                    return ;
                if (dataBean == null) {
                    break;
                }
                // An is_collect of 1 means collected, so the click calls the cancel URL; any other
                // value calls the add URL, and addCollectCard flips the stored value on success.
                if(dataBean.getIs_collect()==1){
                    addCollectCard(UrlConstant.COLLECT_CANCEl_URL);
                }else {
                    addCollectCard(UrlConstant.COLLECT_ADD_URL);
                }
                break;
            //购买
            case R.id.tv_good_detail_buy:
                // The flag is set before the text check, so even a "即将上架" button, which only shows
                // a toast, leaves flag at "立即购买".
                flag = "立即购买";
                if (buyTv.getText().toString().equals("立即购买")) {
                    isGoBuyAndShopCar();
                    LogUtil.i(goodsIdInfo);
                    if (missingAttrs.equals("")) {
                        isPayOrCart = "1";
                        getAGoodsInfo();
                    } else {
                        //去选择商品规则
                        if (goodsDetailsAttributeBean == null) {
                            getGoodsRefundable(view);
                        } else {
                            showAll(view);
                        }
                    }
                } else {
                    ToastUtils.showShort(mContext, "该商品即将上架,暂不能购买!");
                }
                break;

            //商品规则
            case R.id.details_spec_line:
                if (goodsDetailsAttributeBean == null) {
                    getGoodsRefundable(view);
                } else {
                    showAll(view);
                    // Copies the current selection summary into the popup's prompt line so it
                    // matches the text shown on the page.
                    if (chooseMode != null) {
                        chooseMode.setText(tv_spec.getText().toString());
                    }
                }
                break;
            //查看所有评价
            case R.id.look_all_pj_rel:
                if (dataBean == null) {
                    break;
                }
                // A missing discuss, or a discuss value that is a list, never opens the review
                // page; it only shows a toast when there is nothing or the list is empty. Any
                // other value opens AllEvaluateActivity.
                if (dataBean.getDiscuss() == null || dataBean.getDiscuss().getData() instanceof List) {
                    if (dataBean.getDiscuss() == null || ((List) dataBean.getDiscuss().getData()).size() == 0) {
                        ToastUtils.showShort(mContext, "暂无评价！");
                    }
                } else {
                    Intent intent_look = new Intent(mContext, AllEvaluateActivity.class);
                    // The review page gets the goods c_id as a string, a fixed startNumber of 5
                    // and the goods label_code under "label_id".
                    intent_look.putExtra("id", "" + dataBean.getGoods().getC_id());
                    intent_look.putExtra("startNumber", 5);
                    intent_look.putExtra("label_id", dataBean.getGoods().getLabel_code());
                    startActivity(intent_look);
                }
                break;
            //商品暂时下架
            case R.id.tv_lower_shelf:
                ToastUtils.showShort(mContext, "该商品已下架,不可购买!");
                break;
            default:
                break;
        }
    }

    /**
     * 优惠券
     *
     * @param view
     */
    @SuppressLint("WrongConstant")
    public void showVoucher(View view) {
        // Returns at once while any popup from this activity is showing, so repeated taps never
        // stack popups.
        if (popupWindow != null && popupWindow.isShowing()) return;
        View upView2 = LayoutInflater.from(mContext).inflate(R.layout.pop_voucher, null);
        // This activity is registered as the ViewInterface, and getChildView handles
        // R.layout.pop_voucher by binding the coupon grid and starting the coupon request.
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_voucher)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)//设置动画
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 加入购物车  购买    判断是否选择了商品属性参数   missingAttrs==""说明已经选择，否则提示不能购买
     * 获取购买商品的id  根据商品参数id的组合解析出来的
     */
    public void isGoBuyAndShopCar() {
        // Both results are reset on every call so that a selection from an earlier run cannot
        // carry over.
        missingAttrs = "";
        goodsIdInfo = "";
        if (adapter == null) {
            missingAttrs = "商品属性";
            return;
        }
        for (int i = 0; i < adapter.getList().size(); i++) {
            missingAttrs = missingAttrs + adapter.getList().get(i).getTitle();
        }
        //缺少哪个属性跟ListView的数量是对应的
        for (int i = 0; i < adapter.getList().size(); i++) {
            //size代表ListView中的每一条数据，根据标题作为关键字来去除缺少的
            for (int j = 0; j < adapter.getList().get(i).getDataValue().size(); j++) {
                if (adapter.getList().get(i).getDataValue().get(j).isSelect()) {
                    missingAttrs = missingAttrs.replace(adapter.getList().get(i).getTitle(), "");
                    //记录下goodsid，选择规则
                    if (i == 0) {
                        goodsIdInfo = "" + adapter.getList().get(i).getDataValue().get(j).getId();
                    } else {
                        goodsIdInfo = goodsIdInfo + "-" + adapter.getList().get(i).getDataValue().get(j).getId();
                    }
                }
            }
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("ca_id", getIntent().getStringExtra("id"));
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        HttpUtils.post(mContext, UrlConstant.BASIC_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i("商品详情" + result);
                // The data field can arrive as a String or as an object; only an object is
                // serialized back to JSON and parsed into DataBean. With a String, dataBean keeps
                // its earlier value.
                bean = gson.fromJson(result, GoodsDetailsBean.class);
                //将data数据转化成Bean
                if (bean.getData() != null) {
                    if (bean.getData() instanceof String) {
                        LogUtil.i("list");
                    } else {
                        String addressJson = gson.toJson(bean.getData());
                        dataBean = gson.fromJson(addressJson, GoodsDetailsBean.DataBean.class);
                    }
                }
                //获取商品详情成功
                if (bean.getMsgCode().equals("1000")) {
                    // Status 0 or 2 shows both buttons with "立即购买", status 1 shows only the
                    // off-shelf label, status 3 shows both buttons but relabels buy as "即将上架", and
                    // any other status leaves the buttons as the layout set them.
                    if (dataBean.getGoods().getStatus() == 0 || dataBean.getGoods().getStatus() == 2) {
                        buyTv.setVisibility(View.VISIBLE);
                        addShopCarTv.setVisibility(View.VISIBLE);
                        buyTv.setText("立即购买");
                        lowerShelfTv.setVisibility(View.GONE);
                    } else if (dataBean.getGoods().getStatus() == 1) {
                        buyTv.setVisibility(View.GONE);
                        addShopCarTv.setVisibility(View.GONE);
                        lowerShelfTv.setVisibility(View.VISIBLE);
                    } else if (dataBean.getGoods().getStatus() == 3) {
                        buyTv.setVisibility(View.VISIBLE);
                        addShopCarTv.setVisibility(View.VISIBLE);
                        buyTv.setText("即将上架");
                        lowerShelfTv.setVisibility(View.GONE);

                    }
                    //开始设置轮播图
                    bannerList = dataBean.getGoods().getImages();
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(bannerList);
                    banner.setIndicatorGravity(6);
                    banner.setDelayTime(2000);
                    // The banner only starts rotating if the activity is not already finishing by
                    // the time the response arrives.
                    if (!isFinishing()) banner.start();    //开始切换
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {//跳转到显示大图的界面
                            Intent intent1 = new Intent();
                            intent1.setClass(mContext, BigIconActivity.class);
                            intent1.putExtra("url", bannerList.get(position));
                            startActivity(intent1);
                        }
                    });
                    //商品编号
                    goodsId = dataBean.getGoods().getC_id() + "";
                    categoryId = dataBean.getGoods().getCategory_id() + "";
                    brandId = dataBean.getGoods().getBrand_id() + "";

                    goods_detail_name_tv.setText(dataBean.getGoods().getTitle());//商品名称
                    goods_detail_names_tv.setText(dataBean.getGoods().getDescription());//商品描述

                    goods_detail_price_tv.setText(dataBean.getGoods().getPrice());//商品现在的价格
                    price = dataBean.getGoods().getPrice();
                    goods_detail_price_old__tv.setText(dataBean.getGoods().getMarket());//商品原来的价格
                    // The strike-through flag is ORed into the paint's existing flags so the other
                    // text flags are kept.
                    goods_detail_price_old__tv.getPaint().setFlags(goods_detail_price_old__tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线，贯穿线
                    details_sales_volume_tv.setText(MessageFormat.format("销量：{0}笔", dataBean.getGoods().getSale_month()));//销量

                    imageGoods = dataBean.getGoods().getImages_attribute();

                    // Only the first review is shown: a discuss.data that is a list leaves data
                    // null and hides nothing, while an object is parsed through JSON into
                    // DataBean.
                    DataBean data = null;
                    if (dataBean.getDiscuss() != null && dataBean.getDiscuss().getData() != null) {
                        LogUtil.i(dataBean.getDiscuss().getData());
                        if (dataBean.getDiscuss().getData() instanceof List) {
                            LogUtil.i("list");
                        } else {
                            String dataJson = gson.toJson(dataBean.getDiscuss().getData());
                            data = gson.fromJson(dataJson, DataBean.class);
                            LogUtil.i(data.getComment());
                        }
                    }
                    if (data != null) {
                        llyout_evaluate.setVisibility(View.VISIBLE);
                        details_pj_num_tv.setText(MessageFormat.format("用户评价({0})", dataBean.getDiscuss().getTotal()));//评价数量
                        // 0 shows the reviewer's avatar and nickname and 1 shows the fixed
                        // anonymous image and name; any other value leaves both views as they
                        // were.
                        if (data.getAnonymous() == 0) {//匿名否  0：否 1：是
                            //加载头像
                            GlideManager.getsInstance().loadImageView(mContext, data.getNickimg(), civ_user_head);
                            details_pj_name_tv.setText(data.getNickname());//昵称
                        } else if (data.getAnonymous() == 1) {
                            //匿名图片
                            Glide.with(mContext).load(R.mipmap.btn_woniu_nor).crossFade().into(civ_user_head);
                            details_pj_name_tv.setText("匿名用户");//昵称
                        }
                        evaluate_ratingBar_start.setRating(data.getRank());//星级评价
                        details_pj_time_tv.setText(data.getCreated_at());//时间

                        details_pj_spec_tv.setText(data.getAttribute_title());//规格
                        details_pj_content_tv.setText(data.getComment());//评价的内容
                        //添加图片
                        if (data.getImages().size() >= 3) {
                            evaluate_image.setVisibility(View.VISIBLE);
                            evaluate_image_two.setVisibility(View.VISIBLE);
                            evaluate_image_three.setVisibility(View.VISIBLE);
                            GlideManager.getsInstance().loadImageView(mContext, data.getImages().get(0), evaluate_image);
                            GlideManager.getsInstance().loadImageView(mContext, data.getImages().get(1), evaluate_image_two);
                            GlideManager.getsInstance().loadImageView(mContext, data.getImages().get(2), evaluate_image_three);

                        } else if (data.getImages().size() == 2) {
                            evaluate_image.setVisibility(View.VISIBLE);
                            evaluate_image_two.setVisibility(View.VISIBLE);
                            evaluate_image_three.setVisibility(View.GONE);
                            GlideManager.getsInstance().loadImageView(mContext, data.getImages().get(0), evaluate_image);
                            GlideManager.getsInstance().loadImageView(mContext, data.getImages().get(1), evaluate_image_two);
                        } else if (data.getImages().size() == 1) {
                            evaluate_image.setVisibility(View.VISIBLE);
                            evaluate_image_two.setVisibility(View.GONE);
                            evaluate_image_three.setVisibility(View.GONE);
                            GlideManager.getsInstance().loadImageView(mContext, data.getImages().get(0), evaluate_image);

                        } else {
                            evaluate_image.setVisibility(View.GONE);
                            evaluate_image_two.setVisibility(View.GONE);
                            evaluate_image_three.setVisibility(View.GONE);
                        }
                    }
                    // An empty spec list only hides the heading; the adapter still receives the
                    // list, even a null one.
                    if (dataBean.getSpecification() == null || dataBean.getSpecification().size() == 0) {
                        tv_refundable.setVisibility(View.GONE);
                    }
                    goodDRefundabledapter.setData(dataBean.getSpecification());

                    imgsUrl = dataBean.getGoods().getMobile_content();
                    imgAdapter.addAll(imgsUrl);
                    // An is_collect of 1 shows the filled star and any other value the outline
                    // icon, the same test the collect click uses.
                    if (dataBean.getIs_collect() == 1) {
                        iv_goods_collect.setImageResource(R.mipmap.btn_xing_s);
                    } else {
                        iv_goods_collect.setImageResource(R.mipmap.btn_xq_coollect);
                    }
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

    GoodDRefundabledapter goodDRefundabledapter;

    /**
     * 选择规则
     *
     * @param view
     */
    @SuppressLint("WrongConstant")
    public void showAll(View view) {
        if (popupWindow != null && popupWindow.isShowing()) return;
        View upView = LayoutInflater.from(mContext).inflate(R.layout.pop_mode, null);
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_mode)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)//设置动画
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_mode:
                //确定
                confirmPopTv = (TextView) view.findViewById(R.id.tv_confirm_pop);
                chooseMode = (TextView) view.findViewById(R.id.mode_remind);
                //关闭
                closePopImage = (ImageView) view.findViewById(R.id.pop_mode_image_close);
                //商品
                shopImage = (ImageView) view.findViewById(R.id.choose_goods_standard_image);
                GlideManager.getsInstance().loadImageView(mContext, imageGoods, shopImage);
                //价格
                shopPrice = (TextView) view.findViewById(R.id.choose_goods_standard_price);
                shopPrice.setText(MessageFormat.format("价格￥：{0}", price));
                //加
                addImage = (ImageView) view.findViewById(R.id.choose_goods_buy_add);
                //减
                reduceImage = (ImageView) view.findViewById(R.id.choose_goods_buy_jian);
                //购买的数量
                buyNumber = (TextView) view.findViewById(R.id.choose_goods_buy_num);
                //规格列表
                listView_pop_mode = (NoScrollGridView) view.findViewById(R.id.listView_pop_mode);
                // A fresh adapter is made over the fetched attribute list each time the popup is
                // built, and this is the adapter that isGoBuyAndShopCar and checkGroup read from
                // then on.
                adapter = new SpecificationslAdapter(mContext);
                adapter.setList(goodsDetailsAttributeBean.getData());
                LogUtil.i(goodsDetailsAttributeBean.getData().size());
                // Selection changes in the grid call back into checkGroup, which refreshes the
                // summary text.
                adapter.setCheckInterface(this);
                listView_pop_mode.setAdapter(adapter);
                //选择商品规则，确定购买
                confirmPopTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is closed before the checks, so a missing attribute ends with
                        // a toast listing the missing group titles joined together, for example
                        // "请选择尺码后…".
                        popupWindow.dismiss();
                        if (flag.equals("立即购买")) {
                            isGoBuyAndShopCar();
                            LogUtil.i(goodsIdInfo);
                            if (missingAttrs.equals("")) {
                                isPayOrCart = "1";
                                getAGoodsInfo();
                            } else {
                                ToastUtils.showShort(mContext, "请选择" + missingAttrs + "后，在进行立即购买操作!");
                            }
                        } else {
                            isGoBuyAndShopCar();
                            if (missingAttrs.equals("")) {
                                isPayOrCart = "2";
                                getAGoodsInfo();
                            } else {
                                ToastUtils.showShort(mContext, "请选择" + missingAttrs + "后，在进行加入购物车操作!");
                            }
                        }
                    }
                });
                closePopImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                //加
                addImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The quantity has no upper limit here; each tap parses the current text
                        // and adds one.
                        int number = Integer.parseInt(buyNumber.getText().toString()) + 1;
                        buyNumber.setText(String.valueOf(number));
                    }
                });
                //减
                reduceImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decreasing never goes below 1: from 3 it shows 2, from 2 it shows 1, and
                        // from 1 it counts to 0 and then resets the text to "1".
                        int number = Integer.parseInt(buyNumber.getText().toString());
                        if (number > 0) {
                            number--;
                            if (number <= 1) {
                                buyNumber.setText("1");
                            } else {
                                buyNumber.setText(String.valueOf(number));
                            }
                        }
                    }
                });
                editCount = view.findViewById(R.id.edit_count_layout);
                editCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog's content is replaced after show() with the count layout, so
                        // its views are found through the window, not through dialogView.
                        goodsCountDialog = new AlertDialog.Builder(GoodsDetailsActivity.this).create();
                        View dialogView = LayoutInflater.from(GoodsDetailsActivity.this).inflate(R.layout.goods_count_dialog, null);
                        goodsCountDialog.setCancelable(true);
                        goodsCountDialog.setView(dialogView);
                        goodsCountDialog.show();
                        Window window = goodsCountDialog.getWindow();
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        window.setContentView(R.layout.goods_count_dialog);
                        editText = (EditText) window.findViewById(R.id.ed_count);
                        TextView sureTv = window.findViewById(R.id.tv_sure);
                        sureTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String inputStr = editText.getText().toString();
                                // An empty input or one made only of zeros, such as "000", is
                                // ignored and the dialog stays open; "05" is accepted and shown as
                                // typed, and Integer.parseInt later reads it as 5.
                                if (inputStr.matches("0*")) {
                                    return;
                                }
                                buyNumber.setText(inputStr);
                                goodsCountDialog.dismiss();
                            }
                        });
                        TextView cancelTv = window.findViewById(R.id.tv_cancel);
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goodsCountDialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.layout.pop_voucher:
                gview_pop_vouvher = (NoScrollGridView) view.findViewById(R.id.gview_pop_vouvher);
                //赋值
                getGoodsCommodityCoupon(view);
                break;
            default:
                break;
        }
    }

    /**
     * 获取商品的全部属性，成功后显示选择规则弹窗
     */
    public void getGoodsRefundable(final View view) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("c_id", goodsId);
        HttpUtils.post(mContext, UrlConstant.ATTRIBUTE_ALL_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                goodsDetailsAttributeBean = gson.fromJson(result, GoodsDetailsAttributeBean.class);
                if (goodsDetailsAttributeBean.getMsgCode().equals("1000")) {
                    showAll(view);
                } else {
                    ToastUtils.showShort(mContext, goodsDetailsAttributeBean.getMsgText());
                    goodsDetailsAttributeBean = null;
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 根据商品id 获取优惠券
     */

    public void getGoodsCommodityCoupon(final View view) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("goods_id", goodsId);
        map.put("type", "2");
        HttpUtils.post(mContext, UrlConstant.GOODS_COUPON_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                Log.i("goodsCoupon", result + "");
                loadingDialog.dismiss();
                if (requestCode != 200) {
                    return;
                }
                Gson gson = new GsonBuilder().create();
                LogUtil.e(result);
                goodsCommodityBean = gson.fromJson(result, GoodsCommodityBean.class);

                if (goodsCommodityBean.getMsgCode() == UrlConstant.SUCCESS) {
                    goodAdapter = new GoodsCommdityAdapter(mContext);
                    goodAdapter.setList(goodsCommodityBean.getData().getData());
                    gview_pop_vouvher.setAdapter(goodAdapter);
                    goodAdapter.setOnItemClickListener(new GoodsCommdityAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // The clicked position indexes the same list the adapter was given,
                            // and that coupon's id is sent to the claim request.
                            getGoodsCoupon(goodsCommodityBean.getData().getData().get(position).getId() + "");
                        }
                    });
                } else {
                    ToastUtils.showShort(mContext, goodsCommodityBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void checkGroup(int groupPosition, int cPosition, boolean isChecked) {
        LogUtil.i("groupPosition==" + groupPosition + "cPosition==" + cPosition + "isChecked==" + isChecked);
        String showText = "";//tv_spec
        for (int i = 0; i < adapter.getList().size(); i++) {
            for (int j = 0; j < adapter.getList().get(i).getDataValue().size(); j++) {
                if (adapter.getList().get(i).getDataValue().get(j).isSelect()) {
                    showText += adapter.getList().get(i).getTitle() + ":" + adapter.getList().get(i).getDataValue().get(j).getValue() + "   ";
                }
            }
        }
        tv_spec.setText(showText);
        if (chooseMode != null)
            chooseMode.setText(showText);
    }


    /**
     * 获取商品属性
     */
    public void getAGoodsInfo() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("c_id", goodsId);
        map.put("label_code", goodsIdInfo);
        HttpUtils.post(mContext, UrlConstant.ATTRIBUTE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                AGoodsInfoBean aGoodsInfoBean = gson.fromJson(result, AGoodsInfoBean.class);
                if (aGoodsInfoBean.getMsgCode().equals("1000")) {
                    // isPayOrCart "1" checks login, closes the popup and requests the order page
                    // with the returned item id and the chosen quantity; "2" goes on to
                    // addShopCard with the same id.
                    if (isPayOrCart.equals("1")) {
                        if(judgeLogin())
                            return ;
                        //购买商品
                        //先显示弹出窗消失，然后获取确定的数据
                        popupWindow.dismiss();
                        getData(aGoodsInfoBean.getData().getId() + "", buyNumber.getText().toString() + "");
                    } else if (isPayOrCart.equals("2")) {
                        //加入购物车 传递商品的id
                        addShopCard(aGoodsInfoBean.getData().getId() + "");
                    }
                } else {
                    ToastUtils.showShort(mContext, aGoodsInfoBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 加入购物车
     */
    public void addShopCard(String caId) {
        if(judgeLogin())
            return ;
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("ca_id", caId);
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("time", DateUtils.getUnixStamp() + "");
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        map.put("quantity", buyNumber.getText().toString());
        //日志中不输出签名
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("sign");
        LogUtil.i("加入购物车入参" + logMap.toString());
        HttpUtils.post(mContext, UrlConstant.ADD_CART_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                AddShopCardBean shopCardBean = gson.fromJson(result, AddShopCardBean.class);
                // On success it opens MainActivity on the cart tab, closes the popup and finishes
                // this screen; other codes only show the server's message.
                if (shopCardBean.getMsgCode().equals("1000")) {
                    Intent i = new Intent(mContext, MainActivity.class);
                    i.putExtra("id", MainActivity.GO_CARD);
                    startActivity(i);
                    //先显示弹出窗消失，然后获取确定的数据
                    popupWindow.dismiss();
                    finish();
                } else {
                    ToastUtils.showShort(mContext, shopCardBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 添加收藏
     *
     * @param url
     */
    public void addCollectCard(final String url) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The test compares String references, so it matches only when the caller passes the same
        // constant object, as onViewClicked does.
        if (url == UrlConstant.COLLECT_ADD_URL) {
            map.put("flg_id", goodsId);
        } else {
            map.put("flg_ids", goodsId);
        }
        map.put("type", "3");
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.post(mContext, url, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                loadingDialog.dismiss();
                if (requestCode != 200) {
                    return;
                }
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                ShoppingDelBean shopCardBean = gson.fromJson(result, ShoppingDelBean.class);
                if (shopCardBean.getMsgCode().equals("1000")) {
                    if (url == UrlConstant.COLLECT_ADD_URL) {
                        iv_goods_collect.setImageResource(R.mipmap.btn_xing_s);
                        dataBean.setIs_collect(1);
                    } else {
                        iv_goods_collect.setImageResource(R.mipmap.btn_xq_coollect);
                        dataBean.setIs_collect(2);
                    }
                }
                ToastUtils.showShort(mContext, shopCardBean.getMsgText());
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 领取优惠券
     */
    public void getGoodsCoupon(String couponId) {
        Map<String, String> map = new HashMap<>();
        map.put("cou_id", couponId);
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.post(mContext, UrlConstant.COUPON_TAKE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {

                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                CouponTakeBean data = gson.fromJson(result, CouponTakeBean.class);
                if (data.getMsgCode() == UrlConstant.SUCCESS) {
                    ToastUtils.showShort(mContext, "领取成功");
                } else {
                    ToastUtils.showShort(mContext, "领取失败");
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Returns true after starting the login page when no user id is stored, so callers must stop
     * at once when it does.
     */
    private boolean judgeLogin() {
        if(SharedPrefsUtil.getValue(mContext,"id",-1)==-1){
            startActivity(new Intent(mContext, PhoneLoginActivity.class));
            return true ;
        }
        return false ;
    }

    /**
     * 跳转到预付款页面
     */
    public void getData(String caId, final String qu) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("ca_id", caId);
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("time", DateUtils.getUnixStamp() + "");
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        map.put("quantity", qu);
        HttpUtils.post(mContext, UrlConstant.BUY_ORDER_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                confirmOrderBean = gson.fromJson(result, ConfirmOrderBean.class);
                if (confirmOrderBean.getMsgCode().equals("1000")) {
                    Intent intent = new Intent(mContext, ConfirmCartOrderActivity.class);
                    intent.putExtra("successStr", result);
                    intent.putExtra("type", "GoodsDetailsActivity");
                    intent.putExtra("ca_id", getIntent().getStringExtra("id"));
                    intent.putExtra("quantity", qu);
                    startActivity(intent);
                    //清空缺少商品参数
                    missingAttrs = "";
                } else {
                    ToastUtils.showShort(mContext, confirmOrderBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取分享信息
     *
     * @param type 1：好友 2：朋友圈
     */
    public void getShareData(final int type) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        map.put("type", "3");
        HttpUtils.getP(mContext, UrlConstant.SHARE_APP_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int requestCode) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                ShareBean shareBean = gson.fromJson(result, ShareBean.class);
                if (shareBean.getMsgCode().equals("1000")) {
                    WeChatShareUtils weChatShareUtils = new WeChatShareUtils(mContext);
                    weChatShareUtils.shareUrl(type, mContext, shareBean.getData().getShare_url(),
                            shareBean.getData().getShare_title(), shareBean.getData().getShare_content(),
                            shareBean.getData().getShare_img());
                } else {
                    ToastUtils.showShort(mContext, shareBean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 分享app
     *
     * @param type
     */
    private void shareApp(final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        HttpUtils.getP(mContext, UrlConstant.SHARE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int code) {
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


}
