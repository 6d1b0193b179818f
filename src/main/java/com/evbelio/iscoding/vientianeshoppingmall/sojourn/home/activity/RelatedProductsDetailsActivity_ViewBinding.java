/*
 * Binds views to the activity: the constructor stores the collect ImageView in the activity's
 * field and gives five views a debouncing click listener that forwards to onViewClicked. unbind
 * reverses this and may run once only. The single-argument constructor searches the window's decor
 * view.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class RelatedProductsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind, so a null value means the bindings were already released.
     */
    private RelatedProductsDetailsActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View view2131297451;
    private View view2131297452;
    private View view2131297453;
    private View view2131297448;
    private View view2131297447;

    @UiThread
    public RelatedProductsDetailsActivity_ViewBinding(RelatedProductsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelatedProductsDetailsActivity_ViewBinding(final RelatedProductsDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id, so a missing or renamed view
        // fails at bind time, not at first use.
        target.iv_products_detail_collect = Utils.findRequiredViewAsType(source, R.id.iv_products_detail_collect, "field 'iv_products_detail_collect'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.products_detail_iv_back, "method 'onViewClicked'");
        view2131297451 = view;
        // DebouncingOnClickListener drops a second click dispatched before the first one
        // re-enables it, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.products_detail_iv_share, "method 'onViewClicked'");
        view2131297452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.products_detail_kf_line, "method 'onViewClicked'");
        view2131297453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.products_detail_collect_line, "method 'onViewClicked'");
        view2131297448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.products_detail_buy_btn, "method 'onViewClicked'");
        view2131297447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RelatedProductsDetailsActivity target = this.target;
        // A second unbind throws instead of failing on the fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_products_detail_collect = null;

        // Clearing the listeners stops the views from keeping the activity reachable through these
        // anonymous classes.
        view2131297451.setOnClickListener(null);
        view2131297451 = null;
        view2131297452.setOnClickListener(null);
        view2131297452 = null;
        view2131297453.setOnClickListener(null);
        view2131297453 = null;
        view2131297448.setOnClickListener(null);
        view2131297448 = null;
        view2131297447.setOnClickListener(null);
        view2131297447 = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
