/*
 * Binds BigIconActivity's bigIcon field to the big_icon view. It searches the activity's decor
 * view unless a source view is given, sets up the base class binding first, and on unbind clears
 * the field before tearing down the base binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.PhotoView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class BigIconActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BigIconActivity target;

  @UiThread
  public BigIconActivity_ViewBinding(BigIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigIconActivity_ViewBinding(BigIconActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bigIcon = Utils.findRequiredViewAsType(source, R.id.big_icon, "field 'bigIcon'", PhotoView.class);
  }

  @Override
  public void unbind() {
    BigIconActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigIcon = null;

    super.unbind();
  }
}
