/*
 * Connects SojournOrderFragment's two annotated view fields to views in its inflated layout and
 * clears them again on unbind.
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

public class SojournOrderFragment_ViewBinding implements Unbinder {
  private SojournOrderFragment target;

  @UiThread
  public SojournOrderFragment_ViewBinding(SojournOrderFragment target, View source) {
    this.target = target;

    target.classificationIndicator = Utils.findRequiredViewAsType(source, R.id.classification_indicator, "field 'classificationIndicator'", ScrollIndicatorView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.order_customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  /**
   * Nulls the target first, so a second call throws instead of clearing again, and then drops both
   * view references so the fragment keeps no views after its view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SojournOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classificationIndicator = null;
    target.customViewPager = null;
  }
}
