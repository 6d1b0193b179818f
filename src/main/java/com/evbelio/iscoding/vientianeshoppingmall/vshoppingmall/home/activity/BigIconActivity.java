/*
 * Shows one image, whose address comes from the launching intent's "url" string extra, in a
 * zoomable PhotoView under a title bar set from the look_big_icon string resource; bigIcon is
 * bound in onCreate after the superclass has run.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.PhotoView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;

public class BigIconActivity extends BaseActivity {
    @BindView(R.id.big_icon)
    PhotoView bigIcon;

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.look_big_icon);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the intent has no "url" extra, and that null goes to
        // GlideManager as it is.
        GlideManager.getsInstance().loadImageView(mContext,getIntent().getStringExtra("url"),bigIcon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_icon;
    }
}
