/*
 * Wires a coupon row's view holder to its four text views and later releases them. The constructor
 * looks up each view by id in the inflated row, casts it to TextView and stores it in the holder's
 * fields. unbind reverses this by clearing those fields and its own target reference, so it can
 * run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class GoodsCommdityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCommdityAdapter.ViewHolder target;

  @UiThread
  public GoodsCommdityAdapter$ViewHolder_ViewBinding(GoodsCommdityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_coupon_price_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_price_tv, "field 'item_coupon_price_tv'", TextView.class);
    target.item_coupon_time_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_time_tv, "field 'item_coupon_time_tv'", TextView.class);
    target.item_coupon_use_tv = Utils.findRequiredViewAsType(source, R.id.item_coupon_use_tv, "field 'item_coupon_use_tv'", TextView.class);
    target.tv_type_coupon = Utils.findRequiredViewAsType(source, R.id.tv_type_coupon, "field 'tv_type_coupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommdityAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_coupon_price_tv = null;
    target.item_coupon_time_tv = null;
    target.item_coupon_use_tv = null;
    target.tv_type_coupon = null;
  }
}
