/*
 * Links BaseThemeDetailsActivity to its layout. The constructor finds five views by id, stores
 * them in the activity's fields, and gives the back icon a click listener that forwards to
 * onViewClicked. unbind reverses this by clearing the fields and the listener, and it may run only
 * once per binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.zhy.autolayout.AutoRelativeLayout;

public class BaseThemeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; it is set to null on unbind, which marks the binding as
   * released.
   */
  private BaseThemeDetailsActivity target;

  /**
   * The back icon view, kept so unbind can remove its listener.
   */
  private View view2131296378;

  @UiThread
  public BaseThemeDetailsActivity_ViewBinding(BaseThemeDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseThemeDetailsActivity_ViewBinding(final BaseThemeDetailsActivity target, View source) {
    // The parent binding handles the fields declared in BaseActivity before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: if the id is absent or the view has another type, ButterKnife
    // throws IllegalStateException naming the field from the description string.
    target.baseThemeDetailIcon = Utils.findRequiredViewAsType(source, R.id.base_theme_detail_icon, "field 'baseThemeDetailIcon'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.base_theme_detail_icons, "field 'imageView'", ImageView.class);
    target.detailTopTitleLine = Utils.findRequiredViewAsType(source, R.id.detail_top_title_line, "field 'detailTopTitleLine'", AutoRelativeLayout.class);
    target.baseThemeIndicators = Utils.findRequiredViewAsType(source, R.id.base_theme_indicators, "field 'baseThemeIndicators'", ScrollIndicatorView.class);
    target.baseThemeCustomViewPagers = Utils.findRequiredViewAsType(source, R.id.base_theme_customViewPagers, "field 'baseThemeCustomViewPagers'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.base_theme_back_icon, "method 'onViewClicked'");
    view2131296378 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseThemeDetailsActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.baseThemeDetailIcon = null;
    target.imageView = null;
    target.detailTopTitleLine = null;
    target.baseThemeIndicators = null;
    target.baseThemeCustomViewPagers = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;

    // The parent's fields are released after this class's own.
    super.unbind();
  }
}
