/*
 * Shows one image chosen by the Intent extras. initView stores the "type" extra and sets the title
 * from it. initData takes the image address from the "img" extra, falls back to "url", and calls
 * getContent when both are empty. getContent sends the stored type to the help content endpoint
 * and loads the address from the reply into the same view, or shows a toast when the request or
 * reply fails.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片说明页（规则、须知等）。extra "type"：1 积分规则，2 商务合作，3 预订须知，4 游记征集，5 提现规则，
 * 6 签到规则。图片地址取自 extra "img" 或 "url"，都没有时按 type 向服务器获取。
 */
public class ImageActivity extends BaseActivity {
    @BindView(R.id.image_iv)
    ImageView imageIv;

    /**
     * Raw "type" extra read in initView; getContent sends it as the request's type parameter.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        initTitleView(getTitleText(type));
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("img");
        // TextUtils.isEmpty treats null and "" alike, so an empty "img" extra falls back to "url"
        // just as a missing one does.
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("url");
        }
        if (TextUtils.isEmpty(url)) {
            getContent();
        } else {
            GlideManager.getsInstance().loadImageViewH(mContext, url, imageIv);
        }
    }

    /**
     * Maps "1" through "6" to fixed titles; any other value, null included, gives an empty title.
     * Calling equals on the literal keeps a null type from throwing.
     */
    private String getTitleText(String type) {
        if ("1".equals(type)) {
            return "积分规则";
        } else if ("2".equals(type)) {
            return "商务合作";
        } else if ("3".equals(type)) {
            return "预订须知";
        } else if ("4".equals(type)) {
            return "游记征集";
        } else if ("5".equals(type)) {
            return "提现规则";
        } else if ("6".equals(type)) {
            return "签到规则";
        }
        return "";
    }

    /**
     * 按 type 获取图片地址
     */
    private void getContent() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        HttpUtils.getP(mContext, UrlConstant.HELP_CONTENT_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // Gson returns null for an empty reply body, which ends in the generic failure
                // toast below.
                JsonBean bean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                // Only a msgCode of "1000" loads the image; any other code shows the server's
                // msgText instead.
                if ("1000".equals(bean.getMsgCode())) {
                    // String.valueOf turns whatever type data holds into the address string passed
                    // to the loader.
                    GlideManager.getsInstance().loadImageViewH(mContext, String.valueOf(bean.getData()), imageIv);
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
