/*
 * Confirmation page after a withdrawal: it shows today's date and offers two exits. The finish
 * button opens BillActivity and closes this page, while the close icon only closes it.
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;

public class WithdrawFinishActivity extends BaseActivity {


    @BindView(R.id.withdraw_finish_time_tv)
    TextView withdrawFinishTimeTv;
    


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_finish;
    }

    @Override
    public void initData() {
        // The date comes from DateUtils.getTodayDate when the page opens, not from any withdrawal
        // data.
        withdrawFinishTimeTv.setText(DateUtils.getTodayDate());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.withdraw_finish_btn, R.id.withdraw_close_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_finish_btn://完成按钮
                startActivity(new Intent(mContext, BillActivity.class));
                // Finishing after starting the bill screen removes this page from the back stack,
                // so pressing back on the bill screen does not return here.
                finish();
                break;


            case R.id.withdraw_close_icon://关闭该页面
                finish();
                break;

        }
    }
}
