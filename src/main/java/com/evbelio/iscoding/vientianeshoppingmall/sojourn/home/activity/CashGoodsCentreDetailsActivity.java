/*
 * Shows the goods that one cash voucher applies to, as a paged list that can be sorted by price or
 * by sales, with the voucher's threshold, validity dates and scope in a header. initView reads the
 * voucher id from the launching intent, builds the list and loading dialog, and wires
 * pull-to-refresh and load-more. initData, both refresh gestures and each sort click then call
 * getCashDetails, which reads the shared page, sort and flg fields. The response handler appends
 * rows to list, hands that list to the adapter and fills the header through refreshView; subPage
 * rolls page back when a request fails. getCashDetails relies on loadingDialog, which only
 * initView creates, so initView must run before the first request.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.CashVoucherDetailsAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.CashVoucherDetailsBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashGoodsCentreDetailsActivity extends BaseActivity {

    @BindView(R.id.cash_details_listView)
    RecyclerView cash_details_listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_price_rank_icon)
    ImageView priceIcon;
    @BindView(R.id.base_sales_rank_icon)
    ImageView salesIcon;
    @BindView(R.id.base_price_rank_tv)
    TextView priceTv;
    @BindView(R.id.base_sales_rank_tv)
    TextView salesTv;
    @BindView(R.id.item_cash_voucher_money)
    TextView item_cash_voucher_money;
    @BindView(R.id.item_cash_voucher_class)
    TextView item_cash_voucher_class;
    @BindView(R.id.use_cash_tv)
    TextView use_cash_tv;

    private LoadingDialog loadingDialog;
    private CashVoucherDetailsAdapter cashAdapter;
    /**
     * Sort direction sent as the flg request parameter; it starts as ASC to match the price header
     * highlighted in initView.
     */
    String flg = "ASC";
    /**
     * Sort key sent as the sort parameter, set to either price or sales by onViewClicked.
     */
    String sort = "price";
    /**
     * Page to request next; reset to 1 for a fresh list, raised by load-more and lowered again by
     * subPage when a request fails.
     */
    private int page = 1;
    /**
     * Click counter for the price header whose parity picks the order: starting from 0, clicks
     * give 1 (DESC), 2 (ASC), 3 (DESC).
     */
    private int price = 0;
    /**
     * Separate counter for the sales header, so after three price clicks the first sales click
     * still gives sales=1 and DESC.
     */
    private int sales = 0;
    private String cou_id;
    /**
     * Rows loaded so far across all pages; after each successful response the adapter is handed
     * this same list.
     */
    private List<CashVoucherDetailsBean.LastData> list = new ArrayList<CashVoucherDetailsBean.LastData>();
    private CashVoucherDetailsBean cashBean;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_voucher_details;
    }

    @Override
    public void initData() {

        page = 1;
        getCashDetails();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView("适用商品");
        // A missing extra leaves cou_id null, and getCashDetails then sends it as the text "null"
        // through string concatenation.
        cou_id = getIntent().getStringExtra("cou_id");
        loadingDialog = new LoadingDialog(mContext);
        cash_details_listView.setLayoutManager(new LinearLayoutManager(CashGoodsCentreDetailsActivity.this));
        cashAdapter = new CashVoucherDetailsAdapter(mContext);
        cash_details_listView.setAdapter(cashAdapter);
        // Starts with price highlighted and with the icon that the ASC branch of onViewClicked
        // sets, matching the default sort and flg.
        priceTv.setTextColor(Color.parseColor("#21A8B6"));
        priceIcon.setImageResource(R.mipmap.btn_sheng_nor);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1; the old rows are cleared only when the
                // response arrives, in the success handler.
                page = 1;
                getCashDetails();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before the request; if it fails, subPage steps back so the same page is
                // asked for on the next load-more.
                page++;
                getCashDetails();
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.base_price_rank_line, R.id.base_sales_rank_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_price_rank_line:
                // Each click flips the direction and clears the list, so the re-sorted first page
                // replaces the rows instead of being appended to them.
                price++;
                if (price % 2 == 0) {
                    priceIcon.setImageResource(R.mipmap.btn_sheng_nor);
                    flg = "ASC";
                } else {
                    priceIcon.setImageResource(R.mipmap.btn_jiang_nor);
                    flg = "DESC";
                }

                priceTv.setTextColor(Color.parseColor("#21A8B6"));

                // Greys out the sales header and gives it its inactive icon, so only the price
                // header looks selected.
                salesTv.setTextColor(Color.parseColor("#333333"));
                salesIcon.setImageResource(R.mipmap.btn_sheng_nor1);

                sort = "price";
                page = 1;
                list.clear();
                getCashDetails();

                break;
            case R.id.base_sales_rank_line:
                sales++;
                if (sales % 2 == 0) {
                    salesIcon.setImageResource(R.mipmap.btn_sheng_nor);
                    flg = "ASC";

                } else {
                    salesIcon.setImageResource(R.mipmap.btn_jiang_nor);
                    flg = "DESC";
                }

                salesTv.setTextColor(Color.parseColor("#21A8B6"));


                priceTv.setTextColor(Color.parseColor("#333333"));
                priceIcon.setImageResource(R.mipmap.btn_sheng_nor1);

                sort = "sales";
                page = 1;
                list.clear();
                getCashDetails();
                break;
        }
    }

    public void getCashDetails() {
        // Dismisses a dialog left open by an earlier request before showing it again for this one.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();

        // Values are read at call time, so callers must set page, sort and flg before calling.
        map.put("page", "" + page);
        map.put("cou_id", "" + cou_id);
        map.put("sort", sort);
        map.put("flg", flg);
        HttpUtils.post(mContext, UrlConstant.GET_LVJU_CASH_DETAILS, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int responseCode) {
                LogUtil.i(result);
                loadingDialog.dismiss();
                // A pull-to-refresh response replaces the rows, so the old ones are cleared here
                // before appending; a load-more response only appends.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                    list.clear();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }

                Gson gson = GsonSingle.getGson();
                try {
                    CashVoucherDetailsBean cashBean = gson.fromJson(result, CashVoucherDetailsBean.class);
                    // 判断接口是否正确
                    if (cashBean != null && cashBean.getMsgCode().equals("1000")) {
                        // Only msgCode 1000 counts as success; the rows are then appended to list
                        // in the order the response gives them.
                        List<CashVoucherDetailsBean.LastData> data = cashBean.getData().getArr().getData();
                        // A null row list leaves list and the adapter untouched, but the header
                        // below is still refreshed.
                        if (data != null) {
                            for (int i = 0; i < cashBean.getData().getArr().getData().size(); i++) {
                                list.add(cashBean.getData().getArr().getData().get(i));
                            }
                            cashAdapter.setData(list);
                            cashAdapter.notifyDataSetChanged();
                        }
                        // Runs on every successful page, so the header is rewritten from each
                        // response's voucher fields.
                        refreshView(cashBean.getData().getRated_money(), cashBean.getData().getStart_time(), cashBean.getData().getEnd_time(), cashBean.getData().getType_range());
                    } else {
                        ToastUtils.showShort(mContext, cashBean.getMsgText());
                        // A non-success code undoes the page increment, e.g. page 3 from a
                        // load-more goes back to 2.
                        subPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or field-access error also rolls the page back, so a retry asks for
                    // the same page.
                    subPage();
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
                // A failure only stops the refresh animations; the rows already shown are kept.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                subPage();
            }
        });
    }

    // 分页标示减去
    private void subPage() {
        // Never goes below 1: page 1 stays 1, page 4 becomes 3.
        if (page > 1) {
            page--;
        }
    }

    /**
     * MessageFormat inserts the threshold into the full-store template and joins the start and end
     * times with 至.
     */
    private void refreshView(String rated_money, String start_time, String end_time, int type_range) {
        item_cash_voucher_money.setText(MessageFormat.format("全场满{0}可用", rated_money));
        item_cash_voucher_class.setText(MessageFormat.format("{0}至{1}", start_time, end_time));

        // type_range 1, 2 and 3 each pick a label and a coloured background; any other value
        // leaves use_cash_tv as it was.
        if (type_range == 1) {
            use_cash_tv.setText("全场劵");
            use_cash_tv.setBackground(getResources().getDrawable(R.drawable.cash_voucher_details_red));
        } else if (type_range == 2) {
            use_cash_tv.setText("品牌劵");
            use_cash_tv.setBackground(getResources().getDrawable(R.drawable.cash_voucher_details_dark_blue));
        } else if (type_range == 3) {
            use_cash_tv.setText("商品劵");
            use_cash_tv.setBackground(getResources().getDrawable(R.drawable.cash_voucher_details_purple));
        }
    }

}
