/*
 * Fills the single delivery-option TextView of a DistrbutionAdapter.ViewHolder from a popup row
 * and nulls it on unbind, which may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class DistrbutionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DistrbutionAdapter.ViewHolder target;

  @UiThread
  public DistrbutionAdapter$ViewHolder_ViewBinding(DistrbutionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_distribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tv_distribution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrbutionAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_distribution = null;
  }
}
