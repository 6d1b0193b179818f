/*
 * Shows one dance-course order as read-only text. initView fills each label from string extras on
 * the launching intent, and GlideManager loads the image extra into the image view. Tapping the
 * back icon finishes the activity. ButterKnife.bind in onCreate attaches
 * DanceOrderDetailsActivity_ViewBinding, which fills the @BindView fields. initData only stores a
 * LayoutInflater in inflate.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;

import java.text.MessageFormat;

/**
 * 订单详情
 */
public class DanceOrderDetailsActivity extends BaseActivity {
    private LoadingDialog loadingDialog;

    @BindView(R.id.base_title_tv)
    TextView titleTv;
    @BindView(R.id.dance_name)
    TextView danceName;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.dance_sort)
    TextView danceSort;
    @BindView(R.id.dance_total_money)
    TextView totalCoin;
    @BindView(R.id.order_info)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView createTime;
    @BindView(R.id.pay_money)
    TextView payCoin;
    @BindView(R.id.pass_money)
    TextView passCoin;
    @BindView(R.id.true_money)
    TextView trueCoin;
    @BindView(R.id.dance_sort_title)
    TextView danceSortTitle;
    @BindView(R.id.image)
    ImageView image;

    private LayoutInflater inflate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        titleTv.setText("订单详情");
        danceName.setText(getIntent().getStringExtra("danceName"));
        teacherName.setText(getIntent().getStringExtra("teacherName"));
        // Every argument is a String, so MessageFormat adds no number grouping: a totalCoin of
        // "1200" shows as 1200舞蹈币, not 1,200. A missing extra is inserted as the text "null", so
        // an absent danceSort shows 第null节课.
        danceSort.setText(MessageFormat.format("第{0}节课", getIntent().getStringExtra("danceSort")));
        totalCoin.setText(MessageFormat.format("{0}舞蹈币", getIntent().getStringExtra("totalCoin")));
        // payCoin reuses the totalCoin extra, so the course-total line always matches
        // dance_total_money.
        payCoin.setText(MessageFormat.format("课程合计:{0}舞蹈币", getIntent().getStringExtra("totalCoin")));
        orderNumber.setText(MessageFormat.format("订单编号:{0}", getIntent().getStringExtra("orderNumber")));
        createTime.setText(MessageFormat.format("下单时间:{0}", getIntent().getStringExtra("createTime")));
        // The minus sign is part of the pattern, so a passCoin of "5" shows -5 and a value that is
        // already negative would show two signs.
        passCoin.setText(MessageFormat.format("积分抵值:-{0}舞蹈币", getIntent().getStringExtra("passCoin")));
        trueCoin.setText(MessageFormat.format("订单实付:{0}舞蹈币", getIntent().getStringExtra("trueCoin")));
        // This line sets the extra without a pattern, so a missing extra leaves an empty label
        // instead of the word null.
        danceSortTitle.setText(getIntent().getStringExtra("danceSortTitle"));
        GlideManager.getsInstance().loadImageView(mContext,getIntent().getStringExtra("image"),image);
    }

    @Override
    public void initData() {
        inflate = LayoutInflater.from(mContext);
    }

    @OnClick(R.id.base_back_icon)
    public void onViewClicked(View view) {
        // Only the back icon is routed here, so any other id reaching this switch does nothing.
        switch (view.getId()) {
            //返回按钮
            case R.id.base_back_icon:
                finish();
                break;
        }
    }
}
