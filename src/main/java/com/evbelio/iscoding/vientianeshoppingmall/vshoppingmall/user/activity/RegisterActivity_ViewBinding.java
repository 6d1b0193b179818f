/*
 * Connects RegisterActivity's fields and click handler to the views under a given root, in the
 * ButterKnife binding pattern. The constructor finds each required view by id and stores the typed
 * ones in the activity's fields. It gives the get-code view, the close icon and the register
 * button a DebouncingOnClickListener that forwards to onViewClicked. It keeps those three views so
 * that unbind can detach their listeners. unbind clears all of this once and then calls the
 * parent's unbind.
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

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View regGetCodeTvView;

  private View loginCloseIconView;

  private View regBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be in place
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.regPhoneEdit = Utils.findRequiredViewAsType(source, R.id.reg_phone_edit, "field 'regPhoneEdit'", EditText.class);
    target.regCodeEdit = Utils.findRequiredViewAsType(source, R.id.reg_code_edit, "field 'regCodeEdit'", EditText.class);
    // The get-code view is both a field and a click target, so it is found once as a plain View,
    // kept for its listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.reg_get_code_tv, "field 'regGetCodeTv' and method 'onViewClicked'");
    target.regGetCodeTv = Utils.castView(view, R.id.reg_get_code_tv, "field 'regGetCodeTv'", TextView.class);
    regGetCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regInviteCodeEdit = Utils.findRequiredViewAsType(source, R.id.reg_invite_code_edit, "field 'regInviteCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_close_icon, "method 'onViewClicked'");
    loginCloseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_btn, "method 'onViewClicked'");
    regBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is set to null just below, so a second call to unbind throws at this line instead of
    // clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regPhoneEdit = null;
    target.regCodeEdit = null;
    target.regGetCodeTv = null;
    target.regInviteCodeEdit = null;

    // Removes each listener so that the views no longer hold a reference to the activity after
    // unbinding.
    regGetCodeTvView.setOnClickListener(null);
    regGetCodeTvView = null;
    loginCloseIconView.setOnClickListener(null);
    loginCloseIconView = null;
    regBtnView.setOnClickListener(null);
    regBtnView = null;

    super.unbind();
  }
}
