/*
 * Fills the five text fields of a CouponOrderRecyclerdapter.ViewHolder from one inflated coupon
 * row and clears them on unbind. CouponOrderUnRecyclerdapter also builds this holder type for its
 * rows, so both coupon lists depend on these lookups. unbind may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class CouponOrderRecyclerdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which lets a second call detect it.
   */
  private CouponOrderRecyclerdapter.ViewHolder target;

  @UiThread
  public CouponOrderRecyclerdapter$ViewHolder_ViewBinding(CouponOrderRecyclerdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView, and names the
    // field in the message.
    target.itemCashVoucherMoney = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_money, "field 'itemCashVoucherMoney'", TextView.class);
    target.itemCashVoucherCondition = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_condition, "field 'itemCashVoucherCondition'", TextView.class);
    target.itemCashVoucherClass = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_class, "field 'itemCashVoucherClass'", TextView.class);
    target.useCashTv = Utils.findRequiredViewAsType(source, R.id.use_cash_tv, "field 'useCashTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponOrderRecyclerdapter.ViewHolder target = this.target;
    // A repeated call throws here instead of writing nulls into a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCashVoucherMoney = null;
    target.itemCashVoucherCondition = null;
    target.itemCashVoucherClass = null;
    target.useCashTv = null;
    target.titleTv = null;
  }
}
