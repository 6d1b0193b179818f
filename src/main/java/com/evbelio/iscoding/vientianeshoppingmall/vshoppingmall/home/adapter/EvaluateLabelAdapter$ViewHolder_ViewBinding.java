/*
 * Fills the label TextView of an EvaluateLabelAdapter.ViewHolder from its row view and clears it
 * again on unbind. The view lookup throws if item_pj_label_tv is missing or is not a TextView.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class EvaluateLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateLabelAdapter.ViewHolder target;

  @UiThread
  public EvaluateLabelAdapter$ViewHolder_ViewBinding(EvaluateLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.labelNameTv = Utils.findRequiredViewAsType(source, R.id.item_pj_label_tv, "field 'labelNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateLabelAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelNameTv = null;
  }
}
