/*
 * Shows the goods a cash voucher applies to in a two-column, paged grid, with the voucher's
 * amount, validity period and scope type in a header. Opening the screen, pull-to-refresh,
 * load-more and the price and sales sort headers all call getCashDetails, which posts the current
 * page, voucher id, sort field and direction. On a successful parse, the response items are
 * appended to the shared list, the page is advanced by one and the adapter is refreshed. The
 * callback clears the list when a refresh is in progress, and sort clicks clear it before the
 * request, so those replace the content while load-more adds to it.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.ShopCashDetailsAdapter;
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

public class ShopCashDetailsActivity extends BaseActivity {
    /**
     * Next page number sent as "page". It is reset to 1 by initData, by pull-to-refresh and by
     * either sort header, and raised by one after each successfully parsed response, so load-more
     * asks for the page after the last one appended.
     */
    protected int page = 1;
    @BindView(R.id.layout_list)
    RecyclerView layout_list;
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
    protected int requestPage = page;
    @BindView(R.id.item_cash_voucher_money)
    TextView item_cash_voucher_money;
    @BindView(R.id.item_cash_voucher_class)
    TextView item_cash_voucher_class;
    /**
     * Sort direction sent as "flg", either "ASC" or "DESC". Both sort headers share it, so it
     * always holds the direction chosen by whichever header was clicked last.
     */
    String flg = "ASC";
    /**
     * Sort field sent as "sort", either "price" or "sales". It starts on price, which matches the
     * highlighted price header set in initView.
     */
    String sort = "price";
    private LoadingDialog loadingDialog;
    private ShopCashDetailsAdapter cashAdapter;
    /**
     * Items collected across pages. The same list is handed to the adapter after every successful
     * response.
     */
    private List<CashVoucherDetailsBean.LastData> list = new ArrayList<>();
    /**
     * Voucher id taken from the "cou_id" intent extra in initView and sent with every request.
     */
    private String cou_id;
    private CashVoucherDetailsBean cashBean;
    /**
     * Click counters for the two sort headers; only their parity matters. Odd means DESC and even
     * means ASC, so the first click on a header gives DESC and the second gives ASC.
     */
    private int price = 0;
    private int sales = 0;
    @BindView(R.id.use_cash_tv)
    TextView use_cash_tv;

    @Override
    public void initData() {
        // Starts from the first page and loads it.
        requestPage = 1;
        page = 1;
        getCashDetails();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView("适用商品");
        cou_id = getIntent().getStringExtra("cou_id");
        loadingDialog = new LoadingDialog(mContext);
        // 绑定数据源
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        layout_list.setLayoutManager(gridLayoutManager);
        cashAdapter = new ShopCashDetailsAdapter(mContext);
        layout_list.setAdapter(cashAdapter);
        // The starting look matches the starting sort="price" and flg="ASC": price text
        // highlighted and both icons in the ascending state.
        priceTv.setTextColor(Color.parseColor("#21A8B6"));
        priceIcon.setImageResource(R.mipmap.btn_sheng_nor);
        salesIcon.setImageResource(R.mipmap.btn_sheng_nor);
        // Only the page is reset here; the old items stay on screen until the success callback
        // sees isRefreshing and clears the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() { //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestPage = 1;
                getCashDetails();
            }
        });
        // Nothing is reset, so the request uses the page already advanced by the previous success.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getCashDetails();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds ShopCashDetailsActivity_ViewBinding, which fills the @BindView
        // fields and wires both sort headers to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cash_details;
    }

    @OnClick({R.id.base_price_rank_line, R.id.base_sales_rank_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_price_rank_line:
                // Example: the first click makes price 1, which is odd, so DESC; a second click
                // makes it 2, so ASC. The sales counter is unaffected.
                price++;
                if (price % 2 == 1) {
                    priceIcon.setImageResource(R.mipmap.btn_jiang_nor);
                    flg = "DESC";
                } else {
                    priceIcon.setImageResource(R.mipmap.btn_sheng_nor);
                    flg = "ASC";
                }
                priceTv.setTextColor(Color.parseColor("#21A8B6"));
                salesTv.setTextColor(Color.parseColor("#333333"));
                // The header that was not clicked gets the btn_sheng_nor1 icon and #333333 text,
                // so only one header looks active.
                salesIcon.setImageResource(R.mipmap.btn_sheng_nor1);
                sort = "price";
                page = 1;
                // The list is emptied and the page set to 1 before the request, so the newly
                // sorted results replace the old ones.
                list.clear();
                getCashDetails();
                break;
            case R.id.base_sales_rank_line:
                sales++;
                // Same mapping as price, written the other way round: odd gives DESC and even
                // gives ASC. Example: price clicked once (DESC), then sales clicked once gives
                // sales=1, so DESC again.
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

    /**
     * 获取代金券详情
     */
    public void getCashDetails() {
        // Dismissing first means a call made while another is pending re-shows the single dialog
        // rather than showing it twice.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("cou_id", cou_id);
        map.put("sort", sort);
        map.put("flg", flg);
        HttpUtils.post(mContext, UrlConstant.GET_LVJU_CASH_DETAILS, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String msg, int StatCode) {
                LogUtil.i(msg);
                loadingDialog.dismiss();
                // The refresh spinner is ended and the list emptied before parsing, so a refresh
                // replaces the content instead of adding to it.
                if (ShopCashDetailsActivity.this.refreshLayout.isRefreshing()) {
                    ShopCashDetailsActivity.this.refreshLayout.finishRefresh();
                    list.clear();
                }
                if (ShopCashDetailsActivity.this.refreshLayout.isLoading()) {
                    ShopCashDetailsActivity.this.refreshLayout.finishLoadMore();
                }
                Gson jsonUtils = GsonSingle.getGson();
                // Only status 200 is parsed; any other code only closes the dialog and spinners.
                if (StatCode == 200) {
                    try {
                        CashVoucherDetailsBean cashBean = jsonUtils.fromJson(msg, CashVoucherDetailsBean.class);
                        // A msgCode of "1000" counts as success. A null bean or any other code
                        // shows a toast and leaves page as it was.
                        if (cashBean == null || !cashBean.getMsgCode().equals("1000")) {
                            ToastUtils.showShort(mContext, "数据异常");
                        } else {
                            // Example: page 1 returns 10 items, so the list holds 10 and page
                            // becomes 2; the next load-more sends page 2 and appends after them.
                            List<CashVoucherDetailsBean.LastData> data = cashBean.getData().getArr().getData();
                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i));
                            }
                            page += 1;
                            requestPage += 1;
                            cashAdapter.setData(list);
                            cashAdapter.notifyDataSetChanged();
                            // The voucher header is rewritten from each response, including
                            // load-more pages.
                            item_cash_voucher_money.setText(MessageFormat.format("满{0}减{1}", cashBean.getData().getRated_money(), cashBean.getData().getMinus_money()));
                            item_cash_voucher_class.setText(MessageFormat.format("{0}至{1}", cashBean.getData().getStart_time(), cashBean.getData().getEnd_time()));
                            // 代金卷类型 :1,全场通用;2,品牌通用;3,商品通用
                            if (cashBean.getData().getType_range() == 1) {
                                use_cash_tv.setText("全场劵");
                                use_cash_tv.setBackground(getResources().getDrawable(R.drawable.cash_voucher_details_red));
                            } else if (cashBean.getData().getType_range() == 2) {
                                use_cash_tv.setText("品牌劵");
                                use_cash_tv.setBackground(getResources().getDrawable(R.drawable.cash_voucher_details_dark_blue));
                            } else if (cashBean.getData().getType_range() == 3) {
                                use_cash_tv.setText("商品劵");
                                use_cash_tv.setBackground(getResources().getDrawable(R.drawable.cash_voucher_details_purple));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailureListener(String msg) {
                // On failure the list and page are left unchanged, so load-more retries the same
                // page.
                loadingDialog.dismiss();
                if (ShopCashDetailsActivity.this.refreshLayout.isRefreshing()) {
                    ShopCashDetailsActivity.this.refreshLayout.finishRefresh();
                }
                if (ShopCashDetailsActivity.this.refreshLayout.isLoading()) {
                    ShopCashDetailsActivity.this.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
