/*
 * Finds the name, price, grade, address and icon views of a PopTravelBaseAdapter row, stores them
 * in the holder and clears all five in unbind, which may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class PopTravelBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopTravelBaseAdapter.ViewHolder target;

  @UiThread
  public PopTravelBaseAdapter$ViewHolder_ViewBinding(PopTravelBaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another type, naming
    // the field in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_travel_details_base_name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_travel_details_base_price_tv, "field 'priceTv'", TextView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.item_travel_details_grade_tv, "field 'gradeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.item_travel_details_base_address_tv, "field 'addressTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_travel_details_base_icon, "field 'imageView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PopTravelBaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // running twice.
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.gradeTv = null;
    target.addressTv = null;
    target.imageView = null;
  }
}
