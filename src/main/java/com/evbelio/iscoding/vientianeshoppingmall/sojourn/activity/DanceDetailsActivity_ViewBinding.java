/*
 * Binds DanceDetailsActivity's header images, title line, tab indicator, pager and title text to
 * its fields, and routes clicks on the back icon to onViewClicked. The constructor finds each
 * required view by id under the source view; the back icon is kept only to detach its listener
 * later. unbind nulls the target's fields, removes that listener and then clears the base binding,
 * and fails if called a second time.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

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

public class DanceDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DanceDetailsActivity target;

    /**
     * Holds the back icon so unbind can remove its listener; no field on the activity receives
     * this view.
     */
    private View view2131296378;

    @UiThread
    public DanceDetailsActivity_ViewBinding(DanceDetailsActivity target) {
        // Uses the decor view as the lookup root, which requires the activity's content view to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DanceDetailsActivity_ViewBinding(final DanceDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the field if the id is absent or the
        // view has another type.
        target.baseThemeDetailIcon = Utils.findRequiredViewAsType(source, R.id.base_theme_detail_icon, "field 'baseThemeDetailIcon'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.base_theme_detail_icons, "field 'imageView'", ImageView.class);
        target.detailTopTitleLine = Utils.findRequiredViewAsType(source, R.id.detail_top_title_line, "field 'detailTopTitleLine'", AutoRelativeLayout.class);
        target.baseThemeIndicators = Utils.findRequiredViewAsType(source, R.id.base_theme_indicators, "field 'baseThemeIndicators'", ScrollIndicatorView.class);
        target.baseThemeCustomViewPagers = Utils.findRequiredViewAsType(source, R.id.base_theme_customViewPagers, "field 'baseThemeCustomViewPagers'", CustomViewPager.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.base_theme_back_icon, "method 'onViewClicked'");
        view2131296378 = view;
        // Clicks are debounced by ButterKnife before reaching the activity's onViewClicked, which
        // finishes the activity for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling the stored target first makes a second unbind throw instead of clearing fields
        // twice.
        DanceDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseThemeDetailIcon = null;
        target.imageView = null;
        target.detailTopTitleLine = null;
        target.baseThemeIndicators = null;
        target.baseThemeCustomViewPagers = null;
        target.titleTv = null;

        // Detaching the listener drops the view's reference to the anonymous listener and the
        // activity it captures.
        view2131296378.setOnClickListener(null);
        view2131296378 = null;

        super.unbind();
    }
}
