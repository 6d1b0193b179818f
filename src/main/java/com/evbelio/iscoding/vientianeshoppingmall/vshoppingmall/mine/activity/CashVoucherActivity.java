/*
 * Lists the user's cash vouchers under three tabs (unused, used and expired) as a paged list with
 * pull-to-refresh and load-more. The click handler, the refresh listeners and getUsedCash share
 * the selected tab (selectLayoutState) and the next page number (page). getUsedCash sends both,
 * together with the user ID and a fixed type. Each request captures page and tab when it is sent,
 * and its reply is ignored if either has changed since, so a late reply from an old tab or page
 * cannot land in the current list. The title button and the voucher centre row open other screens.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.CashVoucherAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MyCashVoucherBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashVoucherActivity extends BaseActivity {

    @BindView(R.id.layout_list)
    RecyclerView layout_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.use_cash_layout)
    RelativeLayout use_cash_layout;
    @BindView(R.id.no_use_cash_line)
    View no_use_cash_line;
    @BindView(R.id.use_cash_line)
    View use_cash_line;
    @BindView(R.id.out_cash_line)
    View out_cash_line;
    @BindView(R.id.no_use_cash)
    RelativeLayout no_use_cash;
    @BindView(R.id.no_use_cash_tv)
    TextView no_use_cash_tv;
    @BindView(R.id.out_cash_tv)
    TextView out_cash_tv;
    @BindView(R.id.use_cash_tv)
    TextView use_cash_tv;
    @BindView(R.id.out_cash_layout)
    RelativeLayout out_cash_layout;
    @BindView(R.id.cash_center_tv_layout)
    RelativeLayout cash_center_tv_layout;
    @BindView(R.id.layout_no_data)
    protected View layout_no_data;
    @BindView(R.id.txt_no_data)
    protected TextView noDataTv;

    /**
     * Built over the same list instance that the reply handler fills, and given that list again
     * through setBeanList after each page.
     */
    CashVoucherAdapter adapter;

    /**
     * Next page to request. Refresh, initData and each tab switch reset it to 1, and it is
     * incremented after each "1000" reply.
     */
    protected int page = 1;
    private LoadingDialog loadingDialog;

    List<MyCashVoucherBean.SonData> list = new ArrayList<>();
    /**
     * Sent as "type" on every request; nothing in this class changes it.
     */
    private int type = 1;
    private int selectLayoutState = 1;//1未使用2已使用3已过期

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_voucher;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView("优惠券");
        loadingDialog = new LoadingDialog(this);

        // This text goes into the view that is shown when a reply leaves the list empty.
        noDataTv.setText("--------  我是有底线的 --------");

        // The title bar's right button opens the shop voucher screen and closes this one.
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("商城");
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //商城
                startActivity(new Intent(mContext,ShopCashVoucherActivity.class));
                finish();
            }
        });
        layout_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashVoucherAdapter(mContext, list);
        layout_list.setAdapter(adapter);

        // Refresh restarts at page 1, and the reply handler clears the list when page is 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getUsedCash();
            }
        });
        // Load-more asks for page as it stands, which already points past the last page loaded.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getUsedCash();
            }
        });

    }


    @Override
    public void initData() {
        page = 1;
        getUsedCash();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick targets.
        ButterKnife.bind(this);
    }

    /**
     * Each tab click sets the status sent to the server (2 for used, 1 for unused, 3 for expired),
     * resets paging, colours its label and shows its underline. Only the unused tab shows the
     * voucher centre entry. The list is cleared and redrawn before the request, so the old tab's
     * vouchers disappear at once.
     */
    @OnClick({R.id.use_cash_layout, R.id.no_use_cash, R.id.out_cash_layout,R.id.cash_center_tv_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            // Opens the voucher centre without changing the tab or the list.
            case R.id.cash_center_tv_layout:
                //优惠券中心
                Intent intent = new Intent(mContext, CashVoucherCentreActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the current page, voucher type, tab status and stored user ID, then handles the reply
     * in the listener callbacks.
     */
    public void getUsedCash() {
        // Dismissing before showing keeps one spinner when requests overlap.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", type + "");
        map.put("status", String.valueOf(selectLayoutState));
        // User ID read from shared preferences under "id"; 0 when none is stored.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        // Snapshot of page and tab at send time, compared again in both callbacks.
        final int requestPage = page;
        final int requestState = selectLayoutState;

        HttpUtils.post(mContext, UrlConstant.GET_LVJU_CASH, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int code) {
                LogUtil.i(response);
                // Drops a reply that no longer matches. For example, tapping the unused tab twice
                // sends two page-1 requests. The first reply succeeds and moves page to 2, so the
                // second reply finds requestPage 1 against page 2 and is discarded instead of
                // appending page 1 again. A dropped reply does not touch the spinner or the
                // refresh indicators.
                if (requestPage != page || requestState != selectLayoutState) {
                    return;
                }
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
                if (refreshLayout.isLoading()) refreshLayout.finishLoadMore();
                // A first-page reply replaces the list instead of appending to it.
                if (page == 1) {
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                }
                Gson gson = GsonSingle.getGson();
                // Only HTTP 200 is parsed. Any other code ends the spinner and the refresh state,
                // and on page 1 leaves the list shown empty.
                if (code == 200) {
                    MyCashVoucherBean cashVoucherBean = gson.fromJson(response, MyCashVoucherBean.class);
                    if (cashVoucherBean.getMsgCode().equals("1000")) {

                        if (cashVoucherBean.getData() != null) {
                            // data can arrive as a JSON array or as an object, and only the object
                            // form adds vouchers. The object is written back to JSON and parsed as
                            // DataBeanX, and each entry of its getDate() list is appended.
                            if (cashVoucherBean.getData() instanceof List) {
                                LogUtil.i("list");
                            } else {
                                MyCashVoucherBean.DataBeanX dataBean = gson.fromJson(gson.toJson(cashVoucherBean.getData()),
                                        MyCashVoucherBean.DataBeanX.class);
                                for (int i = 0; i < dataBean.getDate().size(); i++) {
                                    list.add(dataBean.getDate().get(i));
                                }
                            }
                        }
                        // The empty view appears when the list holds no voucher after this reply,
                        // for instance on page 1 of a tab with nothing in it.
                        if (list.size() == 0) {
                            layout_no_data.setVisibility(View.VISIBLE);
                        } else {
                            layout_no_data.setVisibility(View.GONE);
                        }
                        // page advances on every "1000" reply, even when no rows came back.
                        page++;
                        adapter.setBeanList(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(mContext, cashVoucherBean.getMsgText());
                    }
                }

            }

            @Override
            public void onFailureListener(String response) {
                // Same staleness check as the success path. A failure that still matches only
                // stops the spinner and the indicators, so page is unchanged and the next
                // load-more asks for the same page again.
                if (requestPage != page || requestState != selectLayoutState) {
                    return;
                }
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
                if (refreshLayout.isLoading()) refreshLayout.finishLoadMore();
            }
        });
    }
}
