/*
 * Shows a confirmation after an after-sale request. It labels the request type from the launching
 * intent's "stu" extra and offers two buttons that both go on to SaleAfterOrderActivity.
 * ButterKnife binds the views in onCreate, and the base activity supplies the title and layout
 * hooks.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.SaleAfterOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;

public class CommitSucessActivity extends BaseActivity {

    @BindView(R.id.tj_sucess_time_tv)
    TextView tjSucessTimeTv;
    @BindView(R.id.tj_sucess_type_tv)
    TextView tjSucessTypeTv;
    private Intent intent;

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.commit_sucess);
    }

    @Override
    public void initData() {
        // The "stu" extra must be present, because equals is called on it directly. "tk" and "th"
        // each select one of two fixed type labels, and any other value leaves the label as the
        // layout set it.
        if (getIntent().getStringExtra("stu").equals("tk")) {
            tjSucessTypeTv.setText("退款");
        } else if (getIntent().getStringExtra("stu").equals("th")) {
            tjSucessTypeTv.setText("退货退款");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_sucess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so this screen's layout must already be in the
        // window when this runs; a missing required id throws here.
        ButterKnife.bind(this);
    }

    /**
     * Both buttons open SaleAfterOrderActivity and finish this screen, so back does not return
     * here. They differ only in the "type" extra: "1" (in progress, where the new request is) or "0".
     */
    @OnClick({R.id.tj_sucess_jd_btn, R.id.tj_sucess_home_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tj_sucess_jd_btn:
                intent = new Intent(mContext, SaleAfterOrderActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                finish();
                break;
            case R.id.tj_sucess_home_btn:
                intent = new Intent(mContext, SaleAfterOrderActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                finish();
                break;
        }
    }
}
