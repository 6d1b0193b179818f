package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;

/**
 * Shows the page of the "url" extra, with the "title" extra (if any) in the title bar. Links open
 * in the same view.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
