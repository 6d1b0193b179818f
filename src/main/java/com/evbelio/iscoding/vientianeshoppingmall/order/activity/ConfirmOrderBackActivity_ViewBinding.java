/*
 * Binds ConfirmOrderBackActivity's order list, pay-amount text and submit button from a root view,
 * and forwards submit clicks with the clicked view to onViewClicked. The layout must hold all
 * three ids with matching view types, or binding throws. unbind reverses the binding, and a second
 * call is rejected with IllegalStateException.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class ConfirmOrderBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmOrderBackActivity target;

  private View submitOrderView;

  @UiThread
  public ConfirmOrderBackActivity_ViewBinding(ConfirmOrderBackActivity target) {
    // Delegates to the two-argument constructor with the decor view, the root of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderBackActivity_ViewBinding(final ConfirmOrderBackActivity target, View source) {
    // Binding the base class first keeps the shared fields ready before these screen-specific
    // ones.
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_listView, "field 'listView'", ListView.class);
    target.confirmPayMoney = Utils.findRequiredViewAsType(source, R.id.confirm_pay_money, "field 'confirmPayMoney'", TextView.class);
    View view;
    // findRequiredView fails with a message naming the submitOrder field and the onViewClicked
    // method when submit_order is missing.
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submit_order, "field 'submitOrder'", Button.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, so it can tell which view fired.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.confirmPayMoney = null;
    target.submitOrder = null;

    // Clearing the listener breaks the link from the button back to the activity held by the
    // anonymous class.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;

    super.unbind();
  }
}
