/*
 * Fills the title and content TextViews of a GoodDRefundabledapter.ViewHolder from its row view,
 * and clears both on unbind. Each lookup throws if its id is missing or is not a TextView. A
 * second unbind throws because target is already null.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class GoodDRefundabledapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodDRefundabledapter.ViewHolder target;

  @UiThread
  public GoodDRefundabledapter$ViewHolder_ViewBinding(GoodDRefundabledapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_item_refundable_tittle = Utils.findRequiredViewAsType(source, R.id.tv_item_refundable_tittle, "field 'tv_item_refundable_tittle'", TextView.class);
    target.tv_item_refundable_content = Utils.findRequiredViewAsType(source, R.id.tv_item_refundable_content, "field 'tv_item_refundable_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDRefundabledapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call fails at the null check instead of
    // touching the holder again.
    this.target = null;

    target.tv_item_refundable_tittle = null;
    target.tv_item_refundable_content = null;
  }
}
