/*
 * Wires ShopCashVoucherActivity's annotated fields and click handler to its views after the base
 * bindings are made. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it to the activity. The three tab rows and the voucher-centre row get debounced
 * listeners forwarding to onViewClicked, and those four views are kept here so unbind can detach
 * them. unbind nulls every bound field, removes the listeners and then lets the base binding clear
 * its own.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCashVoucherActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ShopCashVoucherActivity target;

    @UiThread
    public ShopCashVoucherActivity_ViewBinding(ShopCashVoucherActivity target) {
        // Binding against the activity's window decor view lets views anywhere in its layout be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCashVoucherActivity_ViewBinding(final ShopCashVoucherActivity target, View source) {
        // The base binding sets up the fields inherited from BaseActivity before this class's own
        // lookups.
        super(target, source);

        this.target = target;

        View view;
        target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'noDataTv'", TextView.class);
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view has a different type, so a layout change fails here rather than later.
        view = Utils.findRequiredView(source, R.id.no_use_cash, "field 'no_use_cash' and method 'onViewClicked'");
        target.no_use_cash = Utils.castView(view, R.id.no_use_cash, "field 'no_use_cash'", RelativeLayout.class);
        // Kept so unbind can remove the listener from this exact view.
        noUseCashView = view;
        // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
        // triggers onViewClicked and its request only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.no_use_cash_tv = Utils.findRequiredViewAsType(source, R.id.no_use_cash_tv, "field 'no_use_cash_tv'", TextView.class);
        target.no_use_cash_line = Utils.findRequiredView(source, R.id.no_use_cash_line, "field 'no_use_cash_line'");
        view = Utils.findRequiredView(source, R.id.use_cash_layout, "field 'use_cash_layout' and method 'onViewClicked'");
        target.use_cash_layout = Utils.castView(view, R.id.use_cash_layout, "field 'use_cash_layout'", RelativeLayout.class);
        useCashLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.use_cash_tv = Utils.findRequiredViewAsType(source, R.id.use_cash_tv, "field 'use_cash_tv'", TextView.class);
        target.use_cash_line = Utils.findRequiredView(source, R.id.use_cash_line, "field 'use_cash_line'");
        view = Utils.findRequiredView(source, R.id.out_cash_layout, "field 'out_cash_layout' and method 'onViewClicked'");
        target.out_cash_layout = Utils.castView(view, R.id.out_cash_layout, "field 'out_cash_layout'", RelativeLayout.class);
        outCashLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.out_cash_tv = Utils.findRequiredViewAsType(source, R.id.out_cash_tv, "field 'out_cash_tv'", TextView.class);
        target.out_cash_line = Utils.findRequiredView(source, R.id.out_cash_line, "field 'out_cash_line'");

        view = Utils.findRequiredView(source, R.id.cash_center_tv_layout, "field 'cash_center_tv_layout' and method 'onViewClicked'");
        target.cash_center_tv_layout = Utils.castView(view, R.id.cash_center_tv_layout, "field 'cash_center_tv_layout'", RelativeLayout.class);
        cashCenterTvLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });


        target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShopCashVoucherActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_no_data = null;
        target.noDataTv = null;
        target.no_use_cash = null;
        target.no_use_cash_tv = null;
        target.no_use_cash_line = null;
        target.use_cash_layout = null;
        target.use_cash_tv = null;
        target.use_cash_line = null;
        target.out_cash_layout = null;
        target.out_cash_tv = null;
        target.out_cash_line = null;
        target.cash_center_tv_layout = null;
        target.layout_list = null;
        target.refreshLayout = null;

        // Listeners are removed so the views no longer hold closures referencing the released
        // activity.
        noUseCashView.setOnClickListener(null);
        noUseCashView = null;
        useCashLayoutView.setOnClickListener(null);
        useCashLayoutView = null;
        outCashLayoutView.setOnClickListener(null);
        outCashLayoutView = null;
        cashCenterTvLayoutView.setOnClickListener(null);
        cashCenterTvLayoutView = null;

        super.unbind();
    }

    /**
     * Views that carry click listeners, retained only so unbind can detach them.
     */
    private View noUseCashView;
    private View useCashLayoutView;
    private View outCashLayoutView;
    private View cashCenterTvLayoutView;
}
