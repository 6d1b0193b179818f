/*
 * Shows the order confirmation screen for goods bought from a goods page or the shopping cart, and
 * drives checkout through to payment. initView builds the list header (address) and footer
 * (coupon, delivery, points, prices). initData hands the preview JSON from the intent to getData,
 * which fills those views and keeps confirmOrderBean for later steps. Submitting calls payOrder,
 * which creates the order and opens the pay-type popup; that popup calls PayByWX or PayZFB
 * depending on num. The ZFB result comes back through mHandler. Coupon and address choices arrive
 * through onActivityResult and EventBus, and they change the shared fields cashId, addressId,
 * coupon_id and the shown total.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
 * Implements CommonPopupWindow.ViewInterface so that the delivery popup built in showDistribution
 * passes its inflated view back to getChildView for wiring.
 */
public class ConfirmCartOrderActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Static, so one instance is shared by every instance of this class; the latest initView
     * replaces it. PayByWX uses it only to check that WeChat is installed, and sends the request
     * through a separately created IWXAPI.
     */
    public static IWXAPI api;
    @BindView(R.id.activity_confirm_order_listView)
    ListView listView;
    @BindView(R.id.submit_order)
    Button submitOrder;
    @BindView(R.id.confirm_pay_money)
    TextView confirmPayMoney;

    /**
     * Null until a PAY_ORDER reply on the ZFB path succeeds; mHandler reads its totals and
     * payPara, so it must be set before ZFBPayUtils reports back.
     */
    ShoppingBean shoppingBean;
    ConfirmOrderAdapter adapter;
    LoadingDialog loadingDialog;
    ConfirmOrderBean confirmOrderBean;

    /**
     * Set from the id of the last coupon event with code 10001; starts at "0".
     */
    String coupon_id = "0";
    /**
     * "1" while the points checkbox is ticked, otherwise "0"; payOrder sends it as type_integral.
     */
    String type_integral = "0";
    String confirmOrder = "";
    /**
     * Starts as "", becomes "取消" when the delivery option is unticked in the popup and "选中" when
     * it is ticked again; payOrder only tests for "取消".
     */
    String distributionType = "";
    private View headView;
    private TextView name;
    private TextView phone;
    private TextView addressText;
    private AutoLinearLayout addressLine;
    private AutoLinearLayout detailAdLine;
    private TextView noAddress;
    private ImageView addressIcon;
    private double minusMoney;
    private String money;
    /**
     * cashId comes from the coupon page (resultCode 101) and is reset to null by resultCode 1003;
     * payOrder sends it as cou_detail_id only while it is non-null.
     */
    private String cou_id;
    private String cashId;
    private String ca_id;
    private String ca_ids;
    /**
     * Taken unchanged from the intent and sent unchanged as the order quantity.
     */
    private String quantity;
    private String minus_money;
    private View footerView;
    private TextView tv_discount;
    private TextView tv_distribution;
    private CheckBox iv_checkbox;
    private TextView tv_integral;
    private TextView tv_confirm_price;
    private TextView tv_confirm_freight;
    private TextView tv_confirm_coupon;
    private TextView tv_confirm_activity_preferences;
    private TextView tv_confirm_set_meal_preferences;
    private TextView tv_confirm_second_kill_preferences;
    private RelativeLayout layout_discount;
    private RelativeLayout layout_distribution;
    /**
     * Stays "" until getData finds a preview address or an AddressListBean event arrives; it is
     * sent as address_id.
     */
    private String addressId = "";
    private CommonPopupWindow popupWindow;
    NoScrollGridView gview_pop_mode;
    TextView tv_distribution_price;
    private AlertDialog payOrderDialog;
    /**
     * Pay method picked in the pay popup: 1 means WeChat (check_pay), 2 means ZFB (check_pay_one).
     * It starts at 0, and while it is 0 the pay button does nothing. As a field it keeps its value
     * between popups.
     */
    private int num;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map) msg.obj);
            payResult.getResult();
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("order_pay_type", "0");
                intent.putExtra("price", "" + shoppingBean.getData().getPrice_total());
                intent.putExtra("integral", "" + shoppingBean.getData().getIntegral_total());
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("order_pay_type", "1");
                intent.putExtra("payPara", "" + shoppingBean.getData().getPayPara());
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        initTitleView("订单详情");
        loadingDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        minus_money = intent.getStringExtra("minus_money");
        // The extras are read as strings, and any missing one is null; only quantity and cashId
        // reach the order request.
        quantity = intent.getStringExtra("quantity");
        ca_id = intent.getStringExtra("ca_id");
        ca_ids = intent.getStringExtra("ca_ids");

        // Must exist before PayByWX runs, because PayByWX calls api.isWXAppInstalled().
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);

        headView = LayoutInflater.from(this).inflate(R.layout.header_confirm_order, null);
        detailAdLine = (AutoLinearLayout) headView.findViewById(R.id.address_line);
        addressIcon = (ImageView) headView.findViewById(R.id.no_address_icon);
        addressLine = (AutoLinearLayout) headView.findViewById(R.id.activity_confirm_order_address);
        // Opens the address list with type "1" and a marker extra. The picked address comes back
        // as a sticky AddressListBean event, which the subscriber below handles.
        addressLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonInfoActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("ConfirmOrderActivity", "ConfirmOrderActivity");
                startActivity(intent);
            }
        });
        noAddress = (TextView) headView.findViewById(R.id.activity_confirm_order_not_address);
        name = (TextView) headView.findViewById(R.id.confirm_order_per_name);
        phone = (TextView) headView.findViewById(R.id.confirm_order_per_phone);
        addressText = (TextView) headView.findViewById(R.id.confirm_order_per_address);

        footerView = LayoutInflater.from(this).inflate(R.layout.footer_confirm_order, null);
        layout_discount = (RelativeLayout) footerView.findViewById(R.id.layout_discount);
        layout_distribution = (RelativeLayout) footerView.findViewById(R.id.layout_distribution);
        // Tapping the footer delivery row opens the delivery popup; the choice made there only
        // affects freight text and whether delivery_id is sent.
        layout_distribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDistribution(v);
            }
        });
        iv_checkbox = (CheckBox) footerView.findViewById(R.id.iv_checkbox);
        // The checkbox state is read on each click, so type_integral always matches the last tap;
        // it is sent only when payOrder runs.
        iv_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_checkbox.isChecked()) {
                    type_integral = "1";
                } else {
                    type_integral = "0";
                }
                LogUtil.i(type_integral);
            }
        });
        tv_integral = (TextView) footerView.findViewById(R.id.tv_integral);
        tv_confirm_price = (TextView) footerView.findViewById(R.id.tv_confirm_price);
        tv_confirm_freight = (TextView) footerView.findViewById(R.id.tv_confirm_freight);
        tv_confirm_coupon = (TextView) footerView.findViewById(R.id.tv_confirm_coupon);
        tv_confirm_activity_preferences = (TextView) footerView.findViewById(R.id.tv_confirm_activity_preferences);
        tv_confirm_set_meal_preferences = (TextView) footerView.findViewById(R.id.tv_confirm_set_meal_preferences);
        tv_confirm_second_kill_preferences = (TextView) footerView.findViewById(R.id.tv_confirm_second_kill_preferences);
        tv_discount = (TextView) footerView.findViewById(R.id.tv_discount);
        tv_distribution = (TextView) footerView.findViewById(R.id.tv_distribution);

        adapter = new ConfirmOrderAdapter(mContext);
        // Header and footer are added before setAdapter so the ListView wraps the adapter with
        // them from the start; header rows come before the commodity rows and the footer after
        // them.
        listView.addHeaderView(headView);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
    }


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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }


    @OnClick(R.id.submit_order)
    public void onViewClicked(View view) {
        // Every submit click goes through payOrder, which validates the address and then creates
        // the order.
        payOrder();
    }

    /**
     * 支付订单
     */
    private void payOrder() {
        // The "no address" label text doubles as a flag. getData sets it when the preview has no
        // address, and the address event clears it, so a matching text means no address has been
        // picked yet.
        if (noAddress.getText().toString().equals("点击添加新的收获地址")) {
            ToastUtils.showShort(mContext, "请选择收货地址！");
        } else {
            // A dialog that is still showing is dismissed first, so show() always starts from a
            // hidden dialog.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            // The spec chosen on the goods page is the preview's commodity, not the "ca_id" extra.
            map.put("ca_id", confirmOrderBean.getData().getCommodity().get(0).getCa_id());
            if (cashId != null) {
                map.put("cou_detail_id", cashId);
            }
            // If no user id was stored, the user_id sent is "-1".
            map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
            map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
            // The time and sign are computed per request. If the hash algorithm is missing, the
            // sign is left out and the request is still sent.
            map.put("time", "" + DateUtils.getUnixStamp());
            try {
                map.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            map.put("address_id", "" + addressId);
            map.put("quantity", quantity);
            // delivery_id is sent only when the server offered a delivery option and it was not
            // unchecked in the popup.
            if (confirmOrderBean.getData().getDelivery() != null && !distributionType.equals("取消")) {
                map.put("delivery_id", "" + confirmOrderBean.getData().getDelivery().getId());
            }
            map.put("type_integral", type_integral);
            // The order is created at CHECK_ORDER_CART for both entry types. The pay popup opens
            // only when msgCode equals UrlConstant.SUCCESS; any other reply just closes the
            // loading dialog.
            HttpUtils.post(mContext, UrlConstant.CHECK_ORDER_CART, map, new OnNetResultListener() {
                @Override
                public void onSuccessListener(String result, int requestCode) {
                    loadingDialog.dismiss();
                    PayOrderCartBean payOrderBean = GsonSingle.getGson().fromJson(result, PayOrderCartBean.class);
                    if (payOrderBean.getMsgCode() == UrlConstant.SUCCESS) {
                        // The price shown in the popup is the text in confirmPayMoney at this
                        // moment, including any coupon deduction. The new order id is captured by
                        // the pay button.
                        showPayType(confirmPayMoney.getText().toString(), payOrderBean.getData().getId());
                    }
                }

                @Override
                public void onFailureListener(String msg) {
                    loadingDialog.dismiss();
                    ToastUtils.ToastMessage(mContext, "请求失败");
                }
            });
        }
    }

    /**
     * Checks the address again, then asks PAY_ORDER for WeChat payment parameters (type "2",
     * pay_type "2"). The seven key fields in the reply are copied into a PayReq and sent to the
     * WeChat app.
     */
    private void PayByWX(String orderId) {
        if (noAddress.getText().toString().equals("点击添加新的收获地址")) {
            ToastUtils.showShort(mContext, "请选择收货地址！");
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("order_id", orderId);
            map.put("type", "2");
            map.put("pay_type", "2");
            HttpUtils.post(mContext, UrlConstant.PAY_ORDER, map, new OnNetResultListener() {
                @Override
                public void onSuccessListener(String result, int msgCode) {
                    loadingDialog.dismiss();
                    Gson gson = new GsonBuilder().create();
                    LogUtil.i(result);
                    PayOrderBean payOrderBean = gson.fromJson(result, PayOrderBean.class);
                    if (payOrderBean.getMsgCode() == UrlConstant.SUCCESS) {
                        // If WeChat is missing, only a toast is shown; the order already exists
                        // and the popup stays open, so the user can choose ZFB.
                        if (!api.isWXAppInstalled()) {
                            ToastUtils.showShort(ConfirmCartOrderActivity.this, "请先安装微信客户端");
                            return;
                        } else {
                            // The third argument turns on the SDK's app signature check for this
                            // API instance.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(ConfirmCartOrderActivity.this, WECHAT_APP_ID, true);
                            // 调起微信支付
                            PayReq req = new PayReq();
                            req.appId = payOrderBean.getData().getKey().getAppid();
                            req.partnerId = payOrderBean.getData().getKey().getPartnerid();
                            req.prepayId = payOrderBean.getData().getKey().getPrepayid();
                            req.nonceStr = payOrderBean.getData().getKey().getNoncestr();
                            req.timeStamp = payOrderBean.getData().getKey().getTimestamp();
                            req.packageValue = payOrderBean.getData().getKey().getPkg();
                            req.sign = payOrderBean.getData().getKey().getSign();
                            msgApi.sendReq(req);
                        }
                    } else {
                        // A non-success reply shows the server's message text; a network failure
                        // only closes the loading dialog.
                        ToastUtils.showShort(mContext, payOrderBean.getMsgText());
                    }
                }

                @Override
                public void onFailureListener(String msg) {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Same request as PayByWX but with pay_type "1". On success the reply key goes to ZFBPayUtils,
     * together with mHandler as the handler that will receive the result Map.
     */
    private void PayZFB(String orderId) {
        if (noAddress.getText().toString().equals("点击添加新的收获地址")) {
            ToastUtils.showShort(mContext, "请选择收货地址！");
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("order_id", orderId);
            map.put("type", "2");
            map.put("pay_type", "1");
            HttpUtils.post(mContext, UrlConstant.PAY_ORDER, map, new OnNetResultListener() {
                @Override
                public void onSuccessListener(String result, int msgCode) {
                    loadingDialog.dismiss();
                    Gson gson = new GsonBuilder().create();
                    LogUtil.i(result);
                    // The reply is parsed twice, once as PayOrderZFBBean for the key and once as
                    // ShoppingBean for the totals.
                    PayOrderZFBBean payOrderBean = gson.fromJson(result, PayOrderZFBBean.class);
                    if (payOrderBean.getMsgCode() == UrlConstant.SUCCESS) {
                        // The same reply carries the totals and payPara that mHandler passes on.
                        shoppingBean = gson.fromJson(result, ShoppingBean.class);
                        ZFBPayUtils.ZFBPay(payOrderBean.getData().getKey(), mContext, ConfirmCartOrderActivity.this, mHandler);
                    } else {
                        ToastUtils.showShort(mContext, payOrderBean.getMsgText());
                    }
                }

                @Override
                public void onFailureListener(String msg) {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Parses the preview and, when msgCode is "1000", fills the commodity list, the address
     * header, the delivery label, the points line and both price fields. Any other code only shows
     * the server's message, and the views keep their defaults.
     */
    public void getData(String successStr) {
        Gson gson = GsonSingle.getGson();
        LogUtil.i(successStr);
        confirmOrderBean = gson.fromJson(successStr, ConfirmOrderBean.class);
        if (confirmOrderBean.getMsgCode().equals("1000")) {
            adapter.setList(confirmOrderBean.getData().getCommodity());
            // Only the first address in the preview is used; a null or empty list switches the
            // header to the add-address state.
            if (confirmOrderBean.getData().getAddress() != null && confirmOrderBean.getData().getAddress().size() != 0) {
                name.setText(confirmOrderBean.getData().getAddress().get(0).getName());
                phone.setText(confirmOrderBean.getData().getAddress().get(0).getMobile());
                String address = confirmOrderBean.getData().getAddress().get(0).getProvince_value() + confirmOrderBean.getData().getAddress().get(0).getCity_value()
                        + confirmOrderBean.getData().getAddress().get(0).getArea_value() + confirmOrderBean.getData().getAddress().get(0).getAddress();
                // Joining strings turns a null part into the text "null", which replaceAll then
                // removes. For example, "GD" + null + "X" + "Rd 1" gives "GDnullXRd 1", which
                // becomes "GDXRd 1".
                addressText.setText(address.replaceAll("null", ""));
                addressId = "" + confirmOrderBean.getData().getAddress().get(0).getId();
            } else {
                // This exact text is what the three pay methods compare against to refuse payment.
                noAddress.setText("点击添加新的收获地址");
                addressIcon.setVisibility(View.VISIBLE);
                detailAdLine.setVisibility(View.GONE);
                name.setText("");
                phone.setText("");
            }

            // Opens the coupon page with the commodities as JSON and the first commodity's ca_id,
            // using request code 101. onActivityResult below branches on the result code that page
            // returns.
            layout_discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CouponOrderActivity.class);
                    String json = GsonSingle.getGson().toJson(confirmOrderBean.getData().getCommodity());
                    LogUtil.i(json);
                    LogUtil.i(confirmOrderBean);
                    intent.putExtra("data", json);
                    intent.putExtra("ca_id", confirmOrderBean.getData().getCommodity().get(0).getCa_id());
                    startActivityForResult(intent, 101);
                }
            });

            // With no delivery option in the preview, the label keeps its layout text. Otherwise
            // it reads name(¥price), for example "Express(¥10)".
            if (confirmOrderBean.getData().getDelivery() != null) {
                tv_distribution.setText(MessageFormat.format("{0}(¥{1})", confirmOrderBean.getData().getDelivery().getDelivery(), confirmOrderBean.getData().getDelivery().getPrice()));
            }
            tv_confirm_price.setText(confirmOrderBean.getData().getPrice_goods());
            tv_integral.setText(MessageFormat.format("当前积分{0}本单可用{1}", confirmOrderBean.getData().getIntegral_user(),
                    confirmOrderBean.getData().getIntegral_use()));
            // The total shown here is the base that the coupon handlers subtract from, and the
            // value that payOrder later passes to the pay popup.
            confirmPayMoney.setText(confirmOrderBean.getData().getPrice_total());
        } else {
            ToastUtils.showShort(mContext, confirmOrderBean.getMsgText());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            money = data.getStringExtra("minus_money");
            cou_id = data.getStringExtra("cou_id");
            cashId = data.getStringExtra("cashId");
            // The coupon values are written back into the same Intent and set as this activity's
            // own result 101, so whoever started this screen receives them when it finishes.
            data.putExtra("minus_money", money);
            data.putExtra("cou_id", cou_id);
            data.putExtra("cashId", cashId);
            setResult(101, data);
            tv_discount.setText(MessageFormat.format("立减{0}元", money));
            minusMoney = Double.valueOf(money).doubleValue();
            // This base is price_total, as in the event handler. The result is an unrounded
            // double, so "100" minus "12.5" shows "87.5".
            confirmPayMoney.setText(String.valueOf(Double.valueOf(confirmOrderBean.getData().getPrice_total()).doubleValue() - Double.valueOf(money).doubleValue()));
            // The coupon amount is shown half-up to two decimals, so "12.5" shows as "¥12.50" and
            // "3.456" as "¥3.46".
            tv_confirm_coupon.setText(MessageFormat.format("¥{0}", new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        } else if (resultCode == 1003) {
            // "不需要" on the coupon page drops the coupon chosen before.
            cashId = null;
            tv_discount.setText("");
            tv_confirm_coupon.setText("");
            confirmPayMoney.setText(confirmOrderBean.getData().getPrice_total());
        }
    }

    /**
     * Shows a full-screen pay-type popup anchored at the bottom of the window. The price text and
     * the order id are captured by its listeners, so each order id gets its own popup.
     */
    public void showPayType(String payPrice, String id) {
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(this);
        builder.setContentView(R.layout.pop_pay_type)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.popupwindow_anim_style)
                .builder();
        CustomPopupWindow customPopupWindow = new CustomPopupWindow(builder);
        customPopupWindow.showAsLaction(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        ImageView back_order = (ImageView) customPopupWindow.getItemView(R.id.back);
        // The back icon asks for confirmation. Cancel closes both the dialog and the pay popup;
        // sure closes only the dialog, so the user stays on the pay choice.
        back_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payOrderDialog = new AlertDialog.Builder(ConfirmCartOrderActivity.this).create();
                View dialogView = LayoutInflater.from(ConfirmCartOrderActivity.this).inflate(R.layout.dialog_pay_order, null);
                payOrderDialog.setCancelable(true);
                payOrderDialog.setView(dialogView);
                payOrderDialog.show();
                Window window = payOrderDialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // setContentView replaces the view given to setView, so the buttons are looked up
                // in the window rather than in dialogView.
                window.setContentView(R.layout.dialog_pay_order);
                TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
                TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View singleView) {
                        payOrderDialog.dismiss();
                        customPopupWindow.dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payOrderDialog.dismiss();
                    }
                });

            }
        });

        TextView pay_tv = (TextView) customPopupWindow.getItemView(R.id.pay_tv);
        pay_tv.setText(MessageFormat.format("立即付款:( ¥ {0})", payPrice));
        // Dispatches on the num value at click time. If no radio button has been tapped yet in
        // this activity, num is 0 and the click is ignored.
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (num == 1) {
                    PayByWX(id);
                } else if (num == 2) {
                    PayZFB(id);
                }
            }
        });

        RadioButton check_pay = (RadioButton) customPopupWindow.getItemView(R.id.check_pay);
        check_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
            }
        });
        RadioButton check_pay_one = (RadioButton) customPopupWindow.getItemView(R.id.check_pay_one);
        check_pay_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 2;
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void showDistribution(View anchorView) {

        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        LayoutInflater.from(mContext).inflate(R.layout.pop_distribution, null);
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_distribution)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_distribution:
                gview_pop_mode = (NoScrollGridView) view.findViewById(R.id.gview_pop_mode);
                tv_distribution_price = (TextView) view.findViewById(R.id.tv_distribution_price);
                DistrbutionAdapter adapter = new DistrbutionAdapter(mContext);
                gview_pop_mode.setAdapter(adapter);
                List<ConfirmOrderBean.DataBean.DeliveryBean> list = new ArrayList<>();
                if (confirmOrderBean.getData().getDelivery() != null) {
                    list.add(confirmOrderBean.getData().getDelivery());
                    // The option is marked checked each time the popup is built. distributionType
                    // changes only when the item is tapped.
                    confirmOrderBean.getData().getDelivery().setCheck(true);
                }
                adapter.setList(list);
                gview_pop_mode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each tap flips the check state. Unchecking shows zero freight and sets
                        // "取消", so payOrder leaves out delivery_id; checking again shows the
                        // option's price. confirmPayMoney is not recomputed in either branch.
                        if (confirmOrderBean.getData().getDelivery().isCheck()) {
                            confirmOrderBean.getData().getDelivery().setCheck(false);
                            tv_distribution_price.setText("运费：¥0");
                            tv_confirm_freight.setText("运费：¥0.00");
                            LogUtil.i("走了" + tv_confirm_freight.getText().toString());
                            distributionType = "取消";
                        } else {
                            confirmOrderBean.getData().getDelivery().setCheck(true);
                            tv_distribution_price.setText(MessageFormat.format("运费：¥{0}", confirmOrderBean.getData().getDelivery().getPrice()));
                            tv_confirm_freight.setText(MessageFormat.format("运费：¥{0}", confirmOrderBean.getData().getDelivery().getPrice()));
                            LogUtil.i("走了" + tv_confirm_freight.getText().toString());
                            distributionType = "选中";
                        }
                        // Any tap closes the popup, so each opening allows exactly one toggle.
                        popupWindow.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration delivers any sticky AddressListBean posted earlier, so an address picked
        // before this screen was created still reaches the header.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventMainThread(EvenBusCode message) {
        if (message.getRealNameCode() == 10001) {
            coupon_id = message.getId();
            tv_confirm_coupon.setText(MessageFormat.format("¥{0}", message.getPrice()));
            double doubleValue = new BigDecimal((Double.valueOf(confirmOrderBean.getData().getPrice_total()).doubleValue()) - (Double.valueOf(message.getPrice()).doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            confirmPayMoney.setText(MessageFormat.format("{0}", doubleValue));
            tv_discount.setText(message.getContent());
        }

        LogUtil.i(coupon_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(AddressListBean addressListBean) {
        if (addressListBean == null) {
            return;
        }
        name.setText(addressListBean.getName());
        phone.setText(addressListBean.getMobile());
        String address = addressListBean.getProvince_value() + addressListBean.getCity_value()
                + addressListBean.getArea_value() + addressListBean.getAddress();
        addressText.setText(address.replaceAll("null", ""));
        addressId = "" + addressListBean.getId();
        EventBus.getDefault().removeStickyEvent(addressListBean);
        addressIcon.setVisibility(View.GONE);
        detailAdLine.setVisibility(View.VISIBLE);
        noAddress.setText("");
    }
}
