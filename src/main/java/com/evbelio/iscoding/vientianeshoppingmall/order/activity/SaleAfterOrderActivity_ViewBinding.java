/*
 * Binds the two @BindView fields of SaleAfterOrderActivity by looking each id up under the given
 * root, and fails when a view is missing or of the wrong type; unbind clears both fields again.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class SaleAfterOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaleAfterOrderActivity target;

  @UiThread
  public SaleAfterOrderActivity_ViewBinding(SaleAfterOrderActivity target) {
    // Without an explicit root, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleAfterOrderActivity_ViewBinding(SaleAfterOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.classificationIndicator = Utils.findRequiredViewAsType(source, R.id.order_sale_service_indicator, "field 'classificationIndicator'", ScrollIndicatorView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.order_sale_service_customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    SaleAfterOrderActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classificationIndicator = null;
    target.customViewPager = null;

    super.unbind();
  }
}
