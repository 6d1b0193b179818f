/*
 * Shows the checkout page for one dance course video and pays for it in dance coins, optionally
 * offsetting part of the price with points. initView calls payDanceOrder, which fetches the order
 * for the user id from shared preferences and the video_id intent extra, then fills the labels.
 * Each checkbox click flips the shared state field and fetches again, so the totals are redrawn.
 * The confirm button opens a bottom popup showing payMoney, and its pay button calls
 * orderDanceCoin. The reply leads to a success dialog that closes the screen, a dialog that opens
 * MyDanceCountActivity, or a toast.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DancePayOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DancePayVerifyBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.utils.CustomPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class DancePayOrderActivity extends BaseActivity {
    @BindView(R.id.detail_top_title_line)
    AutoRelativeLayout detailTopTitleLine;
    @BindView(R.id.base_title_tv)
    TextView titleTv;

    @BindView(R.id.dance_name)
    TextView dance_name;
    @BindView(R.id.dance_teacher_name)
    TextView dance_teacher_name;
    @BindView(R.id.sort_id)
    TextView sort_id;
    @BindView(R.id.dance_money)
    TextView dance_money;
    @BindView(R.id.integral_tv)
    TextView integral_tv;
    @BindView(R.id.goods_money)
    TextView goods_money;
    @BindView(R.id.goods_money_integral)
    TextView goods_money_integral;
    @BindView(R.id.goods_total_money)
    TextView goods_total_money;
    @BindView(R.id.dance_pay_tv)
    TextView dance_pay_tv;
    @BindView(R.id.image)
    ImageView image;
    private CustomPopupWindow customPopupWindow;
    private AlertDialog payOrderDialog;
    private LoadingDialog loadingDialog;
    /**
     * Last order response. It is set on every 200 response, even when its msg code is not SUCCESS,
     * and is null before the first one; orderDanceCoin reads getAvailable() from it when points
     * are deducted.
     */
    private DancePayOrderBean dancePayOrderBean;
    private AlertDialog payVerifyDialog;
    /**
     * Amount shown in the pay popup, kept as a string and set only when an order response has the
     * SUCCESS code.
     */
    private String payMoney;
    /**
     * 0 pays the full price, 1 deducts the available points. Only checkbox clicks set it, so a new
     * screen starts at 0 with the box unchecked.
     */
    private int state;
    private LayoutInflater inflate;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Running count of checkbox clicks; its parity picks state.
     */
    private int count = 0;

    @Override
    protected void initView() {
        super.initView();
        // The loading dialog must exist before payDanceOrder, which shows it, is called.
        loadingDialog = new LoadingDialog(this);
        titleTv.setText("订单支付");
        payDanceOrder();
    }

    @Override
    public void initData() {
        inflate = LayoutInflater.from(mContext);
    }

    /**
     * Fetches the order and redraws every price label from it and from state. It runs on start and
     * after each checkbox click, so each toggle costs one network round trip.
     */
    private void payDanceOrder() {
        // The one loading dialog is shared with orderDanceCoin, so it is reset before showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // If no id is stored, "-1" is sent; string concatenation turns the stored value into text.
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        params.put("video_id", getIntent().getStringExtra("video_id"));
        // getP reports the status code and raw body. Only code 200 is parsed; any other code just
        // hides the loading dialog.
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_COURSE_PAY_ORDER, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int statusCode) {
                loadingDialog.dismiss();
                switch (statusCode) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(json);
                        dancePayOrderBean = gson.fromJson(json, DancePayOrderBean.class);
                        // The labels keep their previous values when the msg code is not SUCCESS.
                        if (dancePayOrderBean.getMsgCode() == UrlConstant.SUCCESS) {
                            dance_name.setText(dancePayOrderBean.getData().getTitle());
                            dance_teacher_name.setText(dancePayOrderBean.getData().getInfo_teacher());
                            sort_id.setText(MessageFormat.format("第{0}节", dancePayOrderBean.getData().getId()));
                            dance_money.setText(MessageFormat.format("{0}舞蹈币", dancePayOrderBean.getData().getDcc()));
                            integral_tv.setText(MessageFormat.format("当前积分{0},本次可用{1}", dancePayOrderBean.getData().getIntegral(), dancePayOrderBean.getData().getAvailable()));
                            goods_money.setText(MessageFormat.format("{0}舞蹈币", dancePayOrderBean.getData().getDcc()));
                            GlideManager.getsInstance().loadImageView(mContext, dancePayOrderBean.getData().getInfo_img(), image);
                            // The box shows whether the points are deducted (state).
                            if (state == 0) {
                                checkbox.setChecked(false);
                            } else {
                                checkbox.setChecked(true);
                            }
                            // With state 0, the points line shows zero and the total and payable
                            // both equal dcc. For example, dcc "30" shows 30 dance coins in both
                            // and sets payMoney to "30".
                            if (state == 0) {
                                goods_money_integral.setText("0舞蹈币");
                                goods_total_money.setText(MessageFormat.format("{0}舞蹈币", dancePayOrderBean.getData().getDcc()));
                                dance_pay_tv.setText(MessageFormat.format("{0}舞蹈币", dancePayOrderBean.getData().getDcc()));
                                payMoney = dancePayOrderBean.getData().getDcc();
                            } else if (state == 1) {
                                // With state 1, dcc and available are parsed as integers and
                                // subtracted. For example, dcc "30" and available "5" show -5 on
                                // the points line and 25 as the total, payable and payMoney.
                                goods_money_integral.setText(MessageFormat.format("-{0}舞蹈币", dancePayOrderBean.getData().getAvailable()));
                                goods_total_money.setText(String.format("%s舞蹈币", String.valueOf(Integer.valueOf(dancePayOrderBean.getData().getDcc()) - Integer.valueOf(dancePayOrderBean.getData().getAvailable()))));
                                dance_pay_tv.setText(String.format("%s舞蹈币", String.valueOf(Integer.valueOf(dancePayOrderBean.getData().getDcc()) - Integer.valueOf(dancePayOrderBean.getData().getAvailable()))));
                                // payMoney is only displayed in the pay popup; orderDanceCoin
                                // sends the points deducted.
                                payMoney = String.valueOf(Integer.valueOf(dancePayOrderBean.getData().getDcc()) - Integer.valueOf(dancePayOrderBean.getData().getAvailable()));
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureListener(String error) {
                // On network failure only the dialog is hidden, so the labels show the last loaded
                // order.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_pay_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the three bound views; the binding routes each click here and the view id
     * picks the branch.
     */
    @OnClick({R.id.tv_sure_pay, R.id.base_back_icon, R.id.checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure_pay:
                showPayType();
                break;
            case R.id.base_back_icon:
                finish();
                break;
            case R.id.checkbox:
                // Odd clicks deduct the available integral, even clicks pay the full price
                count++;
                if (count % 2 == 1) {
                    state = 1;
                } else if (count % 2 == 0) {
                    state = 0;
                }
                // The refetch recomputes the labels from the new state and sets the box's checked
                // state from state, not from the click itself.
                payDanceOrder();
                break;
        }
    }

    /**
     * Builds a new full-screen popup on each call and anchors it at the bottom of the decor view.
     * Its back arrow asks for confirmation, and its tv_sure button starts payment.
     */
    public void showPayType() {
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(mContext);
        builder.setContentView(R.layout.pop_dance_pay)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.popupwindow_anim_style)
                .builder();

        customPopupWindow = new CustomPopupWindow(builder);
        customPopupWindow.showAsLaction(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Back does not close the popup directly. It opens a confirm dialog where tv_sure closes
        // both the dialog and the popup, while tv_cancel closes only the dialog.
        ImageView back = (ImageView) customPopupWindow.getItemView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                payOrderDialog = new AlertDialog.Builder(mContext).create();
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_dance_deal, null);
                payOrderDialog.setCancelable(true);
                payOrderDialog.setView(view);
                payOrderDialog.show();
                Window window = payOrderDialog.getWindow();
                // A transparent window background leaves only the layout's own drawing visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // The window content is replaced after show(), so tv_cancel and tv_sure are looked
                // up on the window, not in the inflated view.
                window.setContentView(R.layout.dialog_cancel_dance_deal);
                TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
                TextView sure = (TextView) window.findViewById(R.id.tv_sure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payOrderDialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payOrderDialog.dismiss();
                        customPopupWindow.dismiss();
                    }
                });
            }
        });

        // The popup's own tv_sure is relabelled to pay now and sends the payment request.
        TextView sure = (TextView) customPopupWindow.getItemView(R.id.tv_sure);
        sure.setText("立即支付");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDanceCoin();
            }
        });

        TextView moneyTv = (TextView) customPopupWindow.getItemView(R.id.money);
        // payMoney is read when the popup opens, so it shows the last loaded order combined with
        // the checkbox state at that moment.
        moneyTv.setText(payMoney);
    }

    /**
     * Sends the exchange request with the number of points to deduct, then routes the reply by its
     * msg code.
     */
    private void orderDanceCoin() {
        // When deduction is on, the points must come from a loaded order; otherwise a toast is
        // shown and no request is sent. With state 0 the request goes ahead even if no order has
        // loaded.
        if (state == 1 && (dancePayOrderBean == null || dancePayOrderBean.getData() == null)) {
            ToastUtils.showShort(mContext, "订单加载失败，请稍后重试");
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        params.put("video_id", getIntent().getStringExtra("video_id"));
        // integral carries the available points exactly as the order call returned them when state
        // is 1, otherwise "0"; no price is sent.
        params.put("integral", state == 1 ? dancePayOrderBean.getData().getAvailable() : "0");
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_COURSE_EXCHANGE, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int statusCode) {
                loadingDialog.dismiss();
                switch (statusCode) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(json);
                        DancePayVerifyBean dancePayVerifyBean = gson.fromJson(json, DancePayVerifyBean.class);
                        // SUCCESS opens the completion dialog, code 1014 opens the
                        // dialog_pay_dance_no_money dialog, and any other code shows a toast.
                        // Status codes other than 200 only hide the loading dialog.
                        if (dancePayVerifyBean.getMsgCode() == UrlConstant.SUCCESS) {
                            showSuccessDialog();
                        } else if (dancePayVerifyBean.getMsgCode() == 1014) {
                            showPayVerifyDialog();
                        } else {
                            ToastUtils.showShort(mContext, "支付异常，请稍后重试");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureListener(String error) {
                // Failure just hides the dialog; the popup stays open, so pay can be pressed
                // again.
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Its only button closes the dialog and the popup and then finishes the activity, which ends
     * the purchase flow.
     */
    private void showSuccessDialog() {
        payVerifyDialog = new AlertDialog.Builder(mContext).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_dance_exchange, null);
        payVerifyDialog.setCancelable(true);
        payVerifyDialog.setView(view);
        payVerifyDialog.show();
        Window window = payVerifyDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_dance_exchange);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payVerifyDialog.dismiss();
                customPopupWindow.dismiss();
                finish();
            }
        });
    }

    /**
     * Reuses the payVerifyDialog field. Cancel closes only this dialog and leaves the popup open.
     * Sure opens MyDanceCountActivity and closes both, while this activity stays on the back
     * stack.
     */
    private void showPayVerifyDialog() {
        payVerifyDialog = new AlertDialog.Builder(mContext).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_dance_no_money, null);
        payVerifyDialog.setCancelable(true);
        payVerifyDialog.setView(view);
        payVerifyDialog.show();
        Window window = payVerifyDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_pay_dance_no_money);
        TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payVerifyDialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, MyDanceCountActivity.class));
                payVerifyDialog.dismiss();
                customPopupWindow.dismiss();
            }
        });
    }
}
