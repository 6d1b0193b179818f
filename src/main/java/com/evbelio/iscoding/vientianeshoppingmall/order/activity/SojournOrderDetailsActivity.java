/*
 * Loads one order's details by the "id" extra of the launching intent, fills the screen with them,
 * and offers actions that depend on the order's status code. initData creates the loading dialog
 * and then requests the details. The success callback fills the text views, keeps meal_id and the
 * traveller list for the two click targets, and attaches listeners to the two bottom buttons.
 * Cancel and delete share one confirmation popup, and the shared field type tells getChildView and
 * the confirm button which request to send. Refund opens a reason list, and pay asks the server
 * for payment parameters and passes them to ZFBPayUtils.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ViewColor;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.utils.ZFBPayUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.RelatedProductsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.SojournReleaseEvaluationActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.TravelInfoActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.adapter.SojournRefundMoneyAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean.SojournOrderDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements CommonPopupWindow.ViewInterface so both popups call back into getChildView with their
 * inflated view, and the activity fills them from its own state.
 */
public class SojournOrderDetailsActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.lvju_order_details_dname_tv)
    TextView lvjuOrderDetailsDnameTv;
    @BindView(R.id.lvju_order_details_tc_type_tv)
    TextView lvjuOrderDetailsTcTypeTv;
    @BindView(R.id.lvju_order_details_time_tv)
    TextView lvjuOrderDetailsTimeTv;
    @BindView(R.id.lvju_order_details_price_tv)
    TextView lvjuOrderDetailsPriceTv;
    @BindView(R.id.lvju_order_details_truename_tv)
    TextView lvjuOrderDetailsTruenameTv;
    @BindView(R.id.lvju_order_details_cardnum_tv)
    TextView lvjuOrderDetailsCardnumTv;
    @BindView(R.id.lvju_order_details_phone_tv)
    TextView lvjuOrderDetailsPhoneTv;
    @BindView(R.id.lvju_order_details_lxname_tv)
    TextView lvjuOrderDetailsLxnameTv;
    @BindView(R.id.lvju_order_details_lxcardnum_tv)
    TextView lvjuOrderDetailsLxcardnumTv;
    @BindView(R.id.lvju_order_details_lxphone_tv)
    TextView lvjuOrderDetailsLxphoneTv;
    @BindView(R.id.lvju_order_details_stu_tv)
    TextView lvjuOrderDetailsStuTv;
    @BindView(R.id.lvju_order_details_num_tv)
    TextView lvjuOrderDetailsNumTv;
    @BindView(R.id.lvju_order_details_xd_time_tv)
    TextView lvjuOrderDetailsXdTimeTv;
    @BindView(R.id.lvju_order_details_paymode_tv)
    TextView lvjuOrderDetailsPaymodeTv;
    @BindView(R.id.lvju_order_details_allprice_tv)
    TextView lvjuOrderDetailsAllpriceTv;
    @BindView(R.id.lvju_order_details_point_tv)
    TextView lvjuOrderDetailsPointTv;
    @BindView(R.id.lvju_order_details_coupon_tv)
    TextView lvjuOrderDetailsCouponTv;
    @BindView(R.id.lvju_order_details_sj_price_tv)
    TextView lvjuOrderDetailsSjPriceTv;
    @BindView(R.id.lvju_order_details_get_point_tv)
    TextView lvjuOrderDetailsGetPointTv;
    /**
     * Starts empty, so the more-info click shows a toast until the details request succeeds and
     * replaces this list with the server's person_info list.
     */
    private List<SojournOrderDetailsBean.DataBean.PersonInfoBean> personInfoList = new ArrayList<>();
    @BindView(R.id.lvju_order_details_del_tv)
    TextView delOrderTv;
    @BindView(R.id.lvju_order_details_pay_money_tv)
    TextView payMoneyTv;
    private LoadingDialog loadingDialog;
    /**
     * Stays an empty string until the details load; the product link passes whatever value it
     * holds at click time.
     */
    private String meal_id = "";
    /**
     * Holds the refund-reason popup; showPop reuses a showing instance, and onDestroy dismisses it
     * and sets it to null.
     */
    public static CommonPopupWindow popupWindow;
    private SojournRefundMoneyAdapter sojournRefundMoneyAdapter;

    /**
     * Refund reasons; getReason rebuilds this list each time the refund popup view is created.
     */
    private List<String> popList = new ArrayList<>();
    private RecyclerView recyclerViewPop;
    private int posTwo = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sojourn_order_details;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.order_details);
    }

    @Override
    public void initData() {
        // The dialog must exist before lvjuOrderDetails runs, because that method calls isShowing
        // on it first thing.
        loadingDialog = new LoadingDialog(mContext);
        lvjuOrderDetails();
    }

    /**
     * Handles the more-info row and the product name; both depend on data stored by the details
     * request.
     */
    @OnClick({R.id.lvju_go_info, R.id.lvju_order_details_dname_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.lvju_go_info://更多信息
                // An empty list means the details have not loaded, or the server sent no
                // travellers, so no screen is opened.
                if (personInfoList.size() != 0) {
                    Intent travelIntent = new Intent(mContext, TravelInfoActivity.class);
                    // The cast selects the Serializable overload of putExtra; it works as long as
                    // the runtime list object is serializable.
                    travelIntent.putExtra("travelList", (Serializable) personInfoList);
                    startActivity(travelIntent);
                } else {
                    ToastUtils.showShort(mContext, "暂无更多信息!");
                }
                break;
            case R.id.lvju_order_details_dname_tv:
                Intent relatedProductsIntent = new Intent(mContext, RelatedProductsDetailsActivity.class);
                relatedProductsIntent.putExtra("meal_id", meal_id);
                startActivity(relatedProductsIntent);
                break;
        }
    }

    /**
     * Shared between the button listeners and the popup: set to 1 before the cancel prompt and 2
     * before the delete prompt. getChildView and the confirm click read it later, so it must be
     * set before showRemark is called.
     */
    private int type = 0;

    /**
     * Fetches the order by the intent's id and the stored user id, then builds the whole screen
     * inside the success callback. Every view update happens there, so the screen stays at its
     * layout defaults until the response arrives.
     */
    private void lvjuOrderDetails() {
        // Dismissing before showing keeps one dialog state if this runs while a previous request's
        // dialog is still up.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        // The user id is read from shared preferences with -1 as the default and turned into a
        // string, so a missing login sends "-1".
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        HttpUtils.getP(mContext, UrlConstant.LVJU_ORDER_DETAILS_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                loadingDialog.dismiss();
                // Only HTTP code 200 is handled; any other code closes the dialog and leaves the
                // screen unchanged.
                switch (code) {
                    case 200:
                        LogUtil.d("旅居订单详情" + result);
                        final SojournOrderDetailsBean sojournBean = GsonSingle.getGson().fromJson(result, SojournOrderDetailsBean.class);
                        if (sojournBean != null) {
                            // "1000" is the success code in these responses; any other code shows
                            // the server's msgText.
                            if (sojournBean.getMsgCode().equals("1000")) {
                                meal_id = "" + sojournBean.getData().getMeal_id();
                                lvjuOrderDetailsDnameTv.setText(sojournBean.getData().getDo_meal_id());
                                lvjuOrderDetailsTcTypeTv.setText(sojournBean.getData().getDo_type());
                                lvjuOrderDetailsTimeTv.setText(sojournBean.getData().getTravel_date());
                                // Numeric arguments to MessageFormat get locale grouping, so price
                                // 1234 and num 2 would show "¥1,234 x2份"; string arguments pass
                                // through unchanged.
                                lvjuOrderDetailsPriceTv.setText(MessageFormat.format("¥{0} x{1}份", sojournBean.getData().getPrice(), sojournBean.getData().getNum()));
                                // The first entry of person_info fills the traveller fields, while
                                // the full list is kept below for the more-info screen.
                                lvjuOrderDetailsTruenameTv.setText(sojournBean.getData().getPerson_info().get(0).getName());
                                lvjuOrderDetailsCardnumTv.setText(sojournBean.getData().getPerson_info().get(0).getCard_no());
                                lvjuOrderDetailsPhoneTv.setText(sojournBean.getData().getPerson_info().get(0).getMobile());
                                lvjuOrderDetailsLxnameTv.setText(sojournBean.getData().getName());
                                lvjuOrderDetailsLxcardnumTv.setText(sojournBean.getData().getCard_no());
                                lvjuOrderDetailsLxphoneTv.setText(sojournBean.getData().getMobile());
                                personInfoList = sojournBean.getData().getPerson_info();
                                lvjuOrderDetailsStuTv.setText(sojournBean.getData().getDo_status());
                                // Each status gets its own button set: 1 shows cancel and pay; 8
                                // and 9 show refund; 11 shows evaluate; 4, 5 and 6 show delete; 7
                                // and 10 hide both buttons. Any other value leaves the buttons as
                                // the layout defines them.
                                if (sojournBean.getData().getStatus() == 1) {
                                    delOrderTv.setVisibility(View.VISIBLE);
                                    payMoneyTv.setVisibility(View.VISIBLE);
                                    delOrderTv.setText("取消订单");
                                    payMoneyTv.setText("付款");
                                    delOrderTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            type = 1;
                                            showRemark(v);
                                        }
                                    });
                                    payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Uses the id from the response captured in
                                            // sojournBean, not the intent extra, as the order id
                                            // sent for payment.
                                            payOrder("" + sojournBean.getData().getId());
                                        }
                                    });
                                } else if (sojournBean.getData().getStatus() == 8) {
                                    delOrderTv.setVisibility(View.INVISIBLE);
                                    payMoneyTv.setVisibility(View.VISIBLE);
                                    payMoneyTv.setText("退款");
                                    payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Refund goes straight to the reason popup; no
                                            // confirmation step or type value is involved.
                                            showPop();
                                        }
                                    });
                                } else if (sojournBean.getData().getStatus() == 9) {
                                    delOrderTv.setVisibility(View.INVISIBLE);
                                    payMoneyTv.setVisibility(View.VISIBLE);
                                    payMoneyTv.setText("退款");
                                    payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showPop();
                                        }
                                    });
                                } else if (sojournBean.getData().getStatus() == 11) {
                                    delOrderTv.setVisibility(View.INVISIBLE);
                                    payMoneyTv.setVisibility(View.VISIBLE);
                                    payMoneyTv.setText("评价");
                                    payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, SojournReleaseEvaluationActivity.class);
                                            // The evaluation screen receives the same id extra
                                            // this activity was opened with.
                                            intent.putExtra("id", getIntent().getStringExtra("id"));
                                            startActivity(intent);
                                        }
                                    });
                                } else if (sojournBean.getData().getStatus() == 4 || sojournBean.getData().getStatus() == 5 || sojournBean.getData().getStatus() == 6) {
                                    delOrderTv.setVisibility(View.INVISIBLE);
                                    payMoneyTv.setVisibility(View.VISIBLE);
                                    payMoneyTv.setText("删除订单");
                                    payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Delete reuses the cancel prompt; type 2 makes
                                            // getChildView show the delete wording and makes
                                            // confirm call delOrder.
                                            type = 2;
                                            showRemark(v);
                                        }
                                    });
                                } else if (sojournBean.getData().getStatus() == 10) {
                                    delOrderTv.setVisibility(View.INVISIBLE);
                                    payMoneyTv.setVisibility(View.INVISIBLE);
                                } else if (sojournBean.getData().getStatus() == 7) {
                                    delOrderTv.setVisibility(View.INVISIBLE);
                                    payMoneyTv.setVisibility(View.INVISIBLE);
                                }
                                lvjuOrderDetailsNumTv.setText(MessageFormat.format("订单编号: {0}", sojournBean.getData().getOrder_no()));
                                lvjuOrderDetailsXdTimeTv.setText(MessageFormat.format("下单时间: {0}", sojournBean.getData().getCreated_at()));
                                lvjuOrderDetailsPaymodeTv.setText(MessageFormat.format("支付方式: {0}", sojournBean.getData().getDo_pay_status()));
                                lvjuOrderDetailsAllpriceTv.setText(MessageFormat.format("商品合计: ¥{0}", sojournBean.getData().getTotal()));
                                lvjuOrderDetailsPointTv.setText(MessageFormat.format("积分抵扣: - ¥{0}", sojournBean.getData().getIntegral()));
                                // The coupon line is hidden whatever the response contains.
                                lvjuOrderDetailsCouponTv.setVisibility(View.GONE);
                                lvjuOrderDetailsSjPriceTv.setText(MessageFormat.format("实付:  ¥{0}", sojournBean.getData().getActual_total()));
                                // Shows the server's preview value as the points earned once the
                                // trade completes.
                                lvjuOrderDetailsGetPointTv.setText(MessageFormat.format("交易完成可获得{0}积分", sojournBean.getData().getPreview()));
                            } else {
                                ToastUtils.showShort(mContext, sojournBean.getMsgText());
                            }
                        } else {
                            ToastUtils.showShort(mContext, "请求失败!");
                        }
                        break;

                }
            }

            @Override
            public void onFailureListener(String result) {
                // Network failures close the dialog and show the failure text; the views keep
                // their layout defaults.
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Clears the static popup before the activity goes away, so the static field no longer
     * references a window tied to this activity.
     */
    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        super.onDestroy();
    }

    /**
     * Called by CommonPopupWindow with the popup's inflated view. The layout id selects which
     * popup is being filled: the confirm prompt or the refund list.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_order_remark:
                cancel = view.findViewById(R.id.tj_cancel);
                confirm = view.findViewById(R.id.tj_confirm);
                content = view.findViewById(R.id.tj_content_tv);
                // Any type other than 1 or 2 leaves the prompt text as the layout defines it.
                if (type == 1) {
                    content.setText("确定取消该订单吗？");
                } else if (type == 2) {
                    content.setText("确定删除该订单吗？");
                }
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes only the prompt popup; the order is left unchanged.
                        popupWindows.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup stays open while the request runs; the success handlers of
                        // cancelOrder and delOrder dismiss it and finish the activity.
                        if (type == 1) {
                            cancelOrder();
                        } else if (type == 2) {
                            delOrder();
                        }
                    }
                });
                break;
            case R.layout.pop_recyclerview:
                recyclerViewPop = view.findViewById(R.id.pop_recyclerView);
                // recyclerViewPop must be assigned before getReason runs, because getReason sets
                // its layout manager and adapter.
                getReason();
                break;
        }

    }

    /**
     * Clearing first keeps the six reasons from being appended again each time the popup is
     * rebuilt. A new adapter gets the list and the intent's order id and is attached to the
     * popup's RecyclerView with a vertical LinearLayoutManager.
     */
    private void getReason() {
        popList.clear();
        popList.add("行程变更");
        popList.add("重复订单");
        popList.add("产品定错");
        popList.add("价格不够优惠");
        popList.add("已其他网站购买");
        popList.add("其他");
        sojournRefundMoneyAdapter = new SojournRefundMoneyAdapter(mContext, 0, getIntent().getStringExtra("id"));
        sojournRefundMoneyAdapter.setDataSource(popList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerViewPop.setLayoutManager(manager);
        recyclerViewPop.setAdapter(sojournRefundMoneyAdapter);
        sojournRefundMoneyAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early while a refund popup is already showing, so repeated taps do not stack
     * windows. It is anchored to the activity's content view at the bottom, full width, and dims
     * the background to half.
     */
    public void showPop() {
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_recyclerview)
                .setWidthAndHeight(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(SojournOrderDetailsActivity.this)
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    private CommonPopupWindow popupWindows;
    private Button cancel, confirm;
    private TextView content;

    @SuppressLint("WrongConstant")
    public void showRemark(View view) {
        // A second tap while the prompt is showing does nothing; type has already been updated by
        // the caller.
        if (popupWindows != null && popupWindows.isShowing()) return;
        View upView = LayoutInflater.from(mContext).inflate(R.layout.pop_order_remark, null);
        //测量View的宽高
        ViewColor.measureWidthAndHeight(upView);
        int h = ViewColor.h(mContext);
        popupWindows = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_order_remark)
                .setWidthAndHeight(h, upView.getMeasuredHeight())//宽高
                .setBackGroundLevel(0.5f)//透明度
                .setAnimationStyle(R.style.AnimUp)//动画
                .setViewOnclickListener(this)
                .create();
        popupWindows.setSoftInputMode(
                PopupWindow.INPUT_METHOD_NEEDED);
        popupWindows.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shows the prompt centred in the window of the view that was tapped.
        popupWindows.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("id", getIntent().getStringExtra("id"));
        HttpUtils.getP(mContext, UrlConstant.LVJU_ORDER_CANCEL_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                final JsonBean jsonBean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (jsonBean != null) {
                    if (jsonBean.getMsgCode().equals("1000")) {
                        ToastUtils.showShort(mContext, jsonBean.getMsgText());
                        popupWindows.dismiss();
                        // Finishing instead of reloading means the cancelled state is shown only
                        // by whatever screen is underneath.
                        finish();
                    } else {
                        ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    }
                } else {
                    ToastUtils.showShort(mContext, "请求失败!");
                }
            }

            @Override
            public void onFailureListener(String result) {
                // Failures show the message but leave the prompt open, so the user can confirm
                // again.
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * Deletes the order with the same parameters as cancelOrder, but shows the loading dialog
     * while the request runs. Success closes the prompt and finishes the activity.
     */
    private void delOrder() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("id", getIntent().getStringExtra("id"));
        HttpUtils.getP(mContext, UrlConstant.LVJU_ORDER_DEL_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                loadingDialog.dismiss();
                final JsonBean jsonBean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (jsonBean != null) {
                    if (jsonBean.getMsgCode().equals("1000")) {
                        ToastUtils.showShort(mContext, jsonBean.getMsgText());
                        popupWindows.dismiss();
                        finish();
                    } else {
                        ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    }
                } else {
                    ToastUtils.showShort(mContext, "请求失败!");
                }
            }

            @Override
            public void onFailureListener(String result) {
                // A network failure only closes the loading dialog; no message is shown and the
                // prompt stays open.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server for payment parameters for this order; "lvju" in type marks it as this kind
     * of order. On success the payPara string is handed to ZFBPayUtils together with this
     * activity, which starts the payment flow.
     */
    private void payOrder(String id) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("order_id", id);
        map.put("type", "lvju");
        HttpUtils.getP(mContext, UrlConstant.PAY_ORDER_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.i(result);
                loadingDialog.dismiss();

                final PayBean payBean;
                payBean = GsonSingle.getGson().fromJson(result, PayBean.class);
                // A null parse result, for example from an empty body, is reported as a failed
                // request and stops here.
                if (payBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                LogUtil.i(result);
                // This compares against UrlConstant.SUCCESS with ==, while the other responses
                // compare the string "1000" with equals.
                if (payBean.getMsgCode() == UrlConstant.SUCCESS) {
                    ZFBPayUtils.ZFBPay(payBean.getData().getPayPara(), mContext, SojournOrderDetailsActivity.this);
                } else {
                    ToastUtils.showShort(mContext, payBean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String result) {
                // A network failure only closes the dialog; the pay button stays available for
                // another try.
                loadingDialog.dismiss();
            }
        });
    }
}
