/*
 * Binds a history row's holder to its views. The constructor finds the required text view by id
 * inside the source view and stores it in the holder's title field. Unbind clears that field
 * exactly once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class XsHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XsHistoryAdapter.ViewHolder target;

  @UiThread
  public XsHistoryAdapter$ViewHolder_ViewBinding(XsHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_xs_history_address_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XsHistoryAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
