/*
 * Shows the goods that one cash voucher applies to. They appear as a paged list that can be sorted
 * by price or by sales in either direction, under a header that describes the voucher. initView
 * reads the voucher ID from the intent and wires pull-to-refresh and load-more, initData fetches
 * the first page, and the sort rows reset paging and fetch again. Every fetch goes through
 * getCashDetails, which posts page, voucher ID, sort key and direction and appends each returned
 * page to the shared list. The page counter advances only after a successful reply that contains
 * data, so a failed or empty request repeats the same page next time.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class CashGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.base_price_rank_icon)
    ImageView priceIcon;
    @BindView(R.id.base_sales_rank_icon)
    ImageView salesIcon;
    @BindView(R.id.base_price_rank_tv)
    TextView priceTv;
    @BindView(R.id.base_sales_rank_tv)
    TextView salesTv;
    @BindView(R.id.cash_details_listView)
    RecyclerView cash_details_listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.item_cash_voucher_money)
    TextView item_cash_voucher_money;
    @BindView(R.id.item_cash_voucher_class)
    TextView item_cash_voucher_class;
    @BindView(R.id.use_cash_tv)
    TextView use_cash_tv;
    private CashVoucherDetailsAdapter cashAdapter;

    /**
     * Next page to request, starting at 1. Refresh and each sort change reset it to 1, and it is
     * incremented after each page that returns data.
     */
    protected int page = 1;

    /**
     * Counter that the refresh listener and the success handler keep in step with page.
     */
    protected int requestPage = page;
    /**
     * Direction sent as "flg" and key sent as "sort". The first load uses price ascending, which
     * matches the price row highlighted in initView.
     */
    String flg = "ASC";
    String sort = "price";
    private LoadingDialog loadingDialog;
    private CashVoucherDetailsBean cashBean;
    /**
     * Rows shown by the adapter. Pages are appended here, and the list is cleared only on a sort
     * change or when a pull-to-refresh reply arrives.
     */
    private List<CashVoucherDetailsBean.LastData> list = new ArrayList<>();
    /**
     * Click counters for the two sort rows; on each click their parity picks the direction.
     */
    private int price = 0;
    private int sales = 0;
    private String cou_id;//优惠券ID

    @Override
    protected void initView() {
        super.initView();
        initTitleView("适用商品");
        /**
         * 获取传入的数据
         */
        cou_id = getIntent().getStringExtra("cou_id");
        // cou_id above is null when the launching intent has no "cou_id" extra.
        loadingDialog = new LoadingDialog(mContext);
        cash_details_listView.setLayoutManager(new LinearLayoutManager(this));
        cashAdapter = new CashVoucherDetailsAdapter(mContext);
        cash_details_listView.setAdapter(cashAdapter);

        // The price row starts highlighted with the ascending icon, to match the defaults sort =
        // "price" and flg = "ASC".
        priceTv.setTextColor(Color.parseColor("#21A8B6"));
        priceIcon.setImageResource(R.mipmap.btn_sheng_nor);

        // Pull-to-refresh restarts from page 1. The old rows stay visible until the reply arrives;
        // the success handler clears them before appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉重置page数
                page = 1;
                requestPage = page;
                getCashDetails();
            }
        });
        // Load-more requests page as it stands, which already points past the last page loaded.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getCashDetails();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick rows through
        // CashGoodsDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_voucher_details;
    }

    @Override
    public void initData() {
        // Starts the first load from page 1 with the default price-ascending sort.
        requestPage = 1;
        page = 1;
        getCashDetails();
    }


    /**
     * Each click on a sort row flips that row's direction, highlights it, dims the other row and
     * reloads from page 1. For price the counter goes from 0 to 1 on the first click, which is
     * odd, so DESC; the second click makes it 2, which is even, so ASC. Sales runs the other way:
     * its first click gives 1 and ASC, its second gives DESC. Each row keeps its own counter, so
     * switching rows does not lose the other row's toggle state.
     */
    @OnClick({R.id.base_price_rank_line, R.id.base_sales_rank_line})
    public void onViewClicked(View view) {
        /**
         * sort默认是price
         * flg升序是ASC,降序是DESC
         */
        switch (view.getId()) {
            case R.id.base_price_rank_line:
                price += 1;
                if (price % 2 == 0) {
                    priceIcon.setImageResource(R.mipmap.btn_sheng_nor);
                    flg = "ASC";
                } else {
                    priceIcon.setImageResource(R.mipmap.btn_jiang_nor);
                    flg = "DESC";
                }

                priceTv.setTextColor(Color.parseColor("#21A8B6"));
                salesTv.setTextColor(Color.parseColor("#333333"));
                // The inactive row gets the neutral icon, so only the active row shows a
                // direction.
                salesIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                sort = "price";
                page = 1;
                // The list is cleared before the request so rows from the old order never mix with
                // the new one.
                list.clear();
                getCashDetails();
                break;
            case R.id.base_sales_rank_line:
                sales += 1;
                if (sales % 2 == 0) {
                    salesIcon.setImageResource(R.mipmap.btn_jiang_nor);
                    flg = "DESC";
                } else {
                    salesIcon.setImageResource(R.mipmap.btn_sheng_nor);
                    flg = "ASC";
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

    /**
     * Posts the current page, voucher ID, sort key and direction, and handles the reply in the
     * listener callbacks.
     */
    public void getCashDetails() {
        // Dismissing before showing keeps a single spinner when a new request starts while one is
        // already visible.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("cou_id", cou_id);
        map.put("sort", sort);
        map.put("flg", flg);
        HttpUtils.post(mContext, UrlConstant.GET_LVJU_CASH_DETAILS, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int code) {
                LogUtil.i(response);
                loadingDialog.dismiss();
                // A pull-to-refresh replaces the list: the rows are cleared here, just before the
                // new first page is appended.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                    list.clear();
                }

                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                Gson gson = GsonSingle.getGson();
                try {
                    CashVoucherDetailsBean cashBean = gson.fromJson(response, CashVoucherDetailsBean.class);
                    // Only a non-null reply with message code "1000" is used. Its rows are
                    // appended, and page moves on only when the data list is present.
                    if (cashBean != null && "1000".equals(cashBean.getMsgCode())) {
                        List<CashVoucherDetailsBean.LastData> data = cashBean.getData().getArr().getData();
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i));
                            }
                            page++;
                            requestPage++;
                            cashAdapter.setData(list);
                            cashAdapter.notifyDataSetChanged();
                        }
                        // The voucher header (threshold, validity times and type) is refreshed
                        // from every successful reply, not only the first page.
                        refreshView(cashBean.getData().getRated_money(), cashBean.getData().getStart_time(), cashBean.getData().getEnd_time(), cashBean.getData().getType_range());
                    } else {
                        cashAdapter.setData(list);
                        cashAdapter.notifyDataSetChanged();
                        ToastUtils.showShort(mContext, cashBean != null ? cashBean.getMsgText() : "数据加载失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cashAdapter.setData(list);
                    cashAdapter.notifyDataSetChanged();
                    ToastUtils.showShort(mContext, "数据加载失败");
                }
            }

            @Override
            public void onFailureListener(String response) {
                // A network failure only stops the spinner and the refresh indicators. page is
                // unchanged, so the next load-more asks for the same page again.
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }

                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Fills the voucher header. For example, money "100" gives "全场满100可用", and the two times are
     * joined with "至". Types 1, 2 and 3 each choose a label and a background drawable; any other
     * value leaves the label as it was.
     */
    private void refreshView(String money, String strartTime, String endTime, int type) {
        item_cash_voucher_money.setText(MessageFormat.format("全场满{0}可用", money));
        item_cash_voucher_class.setText(MessageFormat.format("{0}至{1}", strartTime, endTime));
        if (type == 1) {
            use_cash_tv.setText("全场劵");
            use_cash_tv.setBackground(getResources().getDrawable(R.drawable.cash_voucher_details_red));
        } else if (type == 2) {
            use_cash_tv.setText("品牌劵");
            use_cash_tv.setBackground(getResources().getDrawable(R.drawable.cash_voucher_details_blue));
        } else if (type == 3) {
            use_cash_tv.setText("指定劵");
            use_cash_tv.setBackground(getResources().getDrawable(R.drawable.cash_voucher_details_dark_blue));
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
