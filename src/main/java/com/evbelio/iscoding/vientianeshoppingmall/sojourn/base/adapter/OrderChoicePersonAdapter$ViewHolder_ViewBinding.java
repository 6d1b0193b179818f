/*
 * Binds an OrderChoicePersonAdapter.ViewHolder's checkbox and three text fields by required id
 * lookup in the row view, and clears them again in unbind. unbind works once; a second call
 * throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class OrderChoicePersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderChoicePersonAdapter.ViewHolder target;

  @UiThread
  public OrderChoicePersonAdapter$ViewHolder_ViewBinding(OrderChoicePersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so item_pop_travel_person must contain all four ids.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_pop_travel_checkBox, "field 'checkBox'", CheckBox.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_pop_travel_name_tv, "field 'nameTv'", TextView.class);
    target.cardNumTv = Utils.findRequiredViewAsType(source, R.id.item_pop_travel_cardnum_tv, "field 'cardNumTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.item_pop_travel_phone_tv, "field 'phoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChoicePersonAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so repeated unbinds fail instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.nameTv = null;
    target.cardNumTv = null;
    target.phoneTv = null;
  }
}
