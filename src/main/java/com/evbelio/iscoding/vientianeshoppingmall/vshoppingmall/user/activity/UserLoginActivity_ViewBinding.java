/*
 * Binds UserLoginActivity's views. It fills three fields with the agreed_tv text view and the
 * phone and password edit texts, and routes clicks on six views to target.onViewClicked through
 * debouncing listeners. Each clickable view is kept in its own field so that unbind can detach its
 * listener later. unbind clears the fields, removes all six listeners and then runs the base
 * class's unbind; a second call throws.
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

public class UserLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserLoginActivity target;

  private View agreedTvView;

  private View regTvView;

  private View tvCodePhoneLoginView;

  private View forgetPasswordTvView;

  private View accountLoginBtnView;

  private View loginCloseIconsView;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    // Java runs the base constructor first, so any views the base binds are set before the lookups
    // below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the message names the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.agreed_tv, "field 'agreed_tv' and method 'onViewClicked'");
    target.agreed_tv = Utils.castView(view, R.id.agreed_tv, "field 'agreed_tv'", TextView.class);
    agreedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two edit texts are bound as fields only, with no click handling.
    target.loginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.account_login_phone_edit, "field 'loginPhoneEdit'", EditText.class);
    target.accountLoginPwdEdit = Utils.findRequiredViewAsType(source, R.id.account_login_pwd_edit, "field 'accountLoginPwdEdit'", EditText.class);
    // From here on, the views get listeners but no fields on the target; each view is kept only in
    // this binding.
    view = Utils.findRequiredView(source, R.id.reg_tv, "method 'onViewClicked'");
    regTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_phone_login, "method 'onViewClicked'");
    tvCodePhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'onViewClicked'");
    forgetPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_login_btn, "method 'onViewClicked'");
    accountLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_close_icons, "method 'onViewClicked'");
    loginCloseIconsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreed_tv = null;
    target.loginPhoneEdit = null;
    target.accountLoginPwdEdit = null;

    // Listeners are removed before the view fields are dropped, so the views no longer hold
    // references back to the target.
    agreedTvView.setOnClickListener(null);
    agreedTvView = null;
    regTvView.setOnClickListener(null);
    regTvView = null;
    tvCodePhoneLoginView.setOnClickListener(null);
    tvCodePhoneLoginView = null;
    forgetPasswordTvView.setOnClickListener(null);
    forgetPasswordTvView = null;
    accountLoginBtnView.setOnClickListener(null);
    accountLoginBtnView = null;
    loginCloseIconsView.setOnClickListener(null);
    loginCloseIconsView = null;

    // The base class is unbound last, after this class's own bindings are cleared.
    super.unbind();
  }
}
