/*
 * Fills the six view fields of a ConfirmOrderAdapter.ViewHolder from one inflated item row and
 * sets them back to null on unbind. The constructor does all lookups at once against the given row
 * view, and ConfirmOrderAdapter reads these fields in getView. unbind may run only once, because
 * target is nulled on the first call.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind call is detected.
   */
  private ConfirmOrderAdapter.ViewHolder target;

  @UiThread
  public ConfirmOrderAdapter$ViewHolder_ViewBinding(ConfirmOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the quoted field name appears in the
    // exception message.
    target.itemConfirmOrderImage = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_image, "field 'itemConfirmOrderImage'", ImageView.class);
    target.itemConfirmOrderName = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_name, "field 'itemConfirmOrderName'", TextView.class);
    target.itemConfirmOrderMode = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_mode, "field 'itemConfirmOrderMode'", TextView.class);
    target.goods_detail_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_tv, "field 'goods_detail_price_tv'", TextView.class);
    target.goods_detail_price_old__tv = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_old__tv, "field 'goods_detail_price_old__tv'", TextView.class);
    target.itemConfirmOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_number, "field 'itemConfirmOrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAdapter.ViewHolder target = this.target;
    // Throws on a repeated call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemConfirmOrderImage = null;
    target.itemConfirmOrderName = null;
    target.itemConfirmOrderMode = null;
    target.goods_detail_price_tv = null;
    target.goods_detail_price_old__tv = null;
    target.itemConfirmOrderNumber = null;
  }
}
