/*
 * Connects DanceTypeDetailsActivity to its layout. The constructor finds the five bound views,
 * assigns them to the activity's fields and wires the back icon to onViewClicked. unbind clears
 * those fields and the listener, so the fields are null before the constructor runs and again
 * after unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class DanceTypeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DanceTypeDetailsActivity target;

  private View baseThemeBackIconView;

  @UiThread
  public DanceTypeDetailsActivity_ViewBinding(DanceTypeDetailsActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanceTypeDetailsActivity_ViewBinding(final DanceTypeDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.detailTopTitleLine = Utils.findRequiredViewAsType(source, R.id.detail_top_title_line, "field 'detailTopTitleLine'", AutoRelativeLayout.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", AutoLinearLayout.class);
    target.danceScrollIndicators = Utils.findRequiredViewAsType(source, R.id.base_dance_indicators, "field 'danceScrollIndicators'", ScrollIndicatorView.class);
    target.danceViewPagers = Utils.findRequiredViewAsType(source, R.id.base_dance_customViewPagers, "field 'danceViewPagers'", CustomViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_theme_back_icon, "method 'onViewClicked'");
    baseThemeBackIconView = view;
    // Clicks are debounced, so a repeat click in the same main-thread pass is dropped before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DanceTypeDetailsActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTopTitleLine = null;
    target.layout_no_data = null;
    target.danceScrollIndicators = null;
    target.danceViewPagers = null;
    target.titleTv = null;

    // Detaching the listener removes the back icon's reference to the activity.
    baseThemeBackIconView.setOnClickListener(null);
    baseThemeBackIconView = null;

    super.unbind();
  }
}
