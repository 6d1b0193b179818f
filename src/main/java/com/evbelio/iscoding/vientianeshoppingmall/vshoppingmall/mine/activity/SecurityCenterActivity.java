/*
 * Shows whether the user's real-name verification is done and opens the verification or password
 * screens. Each onResume calls getSafetyInfo, which sends the stored user id and writes the status
 * text from the reply. Results from the screens opened by onViewClicked therefore appear on
 * return. Clicks arrive through listeners that the binding class sets on the two rows.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.SafetyInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 安全中心：实名认证状态，进入实名认证或修改登录密码
 */
public class SecurityCenterActivity extends BaseActivity {
    @BindView(R.id.security_real_name_tv)
    TextView realNameTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_center;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView("安全中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so the status is current after the real-name screen.
        getSafetyInfo();
    }

    /**
     * Dispatches by row id. The binding class wires both of these ids to this method, and any
     * other id falls through the switch without action.
     */
    @OnClick({R.id.security_real_name_line, R.id.security_update_pwd_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.security_real_name_line:
                startActivity(new Intent(mContext, RealNameRzActivity.class));
                break;
            case R.id.security_update_pwd_line:
                startActivity(new Intent(mContext, UpdatePwdActivity.class));
                break;
        }
    }

    /**
     * 获取安全信息
     */
    private void getSafetyInfo() {
        Map<String, String> map = new HashMap<>();
        // User id from shared preferences, sent as text; "-1" when none is stored.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        HttpUtils.getP(mContext, UrlConstant.SAFETY_INFO_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // An empty reply makes Gson return null, which is reported with the generic
                // failure toast.
                SafetyInfoBean bean = GsonSingle.getGson().fromJson(result, SafetyInfoBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                // Only msgCode "1000" updates the status; any other code shows msgText and leaves
                // the previous text in place.
                if ("1000".equals(bean.getMsgCode())) {
                    // An authentication value of 1 shows the verified text; any other value, such
                    // as 0, shows the unverified text.
                    realNameTv.setText(bean.getData().getAuthentication() == 1 ? "已认证" : "未认证");
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                // Network errors only show a toast; the status text keeps its last value.
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
