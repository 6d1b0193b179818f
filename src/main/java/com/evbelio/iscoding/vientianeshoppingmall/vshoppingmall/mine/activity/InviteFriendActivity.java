/*
 * Shows the user's invite QR code. initData sends the stored user id to the QR code endpoint. When
 * the reply's msgCode is "1000", it loads the reply's data as an image into the one bound view.
 * Any other code, an unparsed reply or a network failure shows a toast.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友：显示用户的邀请二维码
 */
public class InviteFriendActivity extends BaseActivity {
    @BindView(R.id.invite_qr_code_iv)
    ImageView qrCodeIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView("邀请好友");
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // The id comes from shared preferences with -1 as the default, so a missing id is sent as
        // "-1". The empty-string prefix turns the number into text.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        // data is the address of the QR code image.
        HttpUtils.getP(mContext, UrlConstant.QRCODE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // Gson returns null for an empty body, which leads to the generic failure toast.
                JsonBean bean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if ("1000".equals(bean.getMsgCode())) {
                    // data is passed through String.valueOf and handed to loadImageView as the
                    // address.
                    GlideManager.getsInstance().loadImageView(mContext, String.valueOf(bean.getData()), qrCodeIv);
                } else {
                    // Non-"1000" codes show the server's own message text.
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                // The error text from the HTTP layer is shown as it is.
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
