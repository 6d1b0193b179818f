/*
 * Wires a point-package row holder to its views: the constructor looks up two text views by id and
 * stores them in the holder, and unbind clears them again. findRequiredViewAsType throws if a view
 * is missing or has the wrong type, naming the field in the message.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class CzPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CzPointAdapter.ViewHolder target;

  @UiThread
  public CzPointAdapter$ViewHolder_ViewBinding(CzPointAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.cz_point_tv, "field 'tvPoint'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.cz_point_price_tv, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CzPointAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvPrice = null;
  }
}
