/*
 * Fills CouponOrderActivity's six layout fields from its window and sends clicks on the no-need
 * button to onViewClicked; unbind later reverses all of this. The superclass binds first and
 * unbinds last, after this class has cleared its own fields and removed the listener. As in the
 * other bindings, unbind can run only once.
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

public class CouponOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponOrderActivity target;

  /**
   * This reference is kept so that unbind can remove the click listener set on the button.
   */
  private View view2131296418;

  @UiThread
  public CouponOrderActivity_ViewBinding(CouponOrderActivity target) {
    // The one-argument form searches the window's decor view, so it needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponOrderActivity_ViewBinding(final CouponOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recy_coupon_order = Utils.findRequiredViewAsType(source, R.id.recy_coupon_order, "field 'recy_coupon_order'", RecyclerView.class);
    target.recy_coupon_order_un = Utils.findRequiredViewAsType(source, R.id.recy_coupon_order_un, "field 'recy_coupon_order_un'", RecyclerView.class);
    View view;
    // The view is found as a plain View first, so one reference serves both the typed field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_no_need, "field 'btnNoNeed' and method 'onViewClicked'");
    target.btnNoNeed = Utils.castView(view, R.id.btn_no_need, "field 'btnNoNeed'", Button.class);
    view2131296418 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the one
    // already handled. A quick double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layout_no_use = Utils.findRequiredViewAsType(source, R.id.llyout_no_use, "field 'layout_no_use'", LinearLayout.class);
    target.layout_all_view = Utils.findRequiredViewAsType(source, R.id.rlayout_all_view, "field 'layout_all_view'", AutoRelativeLayout.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponOrderActivity target = this.target;
    // A repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_coupon_order = null;
    target.recy_coupon_order_un = null;
    target.btnNoNeed = null;
    target.layout_no_use = null;
    target.layout_all_view = null;
    target.layout_no_data = null;

    // Removing the listener stops a later click from calling onViewClicked on an activity whose
    // fields are now null.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;

    // The superclass unbinds last, after this class has released everything of its own.
    super.unbind();
  }
}
