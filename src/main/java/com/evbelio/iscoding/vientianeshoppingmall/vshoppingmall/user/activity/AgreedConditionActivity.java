/*
 * Shows a terms page from an HTML file packaged with the app in a WebView, under a title bar
 * reading the terms caption. The layout comes from getLayoutId, the title is set in initView and
 * the page is loaded in initData.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;

/**
 * @desc: 用户使用协议的Acitvity
 */
public class AgreedConditionActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        initTitleView("同意条款");
    }

    @Override
    public void initData() {
        webView.loadUrl("file:///android_asset/exemption.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreed_condition;
    }
}
