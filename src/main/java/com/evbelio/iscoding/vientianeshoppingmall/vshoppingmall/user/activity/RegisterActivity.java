/*
 * Drives the sign-up screen, where the user enters a phone number, asks for an SMS code, then
 * submits the number, the code and an optional invite code. getSms checks the number, starts a
 * timer on the get-code view and posts to GET_SMS_URL. goRegister repeats the number checks,
 * requires a code, shows the loading dialog and posts to REG_URL. Both requests parse the reply
 * into LoginUserBean and report its message by toast. A successful registration opens
 * PhoneLoginActivity and closes this screen. Both callbacks dismiss loadingDialog, so initData
 * must have created it before either request is sent.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
 * 功能：用户注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.reg_phone_edit)
    EditText regPhoneEdit;
    @BindView(R.id.reg_code_edit)
    EditText regCodeEdit;
    @BindView(R.id.reg_get_code_tv)
    TextView regGetCodeTv;
    @BindView(R.id.reg_invite_code_edit)
    EditText regInviteCodeEdit;
    /**
     * Created in initData and shown while goRegister's request runs. Every callback of both
     * requests dismisses it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the number read by the last getSms call. goRegister reads the edit field again
     * instead, so it registers whatever the field holds when the user submits.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the three views listed in its
        // @OnClick.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        loadingDialog =new LoadingDialog(mContext);
    }

    /**
     * Dispatches on the clicked view's id. Any id outside the three cases falls through with no
     * action.
     */
    @OnClick({R.id.login_close_icon,R.id.reg_get_code_tv, R.id.reg_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_close_icon:
                finish();
                break;
            case R.id.reg_btn:
                goRegister();
                break;
            case R.id.reg_get_code_tv:
                getSms();
                break;
        }
    }

    /**
     * Asks the server to send an SMS code to the entered number. The empty check runs first so
     * that a blank field gets its own message instead of the format error.
     */
    public void getSms() {
            //获取验证码
            phoneNumber = regPhoneEdit.getText().toString();
            //判断
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.showShort(mContext, "手机号不能为空！");
                return;
            } else if (!RexUtils.isMobileNO(regPhoneEdit.getText().toString())) {
                ToastUtils.showShort(mContext, "请输入正确格式的手机号码!");
                return;
            }
            //发起验证码请求
            TimerCountUtil timerCountUtil = new TimerCountUtil(RegisterActivity.this,60000, 1000, regGetCodeTv);
            timerCountUtil.start();
            Map<String, String> param = new HashMap<>();
            param.put("mobile", phoneNumber);
            // Appends an empty string to turn the value from DateUtils.getUnixStamp into its
            // decimal text, because every parameter must be a String.
            param.put("time", DateUtils.getUnixStamp() + "");
            // The type is fixed to "reg" for every code request made from this screen.
            param.put("type", "reg");
            HttpUtils.post(mContext, UrlConstant.GET_SMS_URL, param, new OnNetResultListener() {
                @Override
                public void onSuccessListener(String result, int resultcode) {
                       // Gson returns null for an empty body, and a null result leads to the
                       // generic network-error toast below.
                       LoginUserBean basicResult = GsonSingle.getGson().fromJson(result, LoginUserBean.class);

                        loadingDialog.dismiss();
                        if (basicResult != null) {
                                // Shows the server's text without checking msgCode, so a refusal
                                // and a sent code are reported the same way. The timer keeps
                                // running in both cases.
                                ToastUtils.showShort(mContext, basicResult.getMsgText());
                        } else {
                            ToastUtils.showShort(mContext, "网络异常，获取验证码失败");
                        }
                }

                @Override
                public void onFailureListener(String msg) {
                   LogUtil.e(msg);
                   loadingDialog.dismiss();
                   // Frees the get-code view at once, so the user can retry.
                   timerCountUtil.cancel();
                   timerCountUtil.onFinish();
                }

            });
        }

    /**
     *  请求注册
     */
    private void goRegister() {
        // The checks run in order: empty phone, bad format, then empty code. The first one that
        // fails shows its toast and stops, so no dialog appears and no request is sent.
        if (TextUtils.isEmpty(regPhoneEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "手机号不能为空!");
            return;
        } else if (!RexUtils.isMobileNO(regPhoneEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入正确格式的手机号码!");
            return;
        } else if (TextUtils.isEmpty(regCodeEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "验证码不能为空!");
            return;
        }

        // Dismisses a dialog that is still showing before showing it again, so each submit starts
        // from one fresh dialog.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> param = new HashMap<>();
        param.put("mobile", regPhoneEdit.getText().toString());
        param.put("phone_code", regCodeEdit.getText().toString());
        // The invite code is never checked. A blank field sends an empty string.
        param.put("invite", regInviteCodeEdit.getText().toString());
        param.put("time", DateUtils.getUnixStamp() + "");
        HttpUtils.post(mContext, UrlConstant.REG_URL, param, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int resultcode) {
                LoginUserBean basicResult = GsonSingle.getGson().fromJson(result, LoginUserBean.class);
                loadingDialog.dismiss();
                if (basicResult != null) {
                    // Only a msgCode equal to UrlConstant.SUCCESS counts as registered. The login
                    // screen is started before finish(), so the user lands there instead of on the
                    // screen below this one.
                    if (basicResult.getMsgCode() == UrlConstant.SUCCESS) {
                        // 成功后跳转登录页并关闭
                        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                        startActivity(intent);
                        ToastUtils.showShort(mContext, basicResult.getMsgText());
                        finish();
                    } else {
                        // On any other code the screen stays open with its fields kept, so the
                        // user can correct the input and submit again.
                        ToastUtils.showShort(mContext, basicResult.getMsgText());
                     }
                }else {
                    ToastUtils.showShort(mContext,"网络异常，登录失败");
                }
            }
            @Override
            public void onFailureListener(String msg) {
                // On a transport failure the error is only logged and the dialog closed. The user
                // sees no toast.
                LogUtil.e(msg);
                loadingDialog.dismiss();
            }
        });
    }
}
