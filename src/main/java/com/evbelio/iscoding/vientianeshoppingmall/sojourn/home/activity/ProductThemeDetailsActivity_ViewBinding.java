/*
 * Binds ProductThemeDetailsActivity's annotated fields to views, which the constructor looks up by
 * id in the window's decor view. It also routes back-icon clicks to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener, then lets the base binding
 * clean up. It can run only once; a second call throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ProductThemeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProductThemeDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View baseThemeBackIcon;

    @UiThread
    public ProductThemeDetailsActivity_ViewBinding(ProductThemeDetailsActivity target) {
        // With no root given, the activity window's decor view is used, so any view in the content
        // tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductThemeDetailsActivity_ViewBinding(final ProductThemeDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.baseThemeDetailIcon = Utils.findRequiredViewAsType(source, R.id.base_theme_detail_icon, "field 'baseThemeDetailIcon'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.base_theme_detail_icons, "field 'imageView'", ImageView.class);
        target.detailTopTitleLine = Utils.findRequiredViewAsType(source, R.id.detail_top_title_line, "field 'detailTopTitleLine'", AutoRelativeLayout.class);
        target.baseThemeIndicators = Utils.findRequiredViewAsType(source, R.id.base_theme_indicators, "field 'baseThemeIndicators'", ScrollIndicatorView.class);
        target.baseThemeCustomViewPagers = Utils.findRequiredViewAsType(source, R.id.base_theme_customViewPagers, "field 'baseThemeCustomViewPagers'", CustomViewPager.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'titleTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.base_theme_back_icon, "method 'onViewClicked'");
        baseThemeBackIcon = view;
        // The debouncing listener drops a click that comes while an earlier click is still being
        // handled, so one tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ProductThemeDetailsActivity target = this.target;
        // The target is cleared next, so a second unbind fails here instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseThemeDetailIcon = null;
        target.imageView = null;
        target.detailTopTitleLine = null;
        target.baseThemeIndicators = null;
        target.baseThemeCustomViewPagers = null;
        target.titleTv = null;

        baseThemeBackIcon.setOnClickListener(null);
        baseThemeBackIcon = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
