/*
 * Runs an Alipay payment through the SDK's PayTask on a new background thread and sends the
 * resulting map to a Handler as a message. The three-argument overload passes the built-in
 * handler, which wraps the map in PayResult and shows a success toast when resultStatus is "9000"
 * and a failure toast otherwise. Both overloads store their context in a static field that the
 * built-in handler reads, so it always holds the context of the latest call.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;

import java.util.Map;

public class ZFBPayUtils {
    /**
     * 支付结果消息标识
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Shared by every call: each ZFBPay call overwrites it, and the built-in handler reads it when
     * a result arrives.
     */
    private static Context mContext;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that first loads
     * this class, which is where handleMessage runs.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                ToastUtils.showShort(mContext,"支付成功");
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ToastUtils.showShort(mContext,"支付失败");
            }
        }
    };

    /**
     * 支付宝支付
     *
     * @param orderInfo:订单信息
     * @param mContext：上下文
     */
    public static void ZFBPay(final String orderInfo, Context mContext, final Activity activity) {
        // Delegates with the built-in handler, so the outcome is shown only as a toast.
        ZFBPay(orderInfo, mContext, activity, mHandler);
    }

    /**
     * As above, with the SDK's result sent to the given handler instead of the toast.
     */
    public static void ZFBPay(final String orderInfo, Context mContext, final Activity activity, final Handler handler) {
        // Set before the thread starts, so the context is in place by the time the built-in
        // handler toasts.
        ZFBPayUtils.mContext = mContext;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow finishes, which is why it runs on its own
                // thread; true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.i("msp" + "===" + result.toString());
                Message msg = new Message();
                // The built-in handler reads only obj, so this tag matters only to handlers passed
                // in by callers.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting through the handler moves the result off the worker thread and onto the
                // handler's thread.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
