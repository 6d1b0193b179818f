/*
 * Binds the two views of JournalismCenterActivity by resource id and clears them again on unbind,
 * after the base binding has handled the inherited views.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class JournalismCenterActivity_ViewBinding extends BaseActivity_ViewBinding{
    private JournalismCenterActivity target;

    @UiThread
    public JournalismCenterActivity_ViewBinding(JournalismCenterActivity target) {
        // With no root given, the search starts from the window's decor view, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JournalismCenterActivity_ViewBinding(JournalismCenterActivity target, View source) {
        super(target,source);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.classificationIndicator = Utils.findRequiredViewAsType(source, R.id.order_home_indicators,
                "field 'classificationIndicator'", ScrollIndicatorView.class);

        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.order_home_customViewPagers,
                "field 'customViewPager'", CustomViewPager.class);

    }

    @Override
    public void unbind() {
        JournalismCenterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classificationIndicator = null;
        target.customViewPager = null;
        // The base class unbinds after this class has cleared its own fields.
        super.unbind();
    }
}
