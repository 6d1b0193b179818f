/*
 * Shows the signed-in user's dance coin records as a paged, pull-to-refresh list. initView gives
 * the adapter the activity's own list, and initData loads the first page and wires refresh and
 * load-more. Both of these go through getDanceCoinDetails, which requests the current page,
 * appends any returned rules to that shared list and moves the page counter on. The list and page
 * counter are the state shared by all requests: refresh resets both, while load-more relies on
 * page already pointing at the next unloaded page.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.DanceCoinDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.DanceCoinDetailsAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 舞币明细
 */
public class DanceCoinDetailsActivity extends BaseActivity {

    @BindView(R.id.my_dance_coin_list)
    RecyclerView danceCoinList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_data)
    AutoLinearLayout layout_no_data;
    @BindView(R.id.base_title_tv)
    TextView titleTv;

    private DanceCoinDetailsAdapter coinAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Number of the next page to request; it advances only after a non-empty response, so an empty
     * or failed page is asked for again on the next load-more.
     */
    private int page = 1;

    /**
     * The same instance the adapter displays; refresh clears it and each response appends to it,
     * so it holds every page loaded so far.
     */
    private List<DanceCoinDetailsBean.RuleBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        titleTv.setText("舞币明细");
        danceCoinList.setLayoutManager(new LinearLayoutManager(this));
        coinAdapter = new DanceCoinDetailsAdapter(mContext, list);
        danceCoinList.setAdapter(coinAdapter);
    }

    /**
     * Loads the current page at once. Pull-to-refresh starts over from page 1; load-more requests
     * the next page.
     */
    @Override
    public void initData() {
        getDanceCoinDetails();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                list.clear();
                getDanceCoinDetails();
                // The refresh animation ends after one second whether or not the request has
                // returned.
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDanceCoinDetails();
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void getDanceCoinDetails() {
        // Dismissing first means overlapping requests still leave a single dialog, which the first
        // response to arrive closes.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        // The user id is read from shared prefs under "id"; with none stored the request sends
        // "-1".
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("page", "" + page);
        HttpUtils.getP(mContext, UrlConstant.GET_MY_DANCE_COIN_DETAILS, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                loadingDialog.dismiss();
                // A non-200 code, or a msgCode other than SUCCESS, changes nothing but closing the
                // dialog.
                if (code == 200) {
                    Gson gson = GsonSingle.getGson();
                    LogUtil.i(result);
                    DanceCoinDetailsBean detailsBean = gson.fromJson(result, DanceCoinDetailsBean.class);
                    if (detailsBean.getMsgCode() == UrlConstant.SUCCESS) {
                        // Example: page 1 returns 10 rules, so the list holds 10 and page becomes
                        // 2; a later empty page leaves both unchanged.
                        int size = detailsBean.getData().getRule().size();
                        if (size > 0) {
                            for (int i = 0; i < detailsBean.getData().getRule().size(); i++) {
                                list.add(detailsBean.getData().getRule().get(i));
                            }
                            page++;
                            // setData receives the same list the adapter already holds, and
                            // notifyDataSetChanged redraws every row.
                            coinAdapter.setData(list);
                            coinAdapter.notifyDataSetChanged();

                            layout_no_data.setVisibility(View.GONE);
                        } else {
                            // The no-data view shows only when nothing at all is loaded.
                            layout_no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailureListener(String result) {
                // On failure the list and page stay as they were, so a retry requests the same
                // page.
                loadingDialog.dismiss();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back-button click to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_my_coin_details;
    }


    @OnClick(R.id.base_back_icon)
    public void onViewClicked(View view) {
        // The click binding covers only the back icon, but the id is still checked before closing
        // the screen.
        if (view.getId() == R.id.base_back_icon) {
            finish();
        }
    }
}
