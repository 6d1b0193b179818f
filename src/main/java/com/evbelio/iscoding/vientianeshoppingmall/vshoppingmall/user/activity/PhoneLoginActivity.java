/*
 * Lets a user sign in with a phone number and a one-time code sent by SMS. On start it asks for
 * location and phone-state permissions if either one is missing. Taps on the bound views go
 * through onViewClicked. The get-code view checks the number, starts a countdown on that view and
 * posts a code request. The login button checks the number and code, posts them with device
 * details, and on success copies every field of the returned user into shared preferences before
 * closing the page. Both requests share one loading dialog, which is shown before posting and
 * dismissed in each callback.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.TimerCountUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.videoplayer.untils.PhoneInfoUtil;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.bean.LoginUserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：登录
 */
public class PhoneLoginActivity extends BaseActivity {
    @BindView(R.id.login_username)
    EditText loginUsername;
    @BindView(R.id.phone_reg_code_edit)
    EditText phoneRegCodeEdit;
    /**
     * Set only by getSms from the phone box. goLogin does not read it and takes the box text
     * again, so if the number is edited after a code is requested, the new number is sent.
     */
    private String phoneNumber;
    private static final int REQUEST_EXTERNAL_STORAGE = 111;
    /**
     * Both permissions are asked for together in initData, with REQUEST_EXTERNAL_STORAGE as the
     * request code.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    @BindView(R.id.phone_login_get_code)
    TextView phoneLoginGetCode;
    /**
     * One dialog shared by getSms and goLogin. It must exist before either click handler runs,
     * since both call isShowing on it.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        int p = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        int d = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE);
        if (p != PackageManager.PERMISSION_GRANTED || d != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }


    @OnClick({R.id.login_close_icon, R.id.phone_login_get_code, R.id.phone_reg_tv, R.id.account_login_tv, R.id.phone_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_close_icon:
                finish();
                break;
            case R.id.phone_login_get_code:
                getSms();
                break;
            case R.id.phone_reg_tv:
                //跳转注册页面
                startActivity(new Intent(mContext, RegisterActivity.class));
                finish();
                break;
            case R.id.account_login_tv:
                //跳转账号登录
                startActivity(new Intent(mContext, UserLoginActivity.class));
                finish();
                break;
            case R.id.phone_login_btn:
                goLogin();
                break;
        }
    }

    //获取验证码
    public void getSms() {
        // The number is kept in phoneNumber and checked first for empty, then for format with
        // RexUtils.isMobileNO. Either failure shows a toast and sends nothing, leaving the dialog
        // and countdown untouched.
        phoneNumber = loginUsername.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort(mContext, "手机号不能为空！");
            return;
        }
        if (!RexUtils.isMobileNO(loginUsername.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入正确格式的手机号码!");
            return;
        }
        // Dismissing before show keeps a single dialog on screen if one is still up from an
        // earlier tap.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // The countdown is built with 60000, 1000 and the get-code view and started before the
        // request is posted, so it runs while the server answers; only onFailureListener stops it
        // early.
        final TimerCountUtil timerCountUtil = new TimerCountUtil(this, 60000, 1000,phoneLoginGetCode);
        timerCountUtil.start();
        // Request body holds the number, the current Unix timestamp turned into a string by the
        // empty-string concatenation, and type set to login.
        final Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("time", "" + DateUtils.getUnixStamp());
        map.put("type", "login");
        HttpUtils.post(mContext, UrlConstant.GET_SMS_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int i) {
                // Gson gives null for an empty body, which is reported as a network fault.
                // Otherwise the server's message is shown whatever its code, and the countdown
                // keeps running.
                LoginUserBean bean = GsonSingle.getGson().fromJson(s, LoginUserBean.class);
                loadingDialog.dismiss();
                if (bean == null) {
                    ToastUtils.showShort(mContext, "网络异常，获取验证码失败");
                    return;
                }
                ToastUtils.showShort(mContext, bean.getMsgText());
            }

            @Override
            public void onFailureListener(String s) {
                LogUtil.e(s);
                loadingDialog.dismiss();
                // Frees the get-code view at once, so the user can retry.
                timerCountUtil.cancel();
                timerCountUtil.onFinish();
            }
        });
    }

    //手机快捷登录
    private void goLogin() {
        // Checks run in order: phone empty, phone format, code empty. The first failure shows a
        // toast and returns before the dialog is shown.
        if (TextUtils.isEmpty(loginUsername.getText().toString())) {
            ToastUtils.showShort(mContext, "手机号不能为空!");
            return;
        }
        if (!RexUtils.isMobileNO(loginUsername.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入正确格式的手机号码!");
            return;
        }
        if (TextUtils.isEmpty(phoneRegCodeEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "验证码不能为空!");
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // Device id, model and device name from PhoneInfoUtil are sent as imei, i_phone_model and
        // i_phone_name, together with the number, code and timestamp.
        String deviceID = PhoneInfoUtil.getDeviceID(mContext);
        String deviceModel = PhoneInfoUtil.getDeviceModel();
        String deviceDevice = PhoneInfoUtil.getDeviceDevice();
        final Map<String, String> map = new HashMap<>();
        map.put("mobile", loginUsername.getText().toString());
        map.put("phone_code", phoneRegCodeEdit.getText().toString());
        map.put("time", "" + DateUtils.getUnixStamp());
        map.put("imei", deviceID);
        map.put("i_phone_model", deviceModel);
        map.put("i_phone_name", deviceDevice);
        // only parameter names are logged, the verification code stays out of the log
        LogUtil.i("登录入参" + map.keySet().toString());
        HttpUtils.post(mContext, UrlConstant.PHONE_LOGIN_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int i) {
                // An empty body parses to null and ends with a failure toast before msgCode is
                // read.
                LoginUserBean bean = GsonSingle.getGson().fromJson(s, LoginUserBean.class);
                loadingDialog.dismiss();
                if (bean == null) {
                    ToastUtils.showShort(mContext, "网络异常，登录失败");
                    return;
                }
                // Only a msgCode equal to UrlConstant.SUCCESS counts as a login. Each field of
                // getData() is then written to shared preferences under a key matching its name,
                // with lng and lat turned into strings by the empty-string concatenation, and the
                // page closes after the toast.
                if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                    //登录成功
                    SharedPrefsUtil.putValue(mContext, "id", bean.getData().getId());
                    SharedPrefsUtil.putValue(mContext, "name", bean.getData().getName());
                    SharedPrefsUtil.putValue(mContext, "user_name", bean.getData().getUser_name());
                    SharedPrefsUtil.putValue(mContext, "mobile", bean.getData().getMobile());
                    SharedPrefsUtil.putValue(mContext, "card_no", bean.getData().getCard_no());
                    SharedPrefsUtil.putValue(mContext, "province", bean.getData().getProvince());
                    SharedPrefsUtil.putValue(mContext, "city", bean.getData().getCity());
                    SharedPrefsUtil.putValue(mContext, "area", bean.getData().getArea());
                    SharedPrefsUtil.putValue(mContext, "address", bean.getData().getAddress());
                    SharedPrefsUtil.putValue(mContext, "integral", bean.getData().getIntegral());
                    SharedPrefsUtil.putValue(mContext, "status", bean.getData().getStatus());
                    SharedPrefsUtil.putValue(mContext, "remark", bean.getData().getRemark());
                    SharedPrefsUtil.putValue(mContext, "parent_user_id", bean.getData().getParent_user_id());
                    SharedPrefsUtil.putValue(mContext, "card_x_attach_id", bean.getData().getCard_x_attach_id());
                    SharedPrefsUtil.putValue(mContext, "card_y_attach_id", bean.getData().getCard_y_attach_id());
                    SharedPrefsUtil.putValue(mContext, "hand_card_x_attach_id", bean.getData().getHand_card_x_attach_id());
                    SharedPrefsUtil.putValue(mContext, "is_service", bean.getData().getIs_service());
                    SharedPrefsUtil.putValue(mContext, "service_status", bean.getData().getService_status());
                    SharedPrefsUtil.putValue(mContext, "cash", bean.getData().getCash());
                    SharedPrefsUtil.putValue(mContext, "service_fail_reason", bean.getData().getService_fail_reason());
                    SharedPrefsUtil.putValue(mContext, "parent_sort", bean.getData().getParent_sort());
                    SharedPrefsUtil.putValue(mContext, "service_name", bean.getData().getService_name());
                    SharedPrefsUtil.putValue(mContext, "service_tel", bean.getData().getService_tel());
                    SharedPrefsUtil.putValue(mContext, "bank_name", bean.getData().getBank_name());
                    SharedPrefsUtil.putValue(mContext, "card_x_url", bean.getData().getCard_x_url());
                    SharedPrefsUtil.putValue(mContext, "card_y_url", bean.getData().getCard_y_url());
                    SharedPrefsUtil.putValue(mContext, "card_hand_url", bean.getData().getCard_hand_url());
                    SharedPrefsUtil.putValue(mContext, "bank_no", bean.getData().getBank_no());
                    SharedPrefsUtil.putValue(mContext, "location", bean.getData().getLocation());
                    SharedPrefsUtil.putValue(mContext, "lng", "" + bean.getData().getLng());
                    SharedPrefsUtil.putValue(mContext, "lat", "" + bean.getData().getLat());
                    SharedPrefsUtil.putValue(mContext, "password_level", bean.getData().getPassword_level());
                    SharedPrefsUtil.putValue(mContext, "email", bean.getData().getEmail());
                    SharedPrefsUtil.putValue(mContext, "user_type", bean.getData().getUser_type());
                    SharedPrefsUtil.putValue(mContext, "store_name", bean.getData().getStore_name());
                    SharedPrefsUtil.putValue(mContext, "parent_service", bean.getData().getParent_service());
                    SharedPrefsUtil.putValue(mContext, "head_url", bean.getData().getHead_url());
                    SharedPrefsUtil.putValue(mContext, "proxy", bean.getData().getProxy());
                    SharedPrefsUtil.putValue(mContext, "openid", bean.getData().getOpenid());
                    SharedPrefsUtil.putValue(mContext, "created_at", bean.getData().getCreated_at());
                    SharedPrefsUtil.putValue(mContext, "updated_at", bean.getData().getUpdated_at());
                    SharedPrefsUtil.putValue(mContext, "deleted_at", bean.getData().getDeleted_at());
                    ToastUtils.showShort(mContext, bean.getMsgText());
                    finish();
                } else if (bean.getMsgCode() == 1006) {
                    ToastUtils.showShort(mContext, "手机号码或者密码错误");
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String s) {
                LogUtil.e(s);
                loadingDialog.dismiss();
            }
        });
    }
}
