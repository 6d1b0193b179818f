/*
 * Shows the user's shop vouchers in a paged, pull-to-refresh list split into three tabs, fetching
 * each page from UrlConstant.GET_LVJU_CASH. The tabs, pull-to-refresh and load-more all funnel
 * into getUsedCash, which posts the current page, the fixed type, the selected tab as status and
 * the stored user id. The fields page, selectLayoutState and list are shared between those
 * triggers and the asynchronous response handlers. Responses append into the same list the adapter
 * renders, and page advances only after an accepted successful reply. A header button switches to
 * CashVoucherActivity, and the last tab row opens CashVoucherCentreActivity.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity.CashVoucherCentreActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.ShopCashVoucherAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MyCashVoucherBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCashVoucherActivity extends BaseActivity {

    /**
     * Built in initView over the same list instance, so changes to list show after
     * notifyDataSetChanged.
     */
    ShopCashVoucherAdapter adapter;

    /**
     * Next page number to request; it starts at 1, is reset to 1 by tab clicks, initData and
     * pull-to-refresh, and is only incremented after an accepted reply with message code "1000".
     */
    protected int page = 1;
    @BindView(R.id.no_use_cash)
    RelativeLayout no_use_cash;
    @BindView(R.id.no_use_cash_tv)
    TextView no_use_cash_tv;
    @BindView(R.id.no_use_cash_line)
    View no_use_cash_line;
    @BindView(R.id.use_cash_layout)
    RelativeLayout use_cash_layout;
    @BindView(R.id.use_cash_tv)
    TextView use_cash_tv;
    @BindView(R.id.use_cash_line)
    View use_cash_line;
    @BindView(R.id.out_cash_layout)
    RelativeLayout out_cash_layout;
    @BindView(R.id.out_cash_tv)
    TextView out_cash_tv;
    @BindView(R.id.out_cash_line)
    View out_cash_line;
    @BindView(R.id.layout_no_data)
    protected View layout_no_data;
    @BindView(R.id.txt_no_data)
    protected TextView noDataTv;
    @BindView(R.id.layout_list)
    RecyclerView layout_list;
    @BindView(R.id.cash_center_tv_layout)
    RelativeLayout cash_center_tv_layout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Accumulates every page loaded for the current tab; cleared on tab switch and when a page-1
     * reply arrives.
     */
    List<MyCashVoucherBean.SonData> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Sent unchanged as "type" on every request; nothing in this class changes it.
     */
    private int type = 2;
    // Selected tab sent as "status": 1 = unused, 2 = used, 3 = expired
    private int selectLayoutState = 1;

    @Override
    public void initData() {
        page = 1;
        getUsedCash();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView("优惠券");
        loadingDialog = new LoadingDialog(this);
        noDataTv.setText("--------  我是有底线的 --------");
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("旅居");
        // The header action leaves this screen for CashVoucherActivity and finishes this one, so
        // back does not return here.
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, CashVoucherActivity.class));
                finish();
            }
        });
        layout_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopCashVoucherAdapter(mContext, list);
        layout_list.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1; the old items stay visible until the reply clears
        // them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getUsedCash();
            }
        });
        // Load-more keeps the current page, which the previous success already advanced, so it
        // fetches the following page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getUsedCash();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_voucher;
    }

    /**
     * Each tab sets status 1, 2 or 3, recolours the labels, shows only its own underline and
     * clears the list at once so the old tab's items vanish before the request; only the unused
     * tab shows the voucher-centre row.
     */
    @OnClick({R.id.no_use_cash, R.id.use_cash_layout, R.id.out_cash_layout, R.id.cash_center_tv_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_use_cash:
                selectLayoutState = 1;
                page = 1;
                no_use_cash_tv.setTextColor(getResources().getColor(R.color.collect_blue));
                out_cash_tv.setTextColor(getResources().getColor(R.color.main_background));
                use_cash_tv.setTextColor(getResources().getColor(R.color.main_background));
                no_use_cash_line.setVisibility(View.VISIBLE);
                out_cash_line.setVisibility(View.GONE);
                use_cash_line.setVisibility(View.GONE);
                cash_center_tv_layout.setVisibility(View.VISIBLE);
                list.clear();
                adapter.notifyDataSetChanged();
                getUsedCash();
                break;
            case R.id.use_cash_layout:
                selectLayoutState = 2;
                page = 1;
                no_use_cash_tv.setTextColor(getResources().getColor(R.color.main_background));
                use_cash_tv.setTextColor(getResources().getColor(R.color.collect_blue));
                out_cash_tv.setTextColor(getResources().getColor(R.color.main_background));
                no_use_cash_line.setVisibility(View.GONE);
                use_cash_line.setVisibility(View.VISIBLE);
                out_cash_line.setVisibility(View.GONE);
                cash_center_tv_layout.setVisibility(View.GONE);
                list.clear();
                adapter.notifyDataSetChanged();
                getUsedCash();
                break;
            case R.id.out_cash_layout:
                selectLayoutState = 3;
                page = 1;
                no_use_cash_tv.setTextColor(getResources().getColor(R.color.main_background));
                out_cash_tv.setTextColor(getResources().getColor(R.color.collect_blue));
                use_cash_tv.setTextColor(getResources().getColor(R.color.main_background));
                no_use_cash_line.setVisibility(View.GONE);
                out_cash_line.setVisibility(View.VISIBLE);
                use_cash_line.setVisibility(View.GONE);
                cash_center_tv_layout.setVisibility(View.GONE);
                list.clear();
                adapter.notifyDataSetChanged();
                getUsedCash();
                break;
            case R.id.cash_center_tv_layout:
                startActivity(new Intent(mContext, CashVoucherCentreActivity.class));
                break;
        }
    }

    /**
     * Posts one page request; the reply updates the list only if page and tab still match what was
     * sent.
     */
    public void getUsedCash() {
        // Dismissing first keeps a single dialog up when a new request starts while an earlier one
        // is pending.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap();
        map.put("page", "" + page);
        map.put("type", "" + type);
        map.put("status", "" + selectLayoutState);
        // The user id is read from shared preferences, falling back to 0 when none is stored.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        // Snapshots the request's page and tab so the reply can tell whether it is still current.
        final int requestPage = page;
        final int requestState = selectLayoutState;
        HttpUtils.post(mContext, UrlConstant.GET_LVJU_CASH, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                LogUtil.i(result);
                // Example: page 1 of tab 1 is pending and the user taps tab 3, so
                // selectLayoutState becomes 3 and the reply is discarded; likewise, after one
                // page-1 reply raises page to 2, a second page-1 reply is dropped.
                if (requestPage != page || requestState != selectLayoutState) {
                    return;
                }
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                // A first-page reply replaces the list rather than appending to it, which is how
                // refresh discards old items.
                if (page == 1) {
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                }
                Gson gson = GsonSingle.getGson();
                // Apart from stopping the spinners and the page-1 clear above, a non-200 response
                // changes nothing on screen.
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    MyCashVoucherBean myCashVoucherBean = gson.fromJson(result, MyCashVoucherBean.class);
                    // Only message code "1000" counts as success; any other code shows the
                    // server's msgText and leaves page unchanged.
                    if (myCashVoucherBean.getMsgCode().equals("1000")) {
                        if (myCashVoucherBean.getData() != null) {
                            // "data" comes back either as a list or as an object holding the vouchers
                            if (myCashVoucherBean.getData() instanceof List) {
                                LogUtil.i("list");
                            } else {
                                // data is untyped in MyCashVoucherBean, so it is re-serialised to
                                // JSON and parsed again as DataBeanX to reach the voucher entries.
                                MyCashVoucherBean.DataBeanX dataBean = gson.fromJson(gson.toJson(myCashVoucherBean.getData()), MyCashVoucherBean.DataBeanX.class);
                                for (int i = 0; i < dataBean.getDate().size(); i++) {
                                    list.add(dataBean.getDate().get(i));
                                }
                            }
                        }
                        // The no-data view is only updated on page 1, so an empty later page
                        // leaves it as it was.
                        if (page == 1) {
                            if (list.size() == 0) {
                                layout_no_data.setVisibility(View.VISIBLE);
                            } else {
                                layout_no_data.setVisibility(View.GONE);
                            }
                        }
                        // Example: starting at 1, a successful first load makes page 2, so the
                        // next load-more sends page=2 and then advances to 3.
                        page++;
                        adapter.setBeanList(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(mContext, myCashVoucherBean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String result) {
                // A failure leaves page unchanged, so the next load-more retries the same page;
                // stale failures are ignored just like stale successes.
                if (requestPage != page || requestState != selectLayoutState) {
                    return;
                }
                loadingDialog.dismiss();
                adapter.notifyDataSetChanged();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
