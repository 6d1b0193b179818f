/*
 * Connects the refund order details screen's views to its activity. The constructor looks up
 * fifteen TextViews by resource id under a root view and stores each one in a field of the
 * activity. It also routes debounced clicks on one more view to the activity's onViewClicked. The
 * superclass binds its own views first. Calling unbind clears every reference and is allowed only
 * once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class RefundOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so it tells whether the bindings are still live.
   */
  private RefundOrderDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View tkDetailsPhoneKfLineView;

  @UiThread
  public RefundOrderDetailsActivity_ViewBinding(RefundOrderDetailsActivity target) {
    // Searches the window's decor view, so every lookup below fails unless the layout holding
    // these ids is already in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOrderDetailsActivity_ViewBinding(final RefundOrderDetailsActivity target,
      View source) {
    // Base class fields are bound before this class's fields. Unbind reverses that order and calls
    // the superclass last.
    super(target, source);

    this.target = target;

    // Throws if the id is not found or the view is not a TextView. The quoted field name only
    // appears in that error message.
    target.tkDetailsStuTv = Utils.findRequiredViewAsType(source, R.id.tk_details_stu_tv, "field 'tkDetailsStuTv'", TextView.class);
    target.tkDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.tk_details_time_tv, "field 'tkDetailsTimeTv'", TextView.class);
    target.tkDetailsTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.tk_details_total_price_tv, "field 'tkDetailsTotalPriceTv'", TextView.class);
    target.tkDetailsMethodTv = Utils.findRequiredViewAsType(source, R.id.tk_details_method_tv, "field 'tkDetailsMethodTv'", TextView.class);
    target.tkDetailsPttkTimeTv = Utils.findRequiredViewAsType(source, R.id.tk_details_pttk_time_tv, "field 'tkDetailsPttkTimeTv'", TextView.class);
    target.tkDetailsTkfinishTimeTv = Utils.findRequiredViewAsType(source, R.id.tk_details_tkfinish_time_tv, "field 'tkDetailsTkfinishTimeTv'", TextView.class);
    target.tkDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.tk_details_title_tv, "field 'tkDetailsTitleTv'", TextView.class);
    target.tkDetailsTcTypeTv = Utils.findRequiredViewAsType(source, R.id.tk_details_tc_type_tv, "field 'tkDetailsTcTypeTv'", TextView.class);
    target.tkDetailsCxTimeTv = Utils.findRequiredViewAsType(source, R.id.tk_details_cx_time_tv, "field 'tkDetailsCxTimeTv'", TextView.class);
    target.tkDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.tk_details_price_tv, "field 'tkDetailsPriceTv'", TextView.class);
    target.tkDetailsOrderMoneyTv = Utils.findRequiredViewAsType(source, R.id.tk_details_order_money_tv, "field 'tkDetailsOrderMoneyTv'", TextView.class);
    target.tkDetailsTkMoneyTv = Utils.findRequiredViewAsType(source, R.id.tk_details_tk_money_tv, "field 'tkDetailsTkMoneyTv'", TextView.class);
    target.tkDetailsTkTimeTv = Utils.findRequiredViewAsType(source, R.id.tk_details_tk_time_tv, "field 'tkDetailsTkTimeTv'", TextView.class);
    target.tkDetailsOrderNumTv = Utils.findRequiredViewAsType(source, R.id.tk_details_order_num_tv, "field 'tkDetailsOrderNumTv'", TextView.class);
    target.tkDetailsRemarkTv = Utils.findRequiredViewAsType(source, R.id.tk_details_remark_tv, "field 'tkDetailsRemarkTv'", TextView.class);
    // Only a plain View reference is needed here, since nothing but a click listener is attached.
    // The description string names the handler in the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.tk_details_phone_kf_line, "method 'onViewClicked'");
    tkDetailsPhoneKfLineView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RefundOrderDetailsActivity target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tkDetailsStuTv = null;
    target.tkDetailsTimeTv = null;
    target.tkDetailsTotalPriceTv = null;
    target.tkDetailsMethodTv = null;
    target.tkDetailsPttkTimeTv = null;
    target.tkDetailsTkfinishTimeTv = null;
    target.tkDetailsTitleTv = null;
    target.tkDetailsTcTypeTv = null;
    target.tkDetailsCxTimeTv = null;
    target.tkDetailsPriceTv = null;
    target.tkDetailsOrderMoneyTv = null;
    target.tkDetailsTkMoneyTv = null;
    target.tkDetailsTkTimeTv = null;
    target.tkDetailsOrderNumTv = null;
    target.tkDetailsRemarkTv = null;

    // Removes the listener so the view no longer holds the anonymous class, which references the
    // activity.
    tkDetailsPhoneKfLineView.setOnClickListener(null);
    tkDetailsPhoneKfLineView = null;

    // Runs after this class's fields are cleared.
    super.unbind();
  }
}
