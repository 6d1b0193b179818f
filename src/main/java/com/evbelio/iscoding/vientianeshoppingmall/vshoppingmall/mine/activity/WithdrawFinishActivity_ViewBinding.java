/*
 * Binds WithdrawFinishActivity's date text field and its two click targets under a root view, and
 * reverses this in unbind. The finish button and the close icon both get debouncing listeners that
 * call the same onViewClicked, which tells them apart by view id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class WithdrawFinishActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a second call finds it null and throws.
   */
  private WithdrawFinishActivity target;

  private View view2131297946;

  private View view2131297945;

  @UiThread
  public WithdrawFinishActivity_ViewBinding(WithdrawFinishActivity target) {
    // Taking the decor view as the root covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawFinishActivity_ViewBinding(final WithdrawFinishActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.withdrawFinishTimeTv = Utils.findRequiredViewAsType(source, R.id.withdraw_finish_time_tv, "field 'withdrawFinishTimeTv'", TextView.class);
    // Required lookups throw if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.withdraw_finish_btn, "method 'onViewClicked'");
    view2131297946 = view;
    // Debouncing means a quick double tap on finish does not open the bill screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_close_icon, "method 'onViewClicked'");
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before the listeners are removed; the base class then releases its own
    // bindings.
    target.withdrawFinishTimeTv = null;

    view2131297946.setOnClickListener(null);
    view2131297946 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;

    super.unbind();
  }
}
