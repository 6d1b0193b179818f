/*
 * Looks up the single label TextView of an evaluation label row for
 * SojournEvaluateLabelAdapter.ViewHolder when ButterKnife.bind runs, and clears it on unbind.
 * unbind nulls target before clearing the field, so calling it twice throws IllegalStateException.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class SojournEvaluateLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SojournEvaluateLabelAdapter.ViewHolder target;

  @UiThread
  public SojournEvaluateLabelAdapter$ViewHolder_ViewBinding(SojournEvaluateLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails when the row has no view with this id, and the quoted field name goes into that error
    // message.
    target.labelNameTv = Utils.findRequiredViewAsType(source, R.id.item_sojourn_pj_label_tv, "field 'labelNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SojournEvaluateLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelNameTv = null;
  }
}
