/*
 * Binds the cash-coupon order screen's views onto fields of UseCashOrderActivity and routes clicks
 * on the no-need button to the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view as the lookup root and passes it to the two-argument constructor. That
 * constructor first lets BaseActivity_ViewBinding bind its own views, then binds this screen's
 * views. unbind reverses all of it and may run only once, because a second call finds target
 * already null and throws IllegalStateException.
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

public class UseCashOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind runs; null afterwards marks this binding as cleared.
   */
  private UseCashOrderActivity target;

  /**
   * Kept separately so unbind can detach the click listener even after the activity's btnNoNeed
   * field has been set to null.
   */
  private View btnNoNeedView;

  @UiThread
  public UseCashOrderActivity_ViewBinding(UseCashOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCashOrderActivity_ViewBinding(final UseCashOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id or the view has another type,
    // and the quoted field name goes into the message, so a layout change fails here, not on first
    // use.
    target.coupon_order = Utils.findRequiredViewAsType(source, R.id.recy_coupon_order, "field 'coupon_order'", RecyclerView.class);
    target.coupon_order_un = Utils.findRequiredViewAsType(source, R.id.recy_coupon_order_un, "field 'coupon_order_un'", RecyclerView.class);
    // The view is fetched once as a plain View because it serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_no_need, "field 'btnNoNeed' and method 'onViewClicked'");
    target.btnNoNeed = Utils.castView(view, R.id.btn_no_need, "field 'btnNoNeed'", Button.class);
    btnNoNeedView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.layout_no_use = Utils.findRequiredViewAsType(source, R.id.llyout_no_use, "field 'layout_no_use'", LinearLayout.class);
    target.layout_all_view = Utils.findRequiredViewAsType(source, R.id.rlayout_all_view, "field 'layout_all_view'", AutoRelativeLayout.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UseCashOrderActivity target = this.target;
    // target is cleared on the next line, so any later call to unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_order = null;
    target.coupon_order_un = null;
    target.btnNoNeed = null;
    target.layout_no_use = null;
    target.layout_all_view = null;
    target.layout_no_data = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // activity reachable.
    btnNoNeedView.setOnClickListener(null);
    btnNoNeedView = null;

    // The base binding clears its own fields last, after this class has cleared its own.
    super.unbind();
  }
}
