/*
 * Fetches one help entry and shows its content as plain text. The reply is parsed into JsonBean,
 * and a "1000" code puts its data into the text view. Any other code, a null parse result or a
 * network failure ends in a short toast.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 帮助详情：extra "title" 为标题，按 extra "id" 向服务器获取该条帮助的内容。
 */
public class HelpDetailsActivity extends BaseActivity {
    private TextView contentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_details;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(getIntent().getStringExtra("title"));
        contentTv = (TextView) findViewById(R.id.help_details_tv);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // If the intent has no "id" extra, the value stored here is null.
        map.put("id", getIntent().getStringExtra("id"));
        HttpUtils.getP(mContext, UrlConstant.HELP_CONTENT_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                JsonBean bean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                // A null bean, which Gson returns for empty input, gets a generic failure toast
                // instead of crashing on getMsgCode.
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                } else if ("1000".equals(bean.getMsgCode())) {
                    // String.valueOf turns null data into the text "null" rather than throwing.
                    contentTv.setText(String.valueOf(bean.getData()));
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
