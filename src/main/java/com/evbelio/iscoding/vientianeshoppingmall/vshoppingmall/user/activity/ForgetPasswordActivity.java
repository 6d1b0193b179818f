/*
 * Lets a user reset a forgotten password by phone in two server calls: getSms asks for a
 * verification code, and goForgetPassword submits the phone, the code and the new password twice.
 * Both are reached only through onViewClicked, which also closes the screen for the close icon.
 * Each call checks its inputs in turn and stops with a toast at the first bad one. It then shows
 * the shared loading dialog and posts a form map through HttpUtils. The callbacks parse the reply
 * into LoginUserBean with the shared Gson, dismiss the dialog and show the server's message text,
 * and a successful reset also finishes the activity.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.RexUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.TimerCountUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.bean.LoginUserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc: 忘记密码Activity
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.forget_pwd_phone_edit)
    EditText forgetPwdPhoneEdit; // 手机号码输入框

    @BindView(R.id.forget_pwd_code_edit)
    EditText forgetPwdCodeEdit; // 验证码输入框

    @BindView(R.id.forget_pwd_get_code_tv)
    TextView forgetPwdGetCodeTv; // 获取验证码按钮

    @BindView(R.id.forget_pwd_password_edit)
    EditText forgetPwdPasswordEdit; // 密码输入框

    @BindView(R.id.forget_pwd_pass_confirm_edit)
    EditText forgetPwdPassConfirmEdit; // 确认密码输入框

    /**
     * Holds the phone number last read by getSms; goForgetPassword reads the edit box again
     * instead of this field.
     */
    private String phoneNumber;

    /**
     * initData must have run before either request starts, since both requests call isShowing on
     * this field.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(this);
    }

    @OnClick({R.id.login_close_icon, R.id.forget_pwd_get_code_tv, R.id.forget_password_btn})
    public void onViewClicked(View view) {
        // Any other view id falls through with no effect; the binding attaches this handler to
        // just these three ids.
        switch (view.getId()) {
            case R.id.login_close_icon:
                finish();
                break;
            case R.id.forget_pwd_get_code_tv:
                getSms();
                break;
            case R.id.forget_password_btn:
                goForgetPassword();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getSms() {
        phoneNumber = forgetPwdPhoneEdit.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort(mContext, "手机号不能为空！");
            return;
        }

        if (!RexUtils.isMobileNO(forgetPwdPhoneEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入正确格式的手机号码!");
            return;
        }

        // Countdown starts before the request is sent and is stopped if the request fails.
        // 60000 ms in 1000 ms steps gives 60 one-second ticks on the get-code view.
        final TimerCountUtil timerCountUtil = new TimerCountUtil(this, 60000L, 1000L, forgetPwdGetCodeTv);
        timerCountUtil.start();

        // Dismissing first keeps the single dialog instance from being shown on top of itself
        // while an earlier request is still open.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog.show();

        // The time value is DateUtils.getUnixStamp() turned into a String by concatenation, since
        // the form map holds only strings.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("time", DateUtils.getUnixStamp() + "");
        params.put("type", "find");

        HttpUtils.post(mContext, UrlConstant.GET_SMS_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // A null parse result leads to the network-error toast below; the dialog is
                // dismissed before that check either way.
                LoginUserBean loginUserBean = GsonSingle.getGson().fromJson(result, LoginUserBean.class);

                // 关闭加载中对话框
                loadingDialog.dismiss();

                // 返回的数据为空
                if (loginUserBean == null) {
                    ToastUtils.showShort(mContext, "网络异常，获取验证码失败");
                    return;
                }

                // The server text is shown whatever msgCode holds, and the countdown keeps running
                // after any parsed reply.
                ToastUtils.showShort(mContext, loginUserBean.getMsgText());
            }

            @Override
            public void onFailureListener(String result) {
                // Failure is logged, the dialog closed and the countdown stopped, so the code can
                // be asked for again.
                LogUtil.e(result);
                timerCountUtil.cancel();
                // onFinish is called directly after cancel so the end-of-countdown step runs now
                // rather than waiting for the full minute.
                timerCountUtil.onFinish();

                // 关闭加载中对话框
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 重置密码
     */
    private void goForgetPassword() {
        // Checks run in this order and stop at the first failure: a valid phone with an empty code
        // box shows only the empty-code toast, even if both password boxes are empty too.
        if (TextUtils.isEmpty(forgetPwdPhoneEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "手机号不能为空!");
            return;
        }

        if (!RexUtils.isMobileNO(forgetPwdPhoneEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入正确格式的手机号码!");
            return;
        }

        if (TextUtils.isEmpty(forgetPwdCodeEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "验证码不能为空!");
            return;
        }

        if (TextUtils.isEmpty(forgetPwdPasswordEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "密码不能为空!");
            return;
        }

        if (TextUtils.isEmpty(forgetPwdPassConfirmEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "确认密码不能为空!");
            return;
        }

        // The comparison is exact, with no trimming, so "123456" and "123456 " count as different.
        if (!forgetPwdPasswordEdit.getText().toString().equals(forgetPwdPassConfirmEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "两次密码输入的不一致!");
            return;
        }


        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("mobile", forgetPwdPhoneEdit.getText().toString());
        params.put("phone_code", forgetPwdCodeEdit.getText().toString());
        params.put("password", forgetPwdPasswordEdit.getText().toString());
        params.put("re_password", forgetPwdPassConfirmEdit.getText().toString());
        params.put("time", DateUtils.getUnixStamp() + "");

        HttpUtils.post(mContext, UrlConstant.FORGET_PASSWORD_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LoginUserBean loginUserBean = GsonSingle.getGson().fromJson(result, LoginUserBean.class);

                // 关闭加载中对话框
                loadingDialog.dismiss();

                // 返回的数据为空
                if (loginUserBean == null) {
                    ToastUtils.showShort(mContext, "网络异常，登录失败");
                    return;
                }

                // On success the activity is finished and the server's message shown; any other
                // code keeps the form open with that message.
                if (loginUserBean.getMsgCode() == UrlConstant.SUCCESS) {
                    finish();
                    ToastUtils.showShort(mContext, loginUserBean.getMsgText());
                } else {
                    ToastUtils.showShort(mContext, loginUserBean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String result) {
                // A failed request is only logged and the dialog closed; no toast reaches the user
                // here.
                LogUtil.e(result);

                // 关闭加载中对话框
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }
}
