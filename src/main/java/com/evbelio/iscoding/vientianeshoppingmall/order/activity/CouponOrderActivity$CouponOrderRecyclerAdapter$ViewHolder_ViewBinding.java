/*
 * Binds the six views of one coupon row from the row's item view into the holder's fields, and
 * unbind sets them back to null. The constructor has to run first, and unbind can run only once
 * because the second call finds the target already cleared.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class CouponOrderActivity$CouponOrderRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private CouponOrderActivity.CouponOrderRecyclerAdapter.ViewHolder target;

  @UiThread
  public CouponOrderActivity$CouponOrderRecyclerAdapter$ViewHolder_ViewBinding(
      CouponOrderActivity.CouponOrderRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or if the view there is not the given
    // class. The quoted text names the field in that error message.
    target.itemCashVoucherMoney = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_money, "field 'itemCashVoucherMoney'", TextView.class);
    target.itemCashVoucherCondition = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_condition, "field 'itemCashVoucherCondition'", TextView.class);
    target.itemCashVoucherClass = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_class, "field 'itemCashVoucherClass'", TextView.class);
    target.useCashTv = Utils.findRequiredViewAsType(source, R.id.use_cash_tv, "field 'useCashTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponOrderActivity.CouponOrderRecyclerAdapter.ViewHolder target = this.target;
    // A second call finds the target already null, so it throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder no longer refers to any of its row views.
    target.itemCashVoucherMoney = null;
    target.itemCashVoucherCondition = null;
    target.itemCashVoucherClass = null;
    target.useCashTv = null;
    target.titleTv = null;
    target.checkImage = null;
  }
}
