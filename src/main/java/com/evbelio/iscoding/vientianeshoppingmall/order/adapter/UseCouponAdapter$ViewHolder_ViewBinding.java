/*
 * Binds the coupon row's views onto a UseCouponAdapter.ViewHolder and later clears them. The
 * constructor looks up each view in the inflated row by resource id and stores it in the matching
 * holder field. unbind() then nulls those fields, and it can succeed only once per binding.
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

public class UseCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UseCouponAdapter.ViewHolder target;

  @UiThread
  public UseCouponAdapter$ViewHolder_ViewBinding(UseCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the row layout or the view is
    // not of the requested class. The quoted field name is used in that error message.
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
    // The target is copied into a local first so the field can be cleared before the holder's
    // fields are nulled.
    UseCouponAdapter.ViewHolder target = this.target;
    // A second call to unbind finds the target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.itemCashVoucherMoney = null;
    target.itemCashVoucherCondition = null;
    target.itemCashVoucherClass = null;
    target.useCashTv = null;
    target.titleTv = null;
    target.checkImage = null;
  }
}
