/*
 * Runs the password login screen and links to the other account screens. onViewClicked may open
 * registration, SMS-code login or password reset and close this screen. It may also open the
 * agreement page on top of this screen, close this screen, or call goLogin. goLogin checks the
 * phone and password, shows loadingDialog, and posts the credentials with a timestamp and device
 * details to LOGIN_URL. On a success code it copies each profile field of the reply into
 * SharedPrefsUtil under a key named after that field, then closes the screen. Other replies show
 * the server's message or a generic one, and a transport failure only logs the error and hides the
 * dialog.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity;

import android.content.Intent;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.videoplayer.untils.PhoneInfoUtil;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.bean.LoginUserBean;

import java.util.HashMap;
import java.util.Map;

public class UserLoginActivity extends BaseActivity {
    @BindView(R.id.agreed_tv)
    TextView agreed_tv;
    @BindView(R.id.account_login_phone_edit)
    EditText loginPhoneEdit;
    @BindView(R.id.account_login_pwd_edit)
    EditText accountLoginPwdEdit;
    /**
     * Created in initData. goLogin shows it and both callbacks dismiss it, so it must exist before
     * the login button can be used.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(this);
    }
    /**
     * Three of the links finish this screen after starting the next one, so going back from them
     * skips the login page. The close icon only finishes this screen.
     */
    @OnClick({R.id.reg_tv, R.id.tv_code_phone_login, R.id.forget_password_tv, R.id.account_login_btn, R.id.login_close_icons, R.id.agreed_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reg_tv:
                startActivity(new Intent(mContext, RegisterActivity.class));
                finish();
                break;
            case R.id.tv_code_phone_login:
                startActivity(new Intent(mContext, PhoneLoginActivity.class));
                finish();
                break;
            case R.id.forget_password_tv:
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                finish();
                break;
            case R.id.account_login_btn:
                goLogin();
                break;
            case R.id.login_close_icons:
                finish();
                break;
            // agreed_tv is both a bound field and a click target. It is the only link that keeps
            // this screen open, so pressing back from the agreement page returns here.
            case R.id.agreed_tv:
                startActivity(new Intent(mContext, AgreedConditionActivity.class));
                break;
        }
    }

    /**
     * 请求登录
     */
    private void goLogin() {
        // The checks run in order: empty phone, bad format per RexUtils.isMobileNO, then empty
        // password. The first one that fails shows its toast and returns before any dialog or
        // request.
        if (TextUtils.isEmpty(loginPhoneEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "手机号不能为空!");
            return;
        } else if (!RexUtils.isMobileNO(loginPhoneEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入正确格式的手机号码!");
            return;
        } else if (TextUtils.isEmpty(accountLoginPwdEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "密码不能为空!");
            return;
        }

        // Dismisses a dialog that is still showing before showing it again, so repeated taps on
        // the login button leave one dialog on screen.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        // The device values from PhoneInfoUtil are sent as the imei, i_phone_model and
        // i_phone_name parameters next to the credentials.
        String deviceID = PhoneInfoUtil.getDeviceID(mContext);
        String deviceModel = PhoneInfoUtil.getDeviceModel();
        String deviceDevice = PhoneInfoUtil.getDeviceDevice();

        Map<String, String> param = new HashMap<>();
        param.put("mobile", loginPhoneEdit.getText().toString());
        param.put("password", accountLoginPwdEdit.getText().toString());
        // Appends an empty string to turn the stamp from DateUtils.getUnixStamp into decimal text,
        // as all request parameters are Strings.
        param.put("time", DateUtils.getUnixStamp() + "");
        param.put("imei", deviceID);
        param.put("i_phone_model", deviceModel);
        param.put("i_phone_name", deviceDevice);
        HttpUtils.post(mContext, UrlConstant.LOGIN_URL, param, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int resultcode) {
                // Gson returns null for an empty body, and that null leads to the network-error
                // toast at the end of this method.
                LoginUserBean basicResult = GsonSingle.getGson().fromJson(result, LoginUserBean.class);
                loadingDialog.dismiss();
                if (basicResult != null) {
                    // Login counts as successful only when msgCode is nonzero and also equals
                    // UrlConstant.SUCCESS. Any other code keeps the screen open with the server's
                    // message.
                    if ((basicResult.getMsgCode()) != 0 && (basicResult.getMsgCode()) == UrlConstant.SUCCESS) {
                        // Each getData() call reads the same user object, so a success reply must
                        // carry data. The keys match the server's field names, and other screens
                        // read the stored profile from SharedPrefsUtil by these names.
                        SharedPrefsUtil.putValue(mContext, "id", basicResult.getData().getId());
                        SharedPrefsUtil.putValue(mContext, "name", basicResult.getData().getName());
                        SharedPrefsUtil.putValue(mContext, "user_name", basicResult.getData().getUser_name());
                        SharedPrefsUtil.putValue(mContext, "mobile", basicResult.getData().getMobile());
                        SharedPrefsUtil.putValue(mContext, "card_no", basicResult.getData().getCard_no());
                        SharedPrefsUtil.putValue(mContext, "province", basicResult.getData().getProvince());
                        SharedPrefsUtil.putValue(mContext, "city", basicResult.getData().getCity());
                        SharedPrefsUtil.putValue(mContext, "area", basicResult.getData().getArea());
                        SharedPrefsUtil.putValue(mContext, "address", basicResult.getData().getAddress());
                        SharedPrefsUtil.putValue(mContext, "integral", basicResult.getData().getIntegral());
                        SharedPrefsUtil.putValue(mContext, "status", basicResult.getData().getStatus());
                        SharedPrefsUtil.putValue(mContext, "remark", basicResult.getData().getRemark());
                        SharedPrefsUtil.putValue(mContext, "parent_user_id", basicResult.getData().getParent_user_id());
                        SharedPrefsUtil.putValue(mContext, "card_x_attach_id", basicResult.getData().getCard_x_attach_id());
                        SharedPrefsUtil.putValue(mContext, "card_y_attach_id", basicResult.getData().getCard_y_attach_id());
                        SharedPrefsUtil.putValue(mContext, "hand_card_x_attach_id", basicResult.getData().getHand_card_x_attach_id());
                        SharedPrefsUtil.putValue(mContext, "is_service", basicResult.getData().getIs_service());
                        SharedPrefsUtil.putValue(mContext, "service_status", basicResult.getData().getService_status());
                        SharedPrefsUtil.putValue(mContext, "cash", basicResult.getData().getCash());
                        SharedPrefsUtil.putValue(mContext, "service_fail_reason", basicResult.getData().getService_fail_reason());
                        SharedPrefsUtil.putValue(mContext, "parent_sort", basicResult.getData().getParent_sort());
                        SharedPrefsUtil.putValue(mContext, "service_name", basicResult.getData().getService_name());
                        SharedPrefsUtil.putValue(mContext, "service_tel", basicResult.getData().getService_tel());
                        SharedPrefsUtil.putValue(mContext, "bank_name", basicResult.getData().getBank_name());
                        SharedPrefsUtil.putValue(mContext, "card_x_url", basicResult.getData().getCard_x_url());
                        SharedPrefsUtil.putValue(mContext, "card_y_url", basicResult.getData().getCard_y_url());
                        SharedPrefsUtil.putValue(mContext, "card_hand_url", basicResult.getData().getCard_hand_url());
                        SharedPrefsUtil.putValue(mContext, "bank_no", basicResult.getData().getBank_no());
                        SharedPrefsUtil.putValue(mContext, "location", basicResult.getData().getLocation());
                        // Appends an empty string to lng and lat so they are stored as text,
                        // whatever numeric type their getters return.
                        SharedPrefsUtil.putValue(mContext, "lng", basicResult.getData().getLng() + "");
                        SharedPrefsUtil.putValue(mContext, "lat", basicResult.getData().getLat() + "");
                        SharedPrefsUtil.putValue(mContext, "password_level", basicResult.getData().getPassword_level());
                        SharedPrefsUtil.putValue(mContext, "email", basicResult.getData().getEmail());
                        SharedPrefsUtil.putValue(mContext, "user_type", basicResult.getData().getUser_type());
                        SharedPrefsUtil.putValue(mContext, "store_name", basicResult.getData().getStore_name());
                        SharedPrefsUtil.putValue(mContext, "parent_service", basicResult.getData().getParent_service());
                        SharedPrefsUtil.putValue(mContext, "head_url", basicResult.getData().getHead_url());
                        SharedPrefsUtil.putValue(mContext, "proxy", basicResult.getData().getProxy());
                        SharedPrefsUtil.putValue(mContext, "openid", basicResult.getData().getOpenid());
                        SharedPrefsUtil.putValue(mContext, "created_at", basicResult.getData().getCreated_at());
                        SharedPrefsUtil.putValue(mContext, "updated_at", basicResult.getData().getUpdated_at());
                        SharedPrefsUtil.putValue(mContext, "deleted_at", basicResult.getData().getDeleted_at());

                        // No next screen is started. finish() returns the user to whatever
                        // activity opened this one, with the profile already stored.
                        ToastUtils.showShort(mContext, basicResult.getMsgText());
                        finish();
                    } else {
                        // A refused login leaves the stored profile unchanged and the form filled
                        // in, so the user can retry.
                        ToastUtils.showShort(mContext, basicResult.getMsgText());
                    }
                } else {
                    // Reached only when the body parsed to null. A body with an error code still
                    // parses and goes to the branch above.
                    ToastUtils.showShort(mContext, "网络异常，登录失败");
                }
            }

            @Override
            public void onFailureListener(String msg) {
                // On a transport failure the error is only logged and the dialog closed. Nothing
                // is stored and no toast is shown.
                LogUtil.e(msg);
                loadingDialog.dismiss();
            }
        });
    }
}
