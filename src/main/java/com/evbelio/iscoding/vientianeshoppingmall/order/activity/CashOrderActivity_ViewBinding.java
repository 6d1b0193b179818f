/*
 * Binds CashOrderActivity's views from a root view into its fields and wires the "no need" button
 * to onViewClicked, then undoes all of it in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup is required: a missing id or wrong view
 * type makes ButterKnife throw while binding. unbind clears the stored target first, so a second
 * call fails fast instead of clearing twice.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class CashOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CashOrderActivity target;

  private View btnNoNeedView;

  @UiThread
  public CashOrderActivity_ViewBinding(CashOrderActivity target) {
    // The decor view is the top of the activity's view tree, so every id in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOrderActivity_ViewBinding(final CashOrderActivity target, View source) {
    // The base binding runs first, so fields the base activity declares are bound before this
    // screen's own fields.
    super(target, source);

    this.target = target;

    target.recy_coupon_order = Utils.findRequiredViewAsType(source, R.id.recy_coupon_order, "field 'recy_coupon_order'", RecyclerView.class);
    target.recy_coupon_order_un = Utils.findRequiredViewAsType(source, R.id.recy_coupon_order_un, "field 'recy_coupon_order_un'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_no_need, "field 'btnNoNeed' and method 'onViewClicked'");
    target.btnNoNeed = Utils.castView(view, R.id.btn_no_need, "field 'btnNoNeed'", Button.class);
    // The button view is kept separately so unbind can still remove its listener after the
    // target's fields are nulled.
    btnNoNeedView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llyout_no_use = Utils.findRequiredViewAsType(source, R.id.llyout_no_use, "field 'llyout_no_use'", LinearLayout.class);
    target.rlayout_all_view = Utils.findRequiredViewAsType(source, R.id.rlayout_all_view, "field 'rlayout_all_view'", AutoRelativeLayout.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashOrderActivity target = this.target;
    // Guards against unbinding twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_coupon_order = null;
    target.recy_coupon_order_un = null;
    target.btnNoNeed = null;
    target.llyout_no_use = null;
    target.rlayout_all_view = null;
    target.layout_no_data = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    btnNoNeedView.setOnClickListener(null);
    btnNoNeedView = null;

    super.unbind();
  }
}
