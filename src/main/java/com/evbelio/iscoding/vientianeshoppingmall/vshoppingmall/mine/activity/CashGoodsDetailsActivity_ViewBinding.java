/*
 * Connects CashGoodsDetailsActivity to its layout. The constructor looks up each bound view by ID
 * in the source view and assigns it to the activity's field, and it routes clicks on the price and
 * sales sort rows to onViewClicked. unbind undoes all of it. The base binding handles the fields
 * declared in BaseActivity, so the constructor and unbind both call super.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashGoodsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    private CashGoodsDetailsActivity target;

    /**
     * The two clickable sort rows are kept so that unbind can detach their listeners.
     */
    private View priceRankLineView;
    private View salesRankLineView;

    @UiThread
    public CashGoodsDetailsActivity_ViewBinding(CashGoodsDetailsActivity target) {
        // When no source view is given, lookups search the whole activity window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashGoodsDetailsActivity_ViewBinding(final CashGoodsDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.cash_details_listView = Utils.findRequiredViewAsType(source, R.id.cash_details_listView, "field 'cash_details_listView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.priceIcon = Utils.findRequiredViewAsType(source, R.id.base_price_rank_icon, "field 'priceIcon'", ImageView.class);
        target.salesIcon = Utils.findRequiredViewAsType(source, R.id.base_sales_rank_icon, "field 'salesIcon'", ImageView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.base_price_rank_tv, "field 'priceTv'", TextView.class);
        target.salesTv = Utils.findRequiredViewAsType(source, R.id.base_sales_rank_tv, "field 'salesTv'", TextView.class);
        target.item_cash_voucher_money = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_money, "field 'item_cash_voucher_money'", TextView.class);
        target.item_cash_voucher_class = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_class, "field 'item_cash_voucher_class'", TextView.class);
        target.use_cash_tv = Utils.findRequiredViewAsType(source, R.id.use_cash_tv, "field 'use_cash_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.base_price_rank_line, "method 'onViewClicked'");
        priceRankLineView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap does not flip the sort twice and send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.base_sales_rank_line, "method 'onViewClicked'");
        salesRankLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CashGoodsDetailsActivity target = this.target;
        // A second unbind fails at once instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cash_details_listView = null;
        target.refreshLayout = null;
        target.priceIcon = null;
        target.salesIcon = null;
        target.priceTv = null;
        target.salesTv = null;
        target.item_cash_voucher_money = null;
        target.item_cash_voucher_class = null;
        target.use_cash_tv = null;

        // Removing the listeners drops the references that the anonymous listeners hold from these
        // views to the activity.
        priceRankLineView.setOnClickListener(null);
        priceRankLineView = null;
        salesRankLineView.setOnClickListener(null);
        salesRankLineView = null;

        // Base fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
