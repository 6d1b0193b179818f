/*
 * Shows an order preview from a JSON string passed in the Intent, lets the user set the address,
 * coupon, delivery and integral use, then submits the order and starts payment. initView builds a
 * header (address) and a footer (coupon, delivery, integral, price lines) around the goods
 * ListView. initData parses the preview with getData and picks the submit URL. The submit button
 * posts the order through payOrder or payCartOrder, and a success opens showPayType, whose pay
 * button calls PayByWX or PayZFB with the returned order id. Listeners, activity results and
 * EventBus events set addressId, cashId, type_integral and distributionType, and the submit
 * methods read them.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.EvenBusCode;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.ConfirmOrderAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.DistrbutionAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayOrderCartBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayOrderZFBBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ConfirmOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ShoppingBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.utils.PayResult;
import com.evbelio.iscoding.vientianeshoppingmall.order.utils.ZFBPayUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.utils.CustomPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.PayResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CommonInfoActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.AddressListBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */

public class ConfirmOrderActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.activity_confirm_order_listView)
    ListView listView;
    /**
     * Grid inside the delivery popup. It is assigned only in getChildView, so it stays null until
     * showDistribution has opened the popup once.
     */
    NoScrollGridView gview_pop_mode;
    @BindView(R.id.submit_order)
    Button submitOrder;
    /**
     * Header views. addressIcon and noAddress show the empty-address state, while detailAdLine
     * holds name, phone and addressText. getData and the AddressListBean subscriber switch between
     * the two states.
     */
    private ImageView addressIcon;
    private AutoLinearLayout addressLine;
    private AutoLinearLayout detailAdLine;
    private TextView noAddress;
    private TextView name;
    private TextView phone;
    private TextView addressText;

    private RelativeLayout layout_discount;
    private RelativeLayout layout_distribution;
    private TextView tv_discount;
    private TextView tv_distribution;
    private TextView tv_confirm_freight;
    private TextView tv_confirm_price;
    private TextView tv_confirm_coupon;
    private TextView tv_confirm_activity_preferences;
    private TextView tv_confirm_set_meal_preferences;
    private TextView tv_confirm_second_kill_preferences;
    private TextView tv_integral;
    @BindView(R.id.confirm_pay_money)
    TextView confirmPayMoney;
    /**
     * Toggles type_integral between "1" (checked) and "0". That string is posted as type_integral
     * by both submit methods.
     */
    private CheckBox iv_checkbox;
    /**
     * Preview parsed in getData. The submit methods, the coupon handlers and the delivery popup
     * all dereference it, so getData must have run first.
     */
    ConfirmOrderBean confirmOrderBean;
    ConfirmOrderAdapter adapter;
    private View headView;
    private View footerView;
    /**
     * Coupon amount string from a 101 result of CouponOrderActivity. onActivityResult parses it
     * with Double.valueOf and BigDecimal.
     */
    private String money;
    private String cou_id;
    /**
     * Coupon detail id. It is posted as cou_detail_id only while non-null, and set back to null
     * when the coupon page returns 1003.
     */
    private String cashId;
    /**
     * Starts at "0" and changes only when an EvenBusCode event with code 10001 arrives.
     */
    String coupon_id = "0";
    String type_integral = "0";
    /**
     * Submit URL chosen in initData from the "type" extra. It stays an empty string when that
     * extra matches neither known value.
     */
    String confirmOrder = "";
    LoadingDialog loadingDialog;
    /**
     * A new dialog is created each time the back button of the payment popup is tapped.
     */
    private AlertDialog payOrderDialog;
    private CommonPopupWindow popupWindow;
    /**
     * 微信支付
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static WeChat handle created in initView with WECHAT_APP_ID. PayByWX uses it only for the
     * installed-app check.
     */
    public static IWXAPI api;
    /**
     * Payment choice in the pay popup: 0 until a radio button is tapped, 1 for PayByWX, 2 for
     * PayZFB. It lives on the activity, so a choice carries over to a later popup.
     */
    private int num;
    //支付宝参
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set from the PayZFB response just before ZFBPay is called. mHandler reads price, integral
     * and payPara from it, so it must be assigned before mHandler gets a message.
     */
    ShoppingBean shoppingBean;
    private double minusMoney;
    /**
     * Empty at start. It becomes "取消" when the delivery item is unchecked in the popup and "选中"
     * when it is checked again. Only "取消" removes delivery_id from the order request.
     */
    String distributionType = "";
    private String minus_money;
    /**
     * Read from the "quantity" extra and posted unchanged by both submit methods.
     */
    private String quantity;
    /**
     * Both come from Intent extras. payCartOrder posts ca_ids, while payOrder reads the "ca_id"
     * extra again itself.
     */
    private String ca_id, ca_ids;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    //处理支付宝的异步通知
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Handles messages sent to mHandler, which is passed to ZFBPayUtils.ZFBPay. msg.obj must
        // be a Map<String, String>, or the cast throws. Both branches open PayResultActivity with
        // type "1" and finish this screen; they differ in order_pay_type and the extras sent.
        @Override
        public void handleMessage(Message msg) {
            //获得来自msg中的结果
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            //获取支付信息
            String resultInfo = payResult.getResult();
            //状态
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Success branch: order_pay_type "0" plus the total price and integral taken from
                // shoppingBean.
                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("order_pay_type", "0");
                intent.putExtra("price", "" + shoppingBean.getData().getPrice_total());
                intent.putExtra("integral", "" + shoppingBean.getData().getIntegral_total());
                startActivity(intent);
                finish();

            } else {
                // Any other status goes here with order_pay_type "1" and only the payPara from
                // shoppingBean.
                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("order_pay_type", "1");
                intent.putExtra("payPara", "" + shoppingBean.getData().getPayPara());
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Reads the Intent extras, creates the WeChat handle and inflates the header and footer. The
     * address and delivery rows and the integral checkbox get their listeners here; the coupon row
     * gets its listener later, in getData.
     */
    @Override
    protected void initView() {
        super.initView();
        initTitleView("订单详情");
        loadingDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        minus_money = intent.getStringExtra("minus_money");
        quantity = intent.getStringExtra("quantity");
        ca_id = intent.getStringExtra("ca_id");
        ca_ids = intent.getStringExtra("ca_ids");
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);

        headView = LayoutInflater.from(this).inflate(R.layout.header_confirm_order, null);
        detailAdLine = headView.findViewById(R.id.address_line);
        addressIcon = headView.findViewById(R.id.no_address_icon);
        addressLine = headView.findViewById(R.id.activity_confirm_order_address);
        // Opens CommonInfoActivity with type "1" and a marker extra. This screen updates the
        // address only in the sticky AddressListBean subscriber, not in onActivityResult.
        addressLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommonInfoActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("ConfirmOrderActivity", "ConfirmOrderActivity");
                startActivity(intent);
            }
        });
        noAddress = headView.findViewById(R.id.activity_confirm_order_not_address);
        name = headView.findViewById(R.id.confirm_order_per_name);
        phone = headView.findViewById(R.id.confirm_order_per_phone);
        addressText = headView.findViewById(R.id.confirm_order_per_address);

        footerView = LayoutInflater.from(this).inflate(R.layout.footer_confirm_order, null);
        layout_discount = footerView.findViewById(R.id.layout_discount);
        layout_distribution = footerView.findViewById(R.id.layout_distribution);
        layout_distribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDistribution(view);

            }
        });
        iv_checkbox = footerView.findViewById(R.id.iv_checkbox);
        // A click listener is used rather than a checked-change listener. CompoundButton toggles
        // its state before onClick runs, so isChecked already holds the new state here.
        iv_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iv_checkbox.isChecked()) {
                    type_integral = "1";
                } else {
                    type_integral = "0";
                }
                LogUtil.i("" + type_integral);
            }
        });
        tv_integral = footerView.findViewById(R.id.tv_integral);
        tv_confirm_price = footerView.findViewById(R.id.tv_confirm_price);
        tv_confirm_freight = footerView.findViewById(R.id.tv_confirm_freight);
        tv_confirm_coupon = footerView.findViewById(R.id.tv_confirm_coupon);
        tv_confirm_activity_preferences = footerView.findViewById(R.id.tv_confirm_activity_preferences);
        tv_confirm_set_meal_preferences = footerView.findViewById(R.id.tv_confirm_set_meal_preferences);
        tv_confirm_second_kill_preferences = footerView.findViewById(R.id.tv_confirm_second_kill_preferences);
        tv_discount = footerView.findViewById(R.id.tv_discount);
        tv_distribution = footerView.findViewById(R.id.tv_distribution);
        adapter = new ConfirmOrderAdapter(mContext);
        listView.addHeaderView(headView);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);

    }

    /**
     * The "type" extra decides both the submit URL here and the submit method in onViewClicked.
     * "GoodsDetailsActivity" pairs BUY_ORDER_CART with payOrder, and "ShoppingCartFragments" pairs
     * BUY_ORDER_CART_ADD_URL with payCartOrder. Both parse the preview JSON from "successStr". A
     * missing "type" extra makes equals throw NullPointerException.
     */
    @Override
    public void initData() {
        if (getIntent().getStringExtra("type").equals("GoodsDetailsActivity")) {
            getData(getIntent().getStringExtra("successStr"));
            confirmOrder = UrlConstant.BUY_ORDER_CART;
        } else if (getIntent().getStringExtra("type").equals("ShoppingCartFragments")) {
            getData(getIntent().getStringExtra("successStr"));
            confirmOrder = UrlConstant.BUY_ORDER_CART_ADD_URL;
        }

    }

    /**
     * Dispatches on the same "type" extra as initData. For any other value, tapping the button
     * does nothing.
     */
    @OnClick(R.id.submit_order)
    public void onViewClicked(View view) {
        if (getIntent().getStringExtra("type").equals("GoodsDetailsActivity")) {
            payOrder();
        } else if (getIntent().getStringExtra("type").equals("ShoppingCartFragments")) {
            payCartOrder();
        }
    }

    /**
     * Posts the single-goods order to confirmOrder. It first checks the header for the placeholder
     * text that getData writes when there is no address. On a success code it opens the payment
     * popup with the new order id; other codes only close the loading dialog.
     */
    private void payOrder() {
        if (noAddress.getText().toString().equals("点击添加新的收获地址")) {
            ToastUtils.showShort(mContext, "请选择收货地址！");
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> maps = new HashMap<>();
        // ca_ids is filled from the "ca_id" extra here, while payCartOrder posts the "ca_ids"
        // extra.
        maps.put("ca_ids", getIntent().getStringExtra("ca_id"));
        // cou_detail_id is left out while no coupon has been returned, or after the coupon page
        // returned 1003.
        if (cashId == null) {
            LogUtil.e("cashId" + cashId);
        } else {
            maps.put("cou_detail_id", cashId);
        }
        // -1 and "" are the defaults passed to SharedPrefsUtil.getValue for the user id and
        // mobile.
        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        maps.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        maps.put("time", "" + DateUtils.getUnixStamp());
        // If computing the sign throws, the exception is only printed and the request is sent
        // without a sign field.
        try {
            maps.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // addressId is "" until getData finds an address or the AddressListBean subscriber sets
        // one.
        maps.put("address_id", "" + addressId);
        maps.put("quantity", quantity);
        // delivery_id is sent only when the preview included a delivery not unchecked in the popup.
        if (confirmOrderBean.getData().getDelivery() != null && !distributionType.equals("取消")) {
            maps.put("delivery_id", "" + confirmOrderBean.getData().getDelivery().getId());
        }
        maps.put("type_integral", type_integral);
        HttpUtils.post(mContext, confirmOrder, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int actionId) {
                loadingDialog.dismiss();
                PayOrderCartBean payOrderCartBean = GsonSingle.getGson().fromJson(json, PayOrderCartBean.class);
                if (payOrderCartBean.getMsgCode() == UrlConstant.SUCCESS) {
                    // The amount currently on screen, which may already include a coupon
                    // deduction.
                    showPayType(confirmPayMoney.getText().toString(), payOrderCartBean.getData().getId());
                }
            }

            @Override
            public void onFailureListener(String json) {
                loadingDialog.dismiss();
                ToastUtils.ToastMessage(mContext, "请求失败");
            }
        });
    }

    /**
     * Builds the same request as payOrder, except that ca_ids comes from the "ca_ids" extra. The
     * two bodies are otherwise identical, so a field added to one needs adding to the other.
     */
    private void payCartOrder() {
        if (noAddress.getText().toString().equals("点击添加新的收获地址")) {
            ToastUtils.showShort(mContext, "请选择收货地址！");
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> maps = new HashMap<>();
        maps.put("ca_ids", ca_ids);
        if (cashId == null) {
            LogUtil.e("cashId");
        } else {
            maps.put("cou_detail_id", cashId);
        }
        maps.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        maps.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        maps.put("time", "" + DateUtils.getUnixStamp());
        try {
            maps.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        maps.put("address_id", "" + addressId);
        maps.put("quantity", quantity);
        if (confirmOrderBean.getData().getDelivery() != null && !distributionType.equals("取消")) {
            maps.put("delivery_id", "" + confirmOrderBean.getData().getDelivery().getId());
        }
        maps.put("type_integral", type_integral);
        HttpUtils.post(mContext, confirmOrder, maps, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int actionId) {
                loadingDialog.dismiss();
                PayOrderCartBean payOrderCartBean = GsonSingle.getGson().fromJson(json, PayOrderCartBean.class);
                if (payOrderCartBean.getMsgCode() == UrlConstant.SUCCESS) {
                    showPayType(confirmPayMoney.getText().toString(), payOrderCartBean.getData().getId());
                }
            }

            @Override
            public void onFailureListener(String json) {
                loadingDialog.dismiss();
                ToastUtils.ToastMessage(mContext, "请求失败");
            }
        });
    }

    /**
     * Asks PAY_ORDER for payment parameters for orderId with type "2" and pay_type "2". If the
     * WeChat app is installed, it copies the returned key fields into a PayReq and sends it. A
     * non-success code shows the server's message text.
     */
    private void PayByWX(String orderId) {
        if (noAddress.getText().toString().equals("点击添加新的收获地址")) {
            ToastUtils.showShort(mContext, "请选择收货地址！");
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> ma = new HashMap<>();
        ma.put("order_id", orderId);
        ma.put("type", "2");
        ma.put("pay_type", "2");//1:支付宝2:微信
        HttpUtils.post(mContext, UrlConstant.PAY_ORDER, ma, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int actionId) {

                loadingDialog.dismiss();
                Gson gson = new GsonBuilder().create();
                LogUtil.i(json);
                PayOrderBean payOrderBean = gson.fromJson(json, PayOrderBean.class);
                if (payOrderBean.getMsgCode() == UrlConstant.SUCCESS) {
                    // The static api does the install check, but the request goes through a new
                    // handle created with checkSignature set to true.
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.showShort(ConfirmOrderActivity.this, "请先安装微信客户端");
                    } else {
                        final IWXAPI wxApi = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this, WECHAT_APP_ID, true);
                        PayReq request = new PayReq();
                        request.appId = payOrderBean.getData().getKey().getAppid();
                        request.partnerId = payOrderBean.getData().getKey().getPartnerid();
                        request.prepayId = payOrderBean.getData().getKey().getPrepayid();
                        request.nonceStr = payOrderBean.getData().getKey().getNoncestr();
                        request.timeStamp = payOrderBean.getData().getKey().getTimestamp();
                        request.packageValue = payOrderBean.getData().getKey().getPkg();
                        request.sign = payOrderBean.getData().getKey().getSign();
                        wxApi.sendReq(request);
                    }

                } else {
                    ToastUtils.showShort(mContext, payOrderBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String json) {
                loadingDialog.dismiss();

            }
        });
    }

    /**
     * Requests the payment key for orderId from PAY_ORDER with pay_type "1". It hands that key and
     * mHandler to ZFBPayUtils.ZFBPay, and mHandler then decides which result screen to open.
     */
    private void PayZFB(String orderId) {
        if (noAddress.getText().toString().equals("点击添加新的收获地址")) {
            ToastUtils.showShort(mContext, "请选择收货地址！");
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog.show();
        Map<String, String> ma = new HashMap<>();
        ma.put("order_id", orderId);
        ma.put("type", "2");
        ma.put("pay_type", "1");//1:支付宝2:微信
        HttpUtils.post(mContext, UrlConstant.PAY_ORDER, ma, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int actionId) {

                loadingDialog.dismiss();
                Gson gson = new GsonBuilder().create();
                LogUtil.i(json);
                PayOrderZFBBean payOrderBean = gson.fromJson(json, PayOrderZFBBean.class);
                if (payOrderBean.getMsgCode() == UrlConstant.SUCCESS) {
                    // The same JSON is parsed a second time as ShoppingBean so that mHandler can
                    // later read price, integral and payPara. This must happen before ZFBPay is
                    // called.
                    shoppingBean = gson.fromJson(json, ShoppingBean.class);
                    ZFBPayUtils.ZFBPay(payOrderBean.getData().getKey(), ConfirmOrderActivity.this.mContext, ConfirmOrderActivity.this, mHandler);
                } else {
                    ToastUtils.showShort(mContext, payOrderBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String json) {

                loadingDialog.dismiss();

            }
        });
    }

    /**
     * Posted as address_id. It is set from the first preview address in getData or from an
     * AddressListBean event.
     */
    private String addressId = "";

    /**
     * 请求数据
     *
     * @param json
     */
    public void getData(String json) {
        // Parses the preview into confirmOrderBean and fills the list, header and footer only when
        // msgCode is "1000". Otherwise it only shows the message text, and the coupon row gets no
        // click listener.
        Gson gson = GsonSingle.getGson();
        LogUtil.i(json);
        confirmOrderBean = gson.fromJson(json, ConfirmOrderBean.class);
        if (confirmOrderBean.getMsgCode().equals("1000")) {

            adapter.setList(confirmOrderBean.getData().getCommodity());
            // Only the first address in the list is shown. A null or empty list switches the
            // header to the placeholder text that the submit and pay methods check for.
            if (confirmOrderBean.getData().getAddress() != null && confirmOrderBean.getData().getAddress().size() != 0) {
                name.setText(confirmOrderBean.getData().getAddress().get(0).getName());
                phone.setText(confirmOrderBean.getData().getAddress().get(0).getMobile());
                String addressString = confirmOrderBean.getData().getAddress().get(0).getProvince_value() + confirmOrderBean.getData().getAddress().get(0).getCity_value()
                        + confirmOrderBean.getData().getAddress().get(0).getArea_value() + confirmOrderBean.getData().getAddress().get(0).getAddress();
                // String concatenation turns a missing part into "null", and replaceAll removes
                // it. For example, province "A", city null, area "B" and address "C" give
                // "AnullBC", which is shown as "ABC".
                addressText.setText((addressString.replaceAll("null", "")));
                addressId = confirmOrderBean.getData().getAddress().get(0).getId() + "";
            } else {
                noAddress.setText("点击添加新的收获地址");
                addressIcon.setVisibility(View.VISIBLE);
                detailAdLine.setVisibility(View.GONE);
                name.setText("");
                phone.setText("");

            }

            //优惠卷
            layout_discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the commodity list as JSON and the first item's ca_id, with request
                    // code 101. get(0) throws IndexOutOfBoundsException on an empty commodity
                    // list.
                    Intent intent = new Intent(mContext, CouponOrderActivity.class);
                    String data = GsonSingle.getGson().toJson(confirmOrderBean.getData().getCommodity());
                    LogUtil.i(data);
                    LogUtil.i(confirmOrderBean);
                    intent.putExtra("data", data);
                    intent.putExtra("ca_id", confirmOrderBean.getData().getCommodity().get(0).getCa_id());
                    startActivityForResult(intent, 101);
                }
            });
            // This line is skipped when the response has no delivery object. The text reads
            // "name(¥price)".
            if (confirmOrderBean.getData().getDelivery() != null) {
                tv_distribution.setText(MessageFormat.format("{0}(¥{1})", confirmOrderBean.getData().getDelivery().getDelivery(), confirmOrderBean.getData().getDelivery().getPrice()));
            }

            // price_total is also the base that both coupon handlers subtract from. If the
            // integral values are numbers, MessageFormat groups their digits, so 12000 shows as
            // "12,000".
            tv_confirm_price.setText(confirmOrderBean.getData().getPrice_goods());
            tv_integral.setText(MessageFormat.format("当前积分{0}本单可用{1}", confirmOrderBean.getData().getIntegral_user(), confirmOrderBean.getData().getIntegral_use()));
            confirmPayMoney.setText(confirmOrderBean.getData().getPrice_total());


        } else {
            ToastUtils.showShort(mContext, confirmOrderBean.getMsgText());
        }
    }


    /**
     * Branches on resultCode alone, not requestCode. 101 applies the coupon from
     * CouponOrderActivity and 1003 clears it. Any other code, including a plain back press,
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            money = data.getStringExtra("minus_money");
            cou_id = data.getStringExtra("cou_id");
            cashId = data.getStringExtra("cashId");
            // The same three values are written back into data and set as this activity's own
            // result with code 101, so a caller that started this screen for a result receives
            // them too.
            data.putExtra("minus_money", money);
            data.putExtra("cou_id", cou_id);
            data.putExtra("cashId", cashId);
            setResult(101, data);
            tv_discount.setText(MessageFormat.format("立减{0}元", money));
            minusMoney = Double.valueOf(money);
            // Pay money is price_total minus the coupon amount, rounded HALF_UP to 2 places. For
            // example 100.5 - 20 shows "80.5". Both extras must be numeric strings, or
            // Double.valueOf throws.
            double total = Double.valueOf(confirmOrderBean.getData().getPrice_total()) - Double.valueOf(money);
            confirmPayMoney.setText(String.valueOf(new BigDecimal(total).setScale(2, RoundingMode.HALF_UP).doubleValue()));
            // The amount is shown with 2 decimals, so a coupon of "5" shows as "¥5.00".
            tv_confirm_coupon.setText(MessageFormat.format("¥{0}", new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString()));

        } else if (resultCode == 1003) {
            // "不需要" on the coupon page drops the coupon chosen before.
            cashId = null;
            tv_discount.setText("");
            tv_confirm_coupon.setText("");
            // Pay money goes back to the unmodified price_total string from the preview.
            confirmPayMoney.setText(confirmOrderBean.getData().getPrice_total());
        }
    }

    //支付方式
    public void showPayType(final String price, final String orderId) {
        // Opens a full-screen popup with a price label, two payment radio buttons, a pay button
        // and a back button. Each call builds a new popup. The choice is kept in num rather than
        // read from the radios, so the pay button does nothing while num is still 0.
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(ConfirmOrderActivity.this);
        builder.setContentView(R.layout.pop_pay_type)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.popupwindow_anim_style)
                .builder();
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow(builder);
        customPopupWindow.showAsLaction(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ImageView back = (ImageView) customPopupWindow.getItemView(R.id.back);
        // Back opens a dialog. tv_cancel closes both the dialog and the payment popup, while
        // tv_sure closes only the dialog, so the popup stays open.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payOrderDialog = new AlertDialog.Builder(ConfirmOrderActivity.this).create();
                View dialogView = LayoutInflater.from(ConfirmOrderActivity.this).inflate(R.layout.dialog_pay_order, null);
                payOrderDialog.setCancelable(true);
                payOrderDialog.setView(dialogView);
                payOrderDialog.show();
                Window dialogWindow = payOrderDialog.getWindow();
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                // The buttons are looked up in this content, which is set on the window after
                // show, rather than in dialogView.
                dialogWindow.setContentView(R.layout.dialog_pay_order);
                TextView tvCancel = dialogWindow.findViewById(R.id.tv_cancel);
                TextView tvSure = dialogWindow.findViewById(R.id.tv_sure);

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payOrderDialog.dismiss();
                        customPopupWindow.dismiss();

                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        payOrderDialog.dismiss();
                    }
                });


            }
        });
        TextView payTv = (TextView) customPopupWindow.getItemView(R.id.pay_tv);
        // price is already a string, so MessageFormat only substitutes it. For example, "80.5"
        // gives "立即付款:( ¥ 80.5)".
        payTv.setText(MessageFormat.format("立即付款:( ¥ {0})", price));
        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (num == 1) {
                    //微信
                    PayByWX(orderId);

                } else if (num == 2) {
                    //支付宝
                    PayZFB(orderId);
                }
            }
        });
        RadioButton clcik1 = (RadioButton) customPopupWindow.getItemView(R.id.check_pay);
        RadioButton clcik2 = (RadioButton) customPopupWindow.getItemView(R.id.check_pay_one);

        clcik1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //微信
                num = 1;

            }
        });
        clcik2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //支付宝
                num = 2;
            }
        });
    }

    /**
     * Price label inside the delivery popup. It is assigned in getChildView and is null before the
     * popup first opens.
     */
    TextView tv_distribution_price;

    //选择配送方式
    @SuppressLint("WrongConstant")
    public void showDistribution(View view) {
        //防止重复按按钮
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.pop_distribution, null);

        // setViewOnclickListener(this) registers this activity as the
        // CommonPopupWindow.ViewInterface, and its getChildView fills the grid. The backdrop is
        // dimmed to 0.5 while the popup is shown.
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_distribution)
                .setWidthAndHeight(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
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
     * For pop_distribution, it lists the preview's delivery option, marks it checked each time the
     * popup is built, and toggles it when tapped.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_distribution:
                gview_pop_mode = view.findViewById(R.id.gview_pop_mode);
                tv_distribution_price = view.findViewById(R.id.tv_distribution_price);
                DistrbutionAdapter adapter = new DistrbutionAdapter(mContext);
                gview_pop_mode.setAdapter(adapter);
                // The list holds at most one item: the preview's delivery, or nothing when it is
                // null. With no item there is nothing to tap, so the click handler below never
                // runs.
                List<ConfirmOrderBean.DataBean.DeliveryBean> list = new ArrayList<>();

                if (confirmOrderBean.getData().getDelivery() != null) {
                    list.add(confirmOrderBean.getData().getDelivery());
                    confirmOrderBean.getData().getDelivery().setCheck(true);
                }
                adapter.setList(list);

                gview_pop_mode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        //判断当前选项是否被选中
                        if (confirmOrderBean.getData().getDelivery().isCheck()) {
                            confirmOrderBean.getData().getDelivery().setCheck(false);
                            tv_distribution_price.setText(MessageFormat.format("运费：¥{0}", 0));
                            tv_confirm_freight.setText(MessageFormat.format("运费：¥{0}.00", 0));
                            LogUtil.i("走了" + tv_confirm_freight.getText().toString());

                            distributionType = "取消";
                        } else {
                            confirmOrderBean.getData().getDelivery().setCheck(true);
                            tv_distribution_price.setText(MessageFormat.format("运费：¥{0}", confirmOrderBean.getData().getDelivery().getPrice()));
                            tv_confirm_freight.setText(MessageFormat.format("运费：¥{0}", confirmOrderBean.getData().getDelivery().getPrice()));
                            LogUtil.i("走了" + tv_confirm_freight.getText().toString());
                            distributionType = "选中";
                        }
                        popupWindow.dismiss();
                    }
                });

            default:
                break;
        }
    }
    /**
     * Registers with EventBus after super.onCreate and unregisters in onDestroy. A sticky
     * AddressListBean posted earlier is delivered during register and writes to the header views,
     * so those views must already be set up by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Handles coupon events with code 10001. It stores the id, shows the price and content, and
     * sets pay money to price_total minus price, rounded HALF_UP to 2 places. It leaves cashId
     * unchanged, so this event does not affect cou_detail_id. MessageFormat groups the double, so
     * 1234.5 shows as "1,234.5".
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventMainThread(EvenBusCode code) {
        if (code.getRealNameCode() == 10001) {
            coupon_id = code.getId();

            tv_confirm_coupon.setText(MessageFormat.format("¥{0}", code.getPrice()));

            double m = Double.valueOf(confirmOrderBean.getData().getPrice_total()) - Double.valueOf(code.getPrice());
            double c = new BigDecimal(m).setScale(2, RoundingMode.HALF_UP).doubleValue();
            confirmPayMoney.setText(MessageFormat.format("{0}", c));
            tv_discount.setText(code.getContent());

        }
        LogUtil.i(coupon_id);
    }

    /**
     * Sticky address subscriber. It shows the name, phone and joined address and updates
     * addressId. It removes the sticky event so that a later registration does not receive it
     * again. Clearing noAddress lets the placeholder checks in the submit and pay methods pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(AddressListBean dataBean) {
        if (dataBean == null) {
            return;
        }
        name.setText(dataBean.getName());
        phone.setText(dataBean.getMobile());
        String addressString = dataBean.getProvince_value() + dataBean.getCity_value()
                + dataBean.getArea_value() + dataBean.getAddress();
        addressText.setText((addressString.replaceAll("null", "")));
        addressId = dataBean.getId() + "";
        EventBus.getDefault().removeStickyEvent(dataBean);

        addressIcon.setVisibility(View.GONE);
        detailAdLine.setVisibility(View.VISIBLE);
        noAddress.setText("");


    }


}
