/*
 * Shows the result of a payment from intent extras and offers three actions: view orders, pay
 * again, or keep shopping. initData reads order_pay_type: "0" shows the amount and points, and "1"
 * shows a payment-deadline notice. The label on the next button then acts as the screen's state,
 * and onViewClicked branches on it. A retry runs the Alipay PayTask on its own thread, which posts
 * the result map to mHandler. The handler relabels the button from resultStatus, so the next tap
 * either retries again or continues browsing.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.OrderHomeActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.utils.PayResult;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.SojournActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.MainActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;

import java.text.MessageFormat;
import java.util.Map;

public class PayResultActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.result_icon)
    ImageView resultIcon;
    @BindView(R.id.result_title_tv)
    TextView resultTitleTv;
    @BindView(R.id.resule_order_num_tv)
    TextView resuleOrderNumTv;
    @BindView(R.id.result_order_price_tv)
    TextView resultOrderPriceTv;
    @BindView(R.id.result_pay_moneth_tv)
    TextView resultPayMonethTv;
    @BindView(R.id.result_get_point_tv)
    TextView resultGetPointTv;
    @BindView(R.id.result_next_btn)
    Button resultNextBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }



    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.pay_result);
    }

    @Override
    public void initData() {
        // Any order_pay_type other than "0" or "1" leaves the layout's default texts and
        // visibility unchanged.
        if(getIntent().getStringExtra("order_pay_type").equals("0")){
            //付款成功
            resultTitleTv.setText("付款成功");
            resultTitleTv.setTextColor(Color.parseColor("#21A8B6"));
            resultOrderPriceTv.setVisibility(View.VISIBLE);
            resultPayMonethTv.setVisibility(View.VISIBLE);
            resultGetPointTv.setVisibility(View.VISIBLE);
            // MessageFormat puts the price extra in place of {0}; for example, "99.00" yields
            // 支付金额：99.00.
            resultOrderPriceTv.setText(MessageFormat.format("支付金额：{0}",getIntent().getStringExtra("price")));
            resultGetPointTv.setText(MessageFormat.format("获得积分：{0}",getIntent().getStringExtra("integral")));
            resultNextBtn.setText("继续逛");
        }else if(getIntent().getStringExtra("order_pay_type").equals("1")){
            //付款失败
            resultTitleTv.setText("付款失败");
            resultTitleTv.setTextColor(Color.parseColor("#AA332B"));
            resultOrderPriceTv.setVisibility(View.GONE);
            resultPayMonethTv.setVisibility(View.GONE);
            resultGetPointTv.setVisibility(View.GONE);
            // On failure the order-number view is reused to show the payment deadline.
            resuleOrderNumTv.setText("请在1小时内完成付款\n否则订单会被系统取消");
            // onViewClicked and mHandler compare against these exact labels, so a changed string
            // must be changed in all three places.
            resultNextBtn.setText("重新付款");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and hooks the two buttons to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.result_look_order_btn, R.id.result_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.result_look_order_btn:
                //查看订单 type 0 代表酒店  1 代表购物
                if(getIntent().getStringExtra("type").equals("0")){
                    Intent intent = new Intent(mContext, OrderHomeActivity.class);
                    intent.putExtra("type", "0");
                    // Both branches send order_pay_type "1" to OrderHomeActivity and differ only
                    // in type. If type is neither value, nothing starts, but finish still runs.
                    intent.putExtra("order_pay_type", "1");
                    startActivity(intent);
                }else if(getIntent().getStringExtra("type").equals("1")){
                    Intent intent = new Intent(mContext, OrderHomeActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("order_pay_type", "1");
                    startActivity(intent);
                }
                // The result screen closes once the order list is requested.
                finish();
                break;
            case R.id.result_next_btn:
                // A tap on 重新付款 starts a new payment with the payPara extra and keeps this screen
                // open. A tap on 继续逛 opens SojournActivity for type "0" or MainActivity for type
                // "1", also without finishing.
                if(resultNextBtn.getText().toString().equals("重新付款")){
                    //重新付款
                    ZFBPay(getIntent().getStringExtra("payPara"));
                }else if(resultNextBtn.getText().toString().equals("继续逛")){
                    //继续逛 type 0 代表酒店  1 代表购物
                    if(getIntent().getStringExtra("type").equals("0")){
                        Intent intent = new Intent(mContext, SojournActivity.class);
                        startActivity(intent);

                    }else if(getIntent().getStringExtra("type").equals("1")){
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Used as the what field of the message posted from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so handleMessage can safely touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showShort(mContext, "支付成功");
                resultNextBtn.setText("继续逛");
            } else {
                resultNextBtn.setText("重新付款");
                ToastUtils.showShort(mContext, "支付失败");
            }
        }
    };

    /**
     * payV2 blocks until the payment flow returns, so it runs on a new thread instead of the main
     * thread.
     */
    private void ZFBPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayResultActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.i("msp===" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes back to the main thread through mHandler, because only that
                // thread may update the button.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
