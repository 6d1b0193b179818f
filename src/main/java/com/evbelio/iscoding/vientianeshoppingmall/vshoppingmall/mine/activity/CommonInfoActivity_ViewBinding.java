/*
 * Connects CommonInfoActivity to its layout. It binds the indicator, the pager and the add text
 * view, which is both a field and the click source for onViewClicked. unbind clears those fields,
 * removes the listener and then clears the base binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class CommonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommonInfoActivity target;

  private View view7f090144;

  @UiThread
  public CommonInfoActivity_ViewBinding(CommonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInfoActivity_ViewBinding(final CommonInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.classificationIndicator = Utils.findRequiredViewAsType(source, R.id.cy_info_indicators, "field 'classificationIndicator'", ScrollIndicatorView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.cy_info_customViewPagers, "field 'customViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.cy_info_add_tv, "field 'addInfoTv' and method 'onViewClicked'");
    // castView checks the view's type and throws with the quoted field name if it is not a
    // TextView, so the layout must use a TextView or a subclass here.
    target.addInfoTv = Utils.castView(view, R.id.cy_info_add_tv, "field 'addInfoTv'", TextView.class);
    view7f090144 = view;
    // Debounced, so a fast double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonInfoActivity target = this.target;
    // target was already set to null, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classificationIndicator = null;
    target.customViewPager = null;
    target.addInfoTv = null;

    view7f090144.setOnClickListener(null);
    view7f090144 = null;

    super.unbind();
  }
}
