/*
 * Connects ShopCashDetailsActivity to its layout. It looks up each annotated view by id, checks
 * its type and stores it in the activity's fields. It also attaches click listeners that route
 * both sort headers to onViewClicked. unbind reverses this by clearing the fields and listeners;
 * it can run only once per instance.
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

public class ShopCashDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in. Setting it to null in unbind is how a second unbind is
     * detected.
     */
    private ShopCashDetailsActivity target;

    /**
     * Header views are kept so unbind can remove their click listeners.
     */
    private View basePriceRankLine;
    private View baseSalesRankLine;

    @UiThread
    public ShopCashDetailsActivity_ViewBinding(ShopCashDetailsActivity target) {
        // The window's decor view is the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCashDetailsActivity_ViewBinding(final ShopCashDetailsActivity target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field in the message, if the id is missing or the view
        // has a different type.
        target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.priceIcon = Utils.findRequiredViewAsType(source, R.id.base_price_rank_icon, "field 'priceIcon'", ImageView.class);
        target.salesIcon = Utils.findRequiredViewAsType(source, R.id.base_sales_rank_icon, "field 'salesIcon'", ImageView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.base_price_rank_tv, "field 'priceTv'", TextView.class);
        target.salesTv = Utils.findRequiredViewAsType(source, R.id.base_sales_rank_tv, "field 'salesTv'", TextView.class);
        target.item_cash_voucher_money = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_money, "field 'item_cash_voucher_money'", TextView.class);
        target.item_cash_voucher_class = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_class, "field 'item_cash_voucher_class'", TextView.class);
        target.use_cash_tv = Utils.findRequiredViewAsType(source, R.id.use_cash_tv, "field 'use_cash_tv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.base_price_rank_line, "method 'onViewClicked'");
        basePriceRankLine = view;
        // The listener is debounced, so a quick burst of taps on a header calls onViewClicked once
        // instead of toggling the sort direction several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both headers share onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.base_sales_rank_line, "method 'onViewClicked'");
        baseSalesRankLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopCashDetailsActivity target = this.target;
        // Calling unbind a second time fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout_list = null;
        target.refreshLayout = null;
        target.priceIcon = null;
        target.salesIcon = null;
        target.priceTv = null;
        target.salesTv = null;
        target.item_cash_voucher_money = null;
        target.item_cash_voucher_class = null;
        target.use_cash_tv = null;

        // Removing the listeners stops the header views from keeping a reference to the activity.
        basePriceRankLine.setOnClickListener(null);
        basePriceRankLine = null;
        baseSalesRankLine.setOnClickListener(null);
        baseSalesRankLine = null;

        // The base class unbinds last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
