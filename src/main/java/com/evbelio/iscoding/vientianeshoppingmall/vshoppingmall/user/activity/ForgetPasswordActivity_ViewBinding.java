/*
 * Binds the password-recovery activity's views. The constructor finds the required edit boxes and
 * the get-code view in the root, stores them in the activity's fields and attaches click listeners
 * to the get-code view, the close icon and the submit button, all forwarding to onViewClicked.
 * unbind reverses this once by nulling the fields, detaching each listener and then calling the
 * base unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class ForgetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPasswordActivity target;

  /**
   * These three fields keep each clickable view so unbind can remove its listener; the close icon
   * and submit button have no activity field.
   */
  private View view2131296670;

  private View view2131297129;

  private View view2131296667;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.forgetPwdPhoneEdit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_edit, "field 'forgetPwdPhoneEdit'", EditText.class);
    target.forgetPwdCodeEdit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code_edit, "field 'forgetPwdCodeEdit'", EditText.class);
    // The get-code view is both a field and a click target, so it is found untyped first and then
    // cast, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_code_tv, "field 'forgetPwdGetCodeTv' and method 'onViewClicked'");
    target.forgetPwdGetCodeTv = Utils.castView(view, R.id.forget_pwd_get_code_tv, "field 'forgetPwdGetCodeTv'", TextView.class);
    view2131296670 = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the main thread
    // re-enables clicking, which curbs double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPwdPasswordEdit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_password_edit, "field 'forgetPwdPasswordEdit'", EditText.class);
    target.forgetPwdPassConfirmEdit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pass_confirm_edit, "field 'forgetPwdPassConfirmEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_close_icon, "method 'onViewClicked'");
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_btn, "method 'onViewClicked'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPwdPhoneEdit = null;
    target.forgetPwdCodeEdit = null;
    target.forgetPwdGetCodeTv = null;
    target.forgetPwdPasswordEdit = null;
    target.forgetPwdPassConfirmEdit = null;

    // Listeners are removed before the references are dropped so the views stop forwarding clicks
    // to the unbound activity.
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;

    super.unbind();
  }
}
