/*
 * Binds MallShopOrderFragment's tab strip and pager fields from the fragment's root view, and
 * clears them on unbind. The fragment keeps this object as its Unbinder and calls unbind from
 * onDestroyView.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MallShopOrderFragment_ViewBinding implements Unbinder {
  private MallShopOrderFragment target;

  @UiThread
  public MallShopOrderFragment_ViewBinding(MallShopOrderFragment target, View source) {
    this.target = target;

    // Both lookups fail with an exception if an id is missing from the layout or the view has a
    // different class.
    target.classificationIndicator = Utils.findRequiredViewAsType(source, R.id.classification_indicators, "field 'classificationIndicator'", ScrollIndicatorView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.order_customViewPagers, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallShopOrderFragment target = this.target;
    // Clearing the target first means a second unbind on the same binding throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment instance
    // lives on.
    target.classificationIndicator = null;
    target.customViewPager = null;
  }
}
