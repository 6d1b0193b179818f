/*
 * Binds an OrderPersonAdapter.ViewHolder's four text fields by required id lookup in the row view,
 * and clears them in unbind. The constructor fills the fields; unbind may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class OrderPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPersonAdapter.ViewHolder target;

  @UiThread
  public OrderPersonAdapter$ViewHolder_ViewBinding(OrderPersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if item_travel_info lacks the id or the view
    // is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_travel_name_tv, "field 'nameTv'", TextView.class);
    target.cardNumTv = Utils.findRequiredViewAsType(source, R.id.item_travel_cardnum_tv, "field 'cardNumTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.item_travel_phone_tv, "field 'phoneTv'", TextView.class);
    target.item_travel_num_tv = Utils.findRequiredViewAsType(source, R.id.item_travel_num_tv, "field 'item_travel_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPersonAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.cardNumTv = null;
    target.phoneTv = null;
    target.item_travel_num_tv = null;
  }
}
