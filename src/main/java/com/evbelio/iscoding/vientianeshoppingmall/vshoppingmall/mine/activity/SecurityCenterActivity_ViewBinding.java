/*
 * Binds SecurityCenterActivity's status text view and attaches listeners to the two rows that
 * forward clicks to onViewClicked. The row views are kept in fields so that unbind can remove the
 * listeners. unbind then drops those references along with the text view.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class SecurityCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SecurityCenterActivity target;

  /**
   * Kept so unbind can detach the listener from this row.
   */
  private View securityRealNameLineView;

  private View securityUpdatePwdLineView;

  @UiThread
  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.security_real_name_tv, "field 'realNameTv'", TextView.class);
    // The description names the method whose binding needs this view; a missing
    // security_real_name_line throws.
    view = Utils.findRequiredView(source, R.id.security_real_name_line, "method 'onViewClicked'");
    securityRealNameLineView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a fast double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second row, wired the same way; both rows share onViewClicked, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.security_update_pwd_line, "method 'onViewClicked'");
    securityUpdatePwdLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameTv = null;

    // Listeners are removed before the fields are cleared, so the rows no longer hold the activity
    // after unbind.
    securityRealNameLineView.setOnClickListener(null);
    securityRealNameLineView = null;
    securityUpdatePwdLineView.setOnClickListener(null);
    securityUpdatePwdLineView = null;

    super.unbind();
  }
}
