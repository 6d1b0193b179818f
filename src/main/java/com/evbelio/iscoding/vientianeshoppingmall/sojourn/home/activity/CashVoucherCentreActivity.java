/*
 * Lists the vouchers a user can claim, on two tabs that each load a different voucher type from
 * the same endpoint. initView builds the adapter over cashVoucherList and requests the type 1
 * vouchers shown on tab 0. initData adds both tabs and a listener that, when the tab changes,
 * empties the list and requests that tab's type, 1 or 2. Both request methods post the stored user
 * id and the type. On msgCode 1000 they replace the list contents, toggle the empty-state image
 * and refresh the adapter, but only while their own tab is still selected.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.CashVoucherCentreAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.CashVoucherCentreBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 领券中心
 */
public class CashVoucherCentreActivity extends BaseActivity {
    @BindView(R.id.tabL_cash_voucher)
    TabLayout tabLCashVoucher;
    @BindView(R.id.recylayout_cash_voucher_centre)
    RecyclerView recylayoutCashVoucherCentre;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created once in initView over cashVoucherList; both request handlers notify it after
     * changing that list.
     */
    private CashVoucherCentreAdapter adapter;
    /**
     * Shown when the selected tab's response holds no vouchers, hidden otherwise.
     */
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    /**
     * This list is passed to the adapter at construction. The request handlers replace its
     * contents and then call notifyDataSetChanged.
     */
    private List<CashVoucherCentreBean.DataBeanX.DataBean> cashVoucherList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_voucher_centre;
    }

    @Override
    public void initData() {
        // The listener is added after both tabs exist and reacts only to later selections; tab 0's
        // first load comes from initView.
        tabLCashVoucher.addTab(tabLCashVoucher.newTab().setText("一起旅居"));
        tabLCashVoucher.addTab(tabLCashVoucher.newTab().setText("旅居商城"));
        tabLCashVoucher.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Emptied before the new tab's request so the two voucher types never mix. The
                // view is told at once so it never shows rows that are gone.
                if (cashVoucherList.size() > 0) {
                    cashVoucherList.clear();
                    adapter.notifyDataSetChanged();
                }
                // Position maps to voucher type: 0 loads type 1, and 1 loads type 2.
                switch (tab.getPosition()) {
                    case 0:
                        getLJCashVoucher();
                        break;

                    case 1:
                        getShopCashVoucher();
                        break;

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // initView also sets a LinearLayoutManager; whichever of the two runs last is kept, and
        // both lay out vertically.
        LinearLayoutManager layoutManagerFour = new LinearLayoutManager(this);
        layoutManagerFour.setOrientation(LinearLayoutManager.VERTICAL);
        recylayoutCashVoucherCentre.setLayoutManager(layoutManagerFour);
    }

    // 一起旅居领取优惠券
    private void getLJCashVoucher() {
        Map<String, String> map = new HashMap<String, String>();
        // Sends the stored user id as text, or -1 when no id is saved.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("type", "1");

        HttpUtils.post(mContext, UrlConstant.CASH_VOUCHER_CONTRE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int responseCode) {
                Gson gson = GsonSingle.getGson();
                CashVoucherCentreBean entity = gson.fromJson(result, CashVoucherCentreBean.class);
                // Only codes 1000 and 1002 are handled; any other code leaves the list and the
                // image unchanged and shows no message.
                switch (entity.getMsgCode()) {
                    //接口请求成功
                    case 1000:
                        // Drops a response that arrives after the user has switched to the other
                        // tab, so it cannot overwrite that tab's list.
                        if (tabLCashVoucher.getSelectedTabPosition() != 0) {
                            break;
                        }
                        if (entity.getData().getData().size() == 0) {
                            ivNodata.setVisibility(View.VISIBLE);
                        } else {
                            ivNodata.setVisibility(View.GONE);
                        }

                        // Replaces the list contents with this response's vouchers.
                        cashVoucherList.clear();
                        cashVoucherList.addAll(entity.getData().getData());
                        adapter.notifyDataSetChanged();

                        break;

                    case 1002:
                        ToastUtils.showShort(CashVoucherCentreActivity.this, "参数验证类错误");
                        break;
                }
            }

            @Override
            public void onFailureListener(String error) {
                // A failure keeps whatever list is shown and only shows a toast.
                ToastUtils.showShort(CashVoucherCentreActivity.this, "网络连接失败");
            }
        });

    }

    // 旅居商城领取优惠券
    private void getShopCashVoucher() {
        Map<String, String> map = new HashMap<String, String>();
        // Same request as getLJCashVoucher except for type 2, which this screen shows on tab 1.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("type", "2");

        HttpUtils.post(mContext, UrlConstant.CASH_VOUCHER_CONTRE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int responseCode) {
                Gson gson = GsonSingle.getGson();
                CashVoucherCentreBean entity = gson.fromJson(result, CashVoucherCentreBean.class);
                switch (entity.getMsgCode()) {
                    //接口请求成功
                    case 1000:
                        // Mirrors the tab check in getLJCashVoucher, applying this response only
                        // while tab 1 is selected.
                        if (tabLCashVoucher.getSelectedTabPosition() != 1) {
                            break;
                        }
                        if (entity.getData().getData().size() == 0) {
                            ivNodata.setVisibility(View.VISIBLE);
                        } else {
                            ivNodata.setVisibility(View.GONE);
                        }

                        cashVoucherList.clear();
                        cashVoucherList.addAll(entity.getData().getData());
                        adapter.notifyDataSetChanged();

                        break;

                    case 1002:
                        ToastUtils.showShort(CashVoucherCentreActivity.this, "参数验证类错误");
                        break;
                }
            }

            @Override
            public void onFailureListener(String error) {
                ToastUtils.showShort(CashVoucherCentreActivity.this, "网络连接失败");
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView("领券中心");

        // 布局管理器
        LinearLayoutManager layoutManagerOne = new LinearLayoutManager(this);
        recylayoutCashVoucherCentre.setLayoutManager(layoutManagerOne);
        // 设置适配器
        adapter = new CashVoucherCentreAdapter(mContext, cashVoucherList);
        recylayoutCashVoucherCentre.setAdapter(adapter);

        // Loads the type 1 vouchers for tab 0 directly, because the tab listener fires only on
        // later tab changes.
        getLJCashVoucher();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
