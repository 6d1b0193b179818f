package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.evbelio.iscoding.vientianeshoppingmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen. onCreate sets the layout from getLayoutId, binds the views, then runs
 * initView and initData. Layouts that include the title bar (head_back, head_title, search, save)
 * get its views bound here; screens without it leave these fields null.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Nullable
    @BindView(R.id.head_back)
    protected ImageView backIv;
    @Nullable
    @BindView(R.id.head_title)
    protected TextView titleTv;
    @Nullable
    @BindView(R.id.search)
    protected ImageView searchIcon;
    /**
     * Right-hand text of the title bar. Subclasses set its text and handle R.id.save clicks.
     */
    @Nullable
    @BindView(R.id.save)
    protected TextView saveTv;

    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView() {
    }

    public void initData() {
    }

    protected void initTitleView(int titleRes) {
        initTitleView(getString(titleRes));
    }

    protected void initTitleView(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    @Optional
    @OnClick(R.id.head_back)
    public void onHeadBackClicked() {
        finish();
    }

    /**
     * Asks for those of the given permissions that are not granted yet. The answer arrives in
     * onRequestPermissionsResult with requestCode.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
