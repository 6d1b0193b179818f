/*
 * Connects the five text views of UnUseCouponAdapter.ViewHolder to the ids of the coupon row
 * layout and drops them on unbind. ButterKnife.bind finds this class under the holder's binary
 * name plus "_ViewBinding", so renaming the nested class needs a matching rename here.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class UnUseCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnUseCouponAdapter.ViewHolder target;

  @UiThread
  public UnUseCouponAdapter$ViewHolder_ViewBinding(UnUseCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must be present in source with a TextView there; otherwise the lookup throws and
    // the holder is never built.
    target.itemCashVoucherMoney = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_money, "field 'itemCashVoucherMoney'", TextView.class);
    target.itemCashVoucherCondition = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_condition, "field 'itemCashVoucherCondition'", TextView.class);
    target.itemCashVoucherClass = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_class, "field 'itemCashVoucherClass'", TextView.class);
    target.useCashTv = Utils.findRequiredViewAsType(source, R.id.use_cash_tv, "field 'useCashTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnUseCouponAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCashVoucherMoney = null;
    target.itemCashVoucherCondition = null;
    target.itemCashVoucherClass = null;
    target.useCashTv = null;
    target.titleTv = null;
  }
}
