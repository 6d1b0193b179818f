/*
 * Attaches the four TextViews of a TravelInfoAdapter row to its ViewHolder fields and releases
 * them again on unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class TravelInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelInfoAdapter.ViewHolder target;

  @UiThread
  public TravelInfoAdapter$ViewHolder_ViewBinding(TravelInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks any of these ids throws instead of
    // leaving a field null.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_travel_name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.item_travel_phone_tv, "field 'phoneTv'", TextView.class);
    target.numtv = Utils.findRequiredViewAsType(source, R.id.item_travel_num_tv, "field 'numtv'", TextView.class);
    target.cardNumtv = Utils.findRequiredViewAsType(source, R.id.item_travel_cardnum_tv, "field 'cardNumtv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelInfoAdapter.ViewHolder target = this.target;
    // A second unbind throws; unlike the activity binding, there is no parent binding to release
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.numtv = null;
    target.cardNumtv = null;
  }
}
