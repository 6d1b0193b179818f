/*
 * Binds and releases the single label view of a ChoiceResLabelAdapter holder, reached by
 * ButterKnife.bind through this class's name.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class ChoiceResLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceResLabelAdapter.ViewHolder target;

  @UiThread
  public ChoiceResLabelAdapter$ViewHolder_ViewBinding(ChoiceResLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming titleTv, if the layout lacks the id or the view is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_res_label_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceResLabelAdapter.ViewHolder target = this.target;
    // Reached on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
