/*
 * Shows an order confirmation screen built from order JSON handed over by the previous screen,
 * then creates the order and pays through the Alipay SDK. initView builds a ListView with an
 * address header and a footer of discount, delivery, points and price rows. initData picks the
 * order-creation URL from the intent's "type" extra, and getData fills those views. The submit
 * button opens a payment popup whose two checkboxes start PayByWX or PayByZFB; both end in ZFBPay,
 * which runs the SDK on a worker thread and hands its result to mHandler, which opens
 * PayResultActivity and closes this screen. EventBus delivers coupon choices and edited addresses,
 * which update coupon_id, addressId and the shown totals used by the next order request.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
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
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ConfirmOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ShoppingBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.utils.PayResult;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.PayResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CommonInfoActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.AddressListBean;
import com.google.gson.Gson;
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
 * Implements CommonPopupWindow.ViewInterface so that both popups built here, payment and delivery,
 * hand their content view back to getChildView, which tells them apart by layout id.
 */
public class ConfirmOrderBackActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.activity_confirm_order_listView)
    ListView listView;
    private AutoLinearLayout addressLine;

    private TextView addressText;
    private TextView noAddress;
    private TextView name;
    private TextView phone;
    private TextView tv_discount;
    private TextView tv_distribution;
    private CommonPopupWindow popupWindow;
    private View headView;
    private View footerView;
    private RelativeLayout layout_discount;
    private RelativeLayout layout_distribution;
    private CheckBox iv_checkbox;
    private TextView tv_confirm_price;
    private TextView tv_confirm_freight;
    private TextView tv_confirm_coupon;
    private TextView tv_confirm_activity_preferences;
    private TextView tv_confirm_set_meal_preferences;
    private TextView tv_confirm_second_kill_preferences;
    private TextView tv_integral;
    private AutoLinearLayout detailAdLine;
    private ImageView addressIcon;
    ConfirmOrderAdapter adapter;
    /**
     * Parsed order preview, set by getData; the payment paths, both popups and the coupon
     * subscriber all read it, so they rely on initData having parsed a preview first.
     */
    ConfirmOrderBean confirmOrderBean;
    LoadingDialog loadingDialog;
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.confirm_pay_money)
    TextView confirmPayMoney;
    @BindView(R.id.submit_order)
    Button submitOrder;
    /**
     * Read once from the intent in initView; PayByWX sends it as order_id, while PayByZFB reads
     * the ca_ids extra from the intent again.
     */
    private String ca_ids;
    /**
     * Sent as coupon_id by PayByZFB; stays "0" until a coupon event with code 10001 replaces it.
     */
    String coupon_id = "0";
    /**
     * "1" while the points checkbox is ticked and "0" otherwise; sent unchanged as type_integral
     * in the order request.
     */
    String type_integral = "0";
    /**
     * Response of the order-creation call; it stays null until PayByZFB gets a reply and on the
     * whole PayByWX path, which is why mHandler checks it before reading totals or payPara.
     */
    ShoppingBean shoppingBean;
    /**
     * Order-creation URL chosen in initData; it stays empty when the intent's type matches neither
     * known caller.
     */
    String confirmOrder = "";
    /**
     * "取消" after the delivery option is unticked in the delivery popup and "选中" after it is ticked
     * again; PayByZFB leaves out delivery_id only for "取消".
     */
    String distributionType = "";

    @Override
    protected void initView() {
        super.initView();
        initTitleView("订单详情");
        ca_ids = getIntent().getStringExtra("ca_ids");
        loadingDialog = new LoadingDialog(this);
        // Header and footer are inflated without a parent because the ListView adopts them through
        // addHeaderView and addFooterView below.
        headView = LayoutInflater.from(this).inflate(R.layout.header_confirm_order, null);
        detailAdLine = (AutoLinearLayout) headView.findViewById(R.id.address_line);
        addressIcon = (ImageView) headView.findViewById(R.id.no_address_icon);
        addressLine = (AutoLinearLayout) headView.findViewById(R.id.activity_confirm_order_address);
        // No result is requested from the address list; this screen changes its shown address only
        // through the sticky AddressListBean subscriber.
        addressLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        layout_distribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("ssssssssssssss");
                showDistribution(v);
            }
        });
        iv_checkbox = (CheckBox) footerView.findViewById(R.id.iv_checkbox);
        // Only records the choice; the shown total is not recalculated here, and the flag takes
        // effect only when PayByZFB sends type_integral.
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
        // Header and footer are added before setAdapter, which older ListView versions require,
        // and they scroll together with the goods rows.
        listView.addHeaderView(headView);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Both known callers pass the preview JSON as successStr; only the URL later used to
        // create the order differs, ORDER_ADD_URL for "GoodsDetailsActivity" and
        // ORDER_CART_ADD_URL for "ShoppingCartFragments".
        if (getIntent().getStringExtra("type").equals("GoodsDetailsActivity")) {
            getData(getIntent().getStringExtra("successStr"));
            confirmOrder = UrlConstant.ORDER_ADD_URL;
        } else if (getIntent().getStringExtra("type").equals("ShoppingCartFragments")) {
            getData(getIntent().getStringExtra("successStr"));
            confirmOrder = UrlConstant.ORDER_CART_ADD_URL;
        }
    }

    /**
     * Posts a pay request for the order ids in ca_ids to PAY_ORDER, with type and pay_type both
     * "2" and ispage taken from the pro_id extra; on success the returned price_pay string goes to
     * ZFBPay as the SDK order info, otherwise the server message is shown.
     */
    private void PayByWX() {
        // Dismissing before showing keeps a single loading dialog on screen when an earlier
        // request is still pending.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("order_id", ca_ids + "");
        params.put("type", "2");
        params.put("ispage", getIntent().getStringExtra("pro_id"));
        params.put("pay_type", "2");
        HttpUtils.post(mContext, UrlConstant.PAY_ORDER, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String str, int code) {
                LogUtil.i(str);
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(str);
                PayOrderBean bean = gson.fromJson(str, PayOrderBean.class);
                if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                    ZFBPay(bean.getData().getPrice_pay());
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String reason) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Creates the order at the URL picked in initData and, when the server answers "1000", pays
     * with the returned payPara through ZFBPay.
     */
    private void PayByZFB() {
        // getData sets this exact prompt text when the preview holds no address, and the address
        // subscriber clears it, so a match means no address has been chosen yet.
        if (noAddress.getText().toString().equals("点击添加新的收获地址")) {
            ToastUtils.showShort(mContext, "请选择收货地址！");
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // User id from preferences, -1 when none is stored, sent as text.
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        // Each of ca_id, ca_ids and quantity is sent only when the caller put that extra into the
        // intent, so goods-detail and cart callers may send different sets.
        if (getIntent().getStringExtra("ca_id") != null) {
            params.put("ca_id", getIntent().getStringExtra("ca_id"));
        }
        if (getIntent().getStringExtra("ca_ids") != null) {
            params.put("ca_ids", getIntent().getStringExtra("ca_ids"));
        }
        if (getIntent().getStringExtra("quantity") != null) {
            params.put("quantity", getIntent().getStringExtra("quantity"));
        }
        // delivery_id is sent only when the server returned a delivery option and it was not
        // unchecked in the distribution popup.
        if (confirmOrderBean.getData().getDelivery() != null && !distributionType.equals("取消")) {
            params.put("delivery_id", confirmOrderBean.getData().getDelivery().getId() + "");
        }
        params.put("type_integral", type_integral);
        params.put("coupon_id", coupon_id);
        params.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        // time and sign are sent together; if the digest algorithm is unavailable the exception is
        // only printed, sign is left out and the request is still sent.
        params.put("time", DateUtils.getUnixStamp() + "");
        try {
            params.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // addressId comes from the first preview address or from the latest address event, and is
        // empty when neither supplied one.
        params.put("address_id", addressId + "");
        HttpUtils.post(mContext, confirmOrder, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String str, int code) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(str);
                // Kept in the field rather than a local so mHandler can read totals and payPara
                // after the SDK returns.
                shoppingBean = gson.fromJson(str, ShoppingBean.class);
                if (shoppingBean.getMsgCode().equals("1000")) {
                    //开始支付
                    ZFBPay(shoppingBean.getData().getPayPara());
                } else {
                    ToastUtils.showShort(mContext, shoppingBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String reason) {
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.submit_order)
    public void onViewClicked(View view) {
        // Only opens the payment-method popup; no request is sent until a method is picked there.
        showPayType(view, confirmOrderBean.getData().getPrice_total());
    }

    /**
     * 支付宝支付业务
     */
    private void ZFBPay(final String orderInfo) {

        // PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread; the
        // true argument asks the SDK to show its own loading view.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderBackActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.i("msp===" + result.toString());
                // The result map is posted to mHandler to bring it back to the main thread, where
                // the result screen is opened.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
                return;
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Id sent as address_id by PayByZFB.
     */
    private String addressId = "";

    /**
     * Parses the preview; on msgCode "1000" fills the goods list, the header address, the footer
     * prices and the pay total, otherwise it only shows the server message and leaves the views
     * unfilled.
     */
    public void getData(String str) {
        Gson gson = GsonSingle.getGson();
        LogUtil.i(str);
        confirmOrderBean = gson.fromJson(str, ConfirmOrderBean.class);
        if (confirmOrderBean.getMsgCode().equals("1000")) {
            adapter.setList(confirmOrderBean.getData().getCommodity());
            // Only the first address in the preview is shown and used; a missing or empty list
            // switches the header to the add-address prompt that PayByZFB checks.
            if (confirmOrderBean.getData().getAddress() != null && confirmOrderBean.getData().getAddress().size() != 0) {
                name.setText(confirmOrderBean.getData().getAddress().get(0).getName());
                phone.setText(confirmOrderBean.getData().getAddress().get(0).getMobile());
                addressText.setText(MessageFormat.format("{0}{1}{2}{3}",
                        confirmOrderBean.getData().getAddress().get(0).getProvince_value(),
                        confirmOrderBean.getData().getAddress().get(0).getCity_value(),
                        confirmOrderBean.getData().getAddress().get(0).getArea_value(),
                        confirmOrderBean.getData().getAddress().get(0).getAddress()));
                addressId = confirmOrderBean.getData().getAddress().get(0).getId() + "";
            } else {
                noAddress.setText("点击添加新的收获地址");
                addressIcon.setVisibility(View.VISIBLE);
                detailAdLine.setVisibility(View.GONE);
                name.setText("");
                phone.setText("");
            }
            // The coupon row sends the whole preview data to CouponOrderActivity as JSON; a chosen
            // coupon reaches this screen only through the EvenBusCode subscriber.
            layout_discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CouponOrderActivity.class);
                    //将java对象转换成对应的json数据
                    String dataJson = GsonSingle.getGson().toJson(confirmOrderBean.getData());
                    LogUtil.i(dataJson);
                    intent.putExtra("data", dataJson);
                    startActivity(intent);
                }
            });
            // Without a delivery option the row keeps its layout text; with delivery name X and
            // price 10 it reads X(¥10).
            if (confirmOrderBean.getData().getDelivery() != null) {
                tv_distribution.setText(MessageFormat.format("{0}(¥{1})",
                        confirmOrderBean.getData().getDelivery().getDelivery(),
                        confirmOrderBean.getData().getDelivery().getPrice()));
            }
            tv_confirm_price.setText(confirmOrderBean.getData().getPrice_goods());
            tv_integral.setText(MessageFormat.format("当前积分{0}本单可用{1}",
                    confirmOrderBean.getData().getIntegral_user(),
                    confirmOrderBean.getData().getIntegral_use()));
            // The pay total starts at price_total, and the coupon subscriber later recomputes it
            // from this same price_total.
            confirmPayMoney.setText(confirmOrderBean.getData().getPrice_total());
        } else {
            ToastUtils.showShort(mContext, confirmOrderBean.getMsgText());
        }
    }

    private CommonPopupWindow payPopupWindow;

    @SuppressLint("WrongConstant")
    public void showPayType(View view, String price) {
        LogUtil.i("ssssssssssssss");
        if (payPopupWindow != null && payPopupWindow.isShowing()) return;
        LayoutInflater.from(mContext).inflate(R.layout.pop_pay_type, null);
        payPopupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_pay_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        payPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //popupWindow监听
        payPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void getChildView(View view, int layoutResId) {

        switch (layoutResId) {
            case R.layout.pop_pay_type:
                ImageView imageView = view.findViewById(R.id.back);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                TextView textView = view.findViewById(R.id.pay_tv);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // check_pay starts PayByWX and check_pay_one starts PayByZFB; neither handler
                // dismisses the popup.
                CheckBox checkBox = view.findViewById(R.id.check_pay);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PayByWX();
                    }
                });
                CheckBox checkBox_one = view.findViewById(R.id.check_pay_one);
                checkBox_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PayByZFB();
                    }
                });
                break;
            case R.layout.pop_distribution:
                // Kept in fields so the item click below can update the price label.
                gview_pop_mode = (NoScrollGridView) view.findViewById(R.id.gview_pop_mode);
                tv_distribution_price = (TextView) view.findViewById(R.id.tv_distribution_price);
                // This local adapter hides the goods-list field of the same name only inside this
                // case.
                DistrbutionAdapter adapter = new DistrbutionAdapter(mContext);
                gview_pop_mode.setAdapter(adapter);
                // The grid holds at most one entry, the preview's single delivery option, and it
                // is marked checked every time the popup is built, so each opening shows it
                // selected.
                List<ConfirmOrderBean.DataBean.DeliveryBean> delivery = new ArrayList<ConfirmOrderBean.DataBean.DeliveryBean>();
                if (confirmOrderBean.getData().getDelivery() != null) {
                    delivery.add(confirmOrderBean.getData().getDelivery());
                    confirmOrderBean.getData().getDelivery().setCheck(true);
                }
                adapter.setList(delivery);
                // Each click toggles that one option: unticking sets both freight labels to zero
                // and distributionType to "取消", ticking restores the delivery price and sets "选中",
                // and either way the popup closes; with no delivery in the preview the grid is
                // empty and this never runs.
                gview_pop_mode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
                        // popupWindow holds the delivery popup built in showDistribution.
                        popupWindow.dismiss();

                    }
                });
                break;
        }
    }

    NoScrollGridView gview_pop_mode;
    TextView tv_distribution_price;

    @SuppressLint("WrongConstant")
    public void showDistribution(View view) {
        LogUtil.i("ssssssssssssss");
        if (popupWindow != null && popupWindow.isShowing()) return;
        LayoutInflater.from(mContext).inflate(R.layout.pop_distribution, null);
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_distribution)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //popupWindow监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 支付宝支付
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" takes the order_pay_type "0" branch; any other status,
                    // null included, goes to the "1" branch, since TextUtils.equals accepts null.
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(mContext, PayResultActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("order_pay_type", "0");
                        // Both branches read shoppingBean when it is set and close this screen.
                        // order_pay_type "0" marks success and "1" marks the other outcome, which
                        // also passes payPara along.
                        if (shoppingBean != null) {
                            intent.putExtra("price", shoppingBean.getData().getPrice_total() + "");
                            intent.putExtra("integral", shoppingBean.getData().getIntegral_total() + "");
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(mContext, PayResultActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("order_pay_type", "1");
                        if (shoppingBean != null) {
                            intent.putExtra("payPara", shoppingBean.getData().getPayPara() + "");
                        }
                        startActivity(intent);
                        finish();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole activity lifetime, so coupon and address events posted while
        // another screen is on top still arrive; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventMainThread(EvenBusCode evenBusCode) {
        LogUtil.i("====================aaaaaaaaaaaaaaaaaaaaa");
        if (evenBusCode.getRealNameCode() == 10001) {
            coupon_id = evenBusCode.getId();
            tv_confirm_coupon.setText(MessageFormat.format("¥{0}",
                    evenBusCode.getPrice()));
            // Subtraction always starts from the preview's price_total, so picking another coupon
            // replaces the previous discount instead of adding to it. Example: total "100.00" and
            // coupon "15.5" give 84.5, rounded half-up to two places; MessageFormat prints the
            // double with the default number format, so 1234.5 would read 1,234.5.
            double all = new BigDecimal(Double.valueOf(confirmOrderBean.getData().getPrice_total()) - Double.valueOf(evenBusCode.getPrice())).
                    setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            confirmPayMoney.setText(MessageFormat.format("{0}", all));
            tv_discount.setText(evenBusCode.getContent());
        }
        LogUtil.i(coupon_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(AddressListBean addressListBean) {
        if (addressListBean == null) {
            LogUtil.e("=====================编辑地址给反null了===============================");
            return;
        }
        name.setText(addressListBean.getName());
        phone.setText(addressListBean.getMobile());
        addressText.setText(MessageFormat.format("{0}{1}{2}{3}",
                addressListBean.getProvince_value(),
                addressListBean.getCity_value(),
                addressListBean.getArea_value(),
                addressListBean.getAddress()));
        addressId = addressListBean.getId() + "";
        EventBus.getDefault().removeStickyEvent(addressListBean);
        // Showing the detail line and clearing the prompt text lets PayByZFB's no-address check
        // pass.
        addressIcon.setVisibility(View.GONE);
        detailAdLine.setVisibility(View.VISIBLE);
        noAddress.setText("");
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_confirm_order;
    }
}
