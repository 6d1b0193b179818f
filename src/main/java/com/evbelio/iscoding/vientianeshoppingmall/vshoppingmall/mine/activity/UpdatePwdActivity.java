/*
 * Lets the user change the login password using an SMS code sent to the stored mobile number.
 * initData masks that number in the prompt and attaches watchers that cut both password boxes down
 * to letters and digits, at most 20 of them. A tap on the get-code view starts TimerCountUtil on
 * that view and posts the SMS request. A tap on save runs check and, only if it passes,
 * getPassword. Both requests share one loading dialog, and the stored mobile and user id come from
 * shared preferences; on server code "1000" the new password's MD5 is saved locally and the screen
 * closes.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.MD5Utils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.TimerCountUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.bean.LoginUserBean;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 修改密码页面
 */
public class UpdatePwdActivity extends BaseActivity {


    /**
     * Created in initData and dismissed by both request callbacks, so it must exist before any
     * click reaches getSms or getPassword.
     */
    private LoadingDialog loadingDialog;
    /**
     * Prompt text that shows the masked mobile number.
     */
    @BindView(R.id.update_pwd_phone_tv)
    TextView updatePwdPhoneTv;
    @BindView(R.id.update_pwd_code_edit)
    EditText updatePwdCodeEdit;
    /**
     * Get-code view; it is also handed to TimerCountUtil, which runs its countdown on this view.
     */
    @BindView(R.id.update_pwd_verification_code)
    TextView updatePwdVerificationCode;
    /**
     * New password box, filtered by the first watcher and checked first in check.
     */
    @BindView(R.id.xin_confirm_pwd_edit)
    EditText xinConfirmPwdEdit;
    /**
     * Repeat box, filtered the same way and compared with the new password in check.
     */
    @BindView(R.id.again_xin_pwd_edit)
    EditText againXinPwdEdit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.update_login_pwd);
        // Reveals the title bar's action text and labels it 完成 (done), which serves as the submit
        // action.
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("完成");

    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(this);
        String phone = SharedPrefsUtil.getValue(mContext, "mobile", "");
        // The empty string is the default when no number is stored, and the prompt then keeps its
        // layout text.
        if (!phone.equals("")) {
            // Keeps the first three and the last four of an 11-character number, e.g. 13812345678
            // becomes 138****5678.
            String newPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            updatePwdPhoneTv.setText("请输入" + newPhone + "收到的验证码");
        }


        xinConfirmPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole field rather than the callback arguments, so pasted text is
                // handled the same way as typed text.
                String editable = xinConfirmPwdEdit.getText().toString();
                // setText re-enters this watcher, which then sees at most 20 characters and does
                // not cut again.
                if (editable.length() > 20) {//这部分是控制字符的长度
                    editable = editable.substring(0, 20);
                    xinConfirmPwdEdit.setText(editable);
                    xinConfirmPwdEdit.setSelection(editable.length());
                }
                String str = editable;

                // Strips every character that is not an ASCII letter or digit, e.g. "ab c!1"
                // becomes "abc1"; the inner setText calls this watcher again, finds nothing to
                // strip and stops.
                String newStr = Pattern.compile("[^a-zA-Z0-9]").matcher(str).replaceAll("").trim();//只能输入字母和数字
                if (!str.equals(newStr)) {
                    xinConfirmPwdEdit.setText(newStr);
                    // Puts the cursor back at the end after the text is replaced.
                    xinConfirmPwdEdit.setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        againXinPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same 20-character cut and letter-or-digit filter as the first box, so check
                // compares the two values after identical filtering.
                String editable = againXinPwdEdit.getText().toString();
                if (editable.length() > 20) {//这部分是控制字符的长度
                    editable = editable.substring(0, 20);
                    againXinPwdEdit.setText(editable);
                    againXinPwdEdit.setSelection(editable.length());
                }
                String str = editable;

                String newStr = Pattern.compile("[^a-zA-Z0-9]").matcher(str).replaceAll("").trim();//只能输入字母和数字
                if (!str.equals(newStr)) {
                    againXinPwdEdit.setText(newStr);
                    againXinPwdEdit.setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Save validates first and sends the change only if check passes; the get-code view requests a
     * new SMS code.
     */
    @OnClick({R.id.save, R.id.update_pwd_verification_code})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.save:
                if (!check()) {
                    return;
                }
                getPassword();
                break;
            case R.id.update_pwd_verification_code:
                getSms();
                break;

        }
    }

    //获取手机验证码接口
    public void getSms() {

        // Created with 60000 ms in total and a 1000 ms step, and started before the request is
        // sent; it is final so the failure callback can cancel it.
        final TimerCountUtil timerCountUtil = new TimerCountUtil(UpdatePwdActivity.this, 60000L, 1000L, updatePwdVerificationCode);
        timerCountUtil.start();

        // The request carries the stored mobile, a Unix timestamp and type "edit"; with no stored
        // number, the mobile is the empty default.
        final Map params = new HashMap();
        params.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        params.put("time", "" + DateUtils.getUnixStamp());
        params.put("type", "edit");

        HttpUtils.post(mContext, UrlConstant.GET_SMS_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int reponseCode) {
                // Gson yields null for an empty body, which is reported as a failure to get the
                // code; otherwise the server's message text is shown whatever its code is.
                LoginUserBean loginUserBean = GsonSingle.getGson().fromJson(response, LoginUserBean.class);
                loadingDialog.dismiss();
                if (loginUserBean == null) {
                    ToastUtils.showShort(mContext, "网络异常，获取验证码失败");
                    return;
                }

                ToastUtils.showShort(mContext, loginUserBean.getMsgText());
                return;
            }

            @Override
            public void onFailureListener(String error) {
                LogUtil.e(error);
                loadingDialog.dismiss();
                // Frees the get-code view at once, so the user can retry.
                timerCountUtil.cancel();
                timerCountUtil.onFinish();
            }
        });
    }

    /**
     * Checks in this order: password present, format, match with the repeat box, then code
     * present. The first failure shows its own toast and returns false, so only one message
     * appears.
     */
    private boolean check() {
        if (TextUtils.isEmpty(xinConfirmPwdEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "密码不能为空");
            return false;
        } else if (!xinConfirmPwdEdit.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
            ToastUtils.showShort(mContext, "密码格式不正确,6~20位数字、字母组成");
            return false;
        } else if (!xinConfirmPwdEdit.getText().toString().equals(againXinPwdEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "两次输入的密码不一致！");
            return false;
        } else if (TextUtils.isEmpty(updatePwdCodeEdit.getText().toString())) {
            ToastUtils.showShort(mContext, "验证码不能为空");
            return false;
        }

        return true;
    }

    //修改密码接口
    public void getPassword() {
        // Resets the dialog, so a repeated save tap still leaves it showing once.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        final Map params = new HashMap();
        // The default -1 is sent as the string "-1" when no user id is stored.
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        params.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        // Both passwords and the code are read from their boxes at the moment of sending.
        params.put("password", xinConfirmPwdEdit.getText().toString());
        params.put("password_repeat", againXinPwdEdit.getText().toString());
        params.put("phone_code", updatePwdCodeEdit.getText().toString());


        params.put("time", "" + DateUtils.getUnixStamp());
        // If the signing algorithm is missing, the stack trace is printed and the request is still
        // sent, without a sign entry.
        try {
            params.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


        HttpUtils.getP(mContext, UrlConstant.UPDATE_PASSWORD_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int reponseCode) {
                LogUtil.d("修改密码" + response);
                loadingDialog.dismiss();

                // A null result means an empty body.
                JsonBean jsonBean = new Gson().fromJson(response, JsonBean.class);
                if (jsonBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                // "1000" is the success code: the new password's MD5 replaces the stored password
                // value, the server text is shown and the screen closes. Any other code only shows
                // the server text.
                if (jsonBean.getMsgCode().equals("1000")) {
                    SharedPrefsUtil.putValue(mContext, "password", MD5Utils.getMd5(xinConfirmPwdEdit.getText().toString()));
                    LogUtil.d("修改完的密码 加密后");
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    finish();
                } else {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String error) {
                // Closes the dialog and shows the failure text; the screen stays open for another
                // attempt.
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

}
