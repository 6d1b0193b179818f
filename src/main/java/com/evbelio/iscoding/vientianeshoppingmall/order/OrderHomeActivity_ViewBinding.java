/*
 * Connects OrderHomeActivity to its layout. The constructor finds the indicator and pager by id,
 * stores them in the activity's fields, and attaches a debounced click listener to the save view
 * that forwards to onViewClicked. unbind reverses this and may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class OrderHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderHomeActivity target;

    /**
     * The view is kept so unbind can detach its click listener.
     */
    private View view2131297534;

    @UiThread
    public OrderHomeActivity_ViewBinding(OrderHomeActivity target) {
        // With no source view given, ids are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderHomeActivity_ViewBinding(final OrderHomeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.classificationIndicator = Utils.findRequiredViewAsType(source, R.id.order_home_indicators, "field 'classificationIndicator'", ScrollIndicatorView.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.order_home_customViewPagers, "field 'customViewPager'", CustomViewPager.class);
        // The lookup fails with an exception if the layout lacks the save id.
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        view2131297534 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OrderHomeActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classificationIndicator = null;
        target.customViewPager = null;

        view2131297534.setOnClickListener(null);
        view2131297534 = null;

        // The base class clears its own bindings after this class's are cleared.
        super.unbind();
    }
}
