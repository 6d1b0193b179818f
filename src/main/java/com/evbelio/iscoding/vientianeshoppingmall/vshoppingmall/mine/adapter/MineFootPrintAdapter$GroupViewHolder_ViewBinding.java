/*
 * Finds the check box and date text of a footprint group row in the source view and assigns them
 * to a MineFootPrintAdapter.GroupViewHolder. Later, unbind nulls both fields and drops the holder,
 * throwing IllegalStateException if it is called again.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class MineFootPrintAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MineFootPrintAdapter.GroupViewHolder target;

  @UiThread
  public MineFootPrintAdapter$GroupViewHolder_ViewBinding(MineFootPrintAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.timeCheckBox = Utils.findRequiredViewAsType(source, R.id.item_foot_time_checkBox, "field 'timeCheckBox'", CheckBox.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.item_foot_time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFootPrintAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder first is what lets the null check above detect a second unbind.
    this.target = null;

    target.timeCheckBox = null;
    target.timeTv = null;
  }
}
