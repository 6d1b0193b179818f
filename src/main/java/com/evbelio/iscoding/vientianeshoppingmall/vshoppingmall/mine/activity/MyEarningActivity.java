/*
 * Fetches the logged-in user's earnings from MINE_INCOME_URL and shows them as totals, a machine
 * count, today's income and a detail list. initData creates the loading dialog and makes the first
 * request, and onResume requests again each time the activity returns to the foreground. The
 * response arrives in an OnNetResultListener that dismisses the dialog, parses the JSON with the
 * shared Gson into MyEarningBean, fills the TextViews and rebuilds the list adapter. The
 * popup-window interface is implemented with an empty getChildView.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.MyEarningAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MyEarningBean;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEarningActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.mine_tj_money_tv)
    TextView minePointMoneyTv;
    @BindView(R.id.mine_tj_price_line)
    AutoRelativeLayout mineTjPriceLine;
    @BindView(R.id.mine_tj_kt_money_tv)
    TextView mineTjKtMoneyTv;
    @BindView(R.id.mine_tj_dj_money_tv)
    TextView mineTjDjMoneyTv;
    @BindView(R.id.today_get_tv)
    TextView today_get_tv;
    @BindView(R.id.mine_income_list)
    ListViewForScrollView mine_income_list;

    private MyEarningBean myEarningBean;
    private MyEarningAdapter myEarningAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Reused across responses; it is cleared before each refill so items from an earlier response
     * are not repeated.
     */
    private List<MyEarningBean.DataBean.DetailsBean> earningList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_earning;
    }

    @Override
    public void initData() {
        // The dialog must exist before mineIncome runs, because mineIncome calls isShowing on it
        // straight away.
        loadingDialog = new LoadingDialog(mContext);
        //收益
        mineIncome();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mine_tj_back_icon})
    public void onViewClicked(View view) {
        // Only the back icon is bound, and it closes the activity.
        switch (view.getId()) {
            case R.id.mine_tj_back_icon:
                finish();
                break;
        }
    }


    @Override
    public void getChildView(View view, int layoutResId) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mineIncome();
    }
    private void mineIncome() {
        // If an earlier request still shows the dialog, it is dismissed and shown again, so one
        // dialog instance is reused instead of several being stacked.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The stored id is turned into a string by appending an empty string; for example, 42
        // becomes "42", and a missing value gives "-1".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.getP(mContext, UrlConstant.MINE_INCOME_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                LogUtil.d("我的盟芽收益" + result);
                loadingDialog.dismiss();
                // Only status 200 is handled; for any other status the dialog is dismissed and
                // nothing else changes.
                switch (statusCode) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        myEarningBean = gson.fromJson(result, MyEarningBean.class);
                        // Gson returns null for an empty body, which ends up here with a failure
                        // toast.
                        if (myEarningBean == null) {
                            ToastUtils.showShort(mContext, "请求失败!");
                            break;
                        } else {
                            if (myEarningBean.getMsgCode() == UrlConstant.SUCCESS) {
                                //用户总收益
                                minePointMoneyTv.setText(myEarningBean.getData().getUser_total());
                                //可提金额
                                if ("暂未录入".equals(myEarningBean.getData().getTotal())) {
                                    // When the total is the placeholder text "暂未录入", it is shown
                                    // as it is; otherwise it is prefixed with ¥, so "12.5" shows
                                    // as "¥12.5".
                                    mineTjKtMoneyTv.setText(myEarningBean.getData().getTotal());
                                } else {
                                    mineTjKtMoneyTv.setText(MessageFormat.format("¥{0}", myEarningBean.getData().getTotal()));
                                }
                                //机器台数
                                mineTjDjMoneyTv.setText(MessageFormat.format("{0}台", myEarningBean.getData().getNum()));

                                //今日收益
                                today_get_tv.setText(MessageFormat.format("今日收益: ¥ {0}", myEarningBean.getData().getTotal_day()));
                            } else {
                                // On a non-success msgCode, the server's message is shown and the
                                // list keeps its earlier contents.
                                ToastUtils.showShort(mContext, myEarningBean.getMsgText());
                                break;
                            }
                        }
                        earningList.clear();
                        // Non-empty lists are copied item by item into earningList; an empty list
                        // replaces the field with the bean's own list.
                        if (myEarningBean.getData().getList().size() > 0) {
                            for (int i = 0; i < myEarningBean.getData().getList().size(); i++) {
                                earningList.add(myEarningBean.getData().getList().get(i));
                            }
                        } else {
                            earningList = myEarningBean.getData().getList();
                        }
                        // A new adapter is created for every successful response, instead of the
                        // old one being updated.
                        myEarningAdapter = new MyEarningAdapter(mContext);
                        myEarningAdapter.setData(earningList);
                        mine_income_list.setAdapter(myEarningAdapter);
                        break;
                }
            }

            @Override
            public void onFailureListener(String result) {
                // On network failure, the dialog is closed and the failure text is shown as a
                // toast.
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, result);
            }
        });
    }


    public void showAll(View view) {
    }
}
