/*
 * Binds UpdatePwdActivity's view fields and click handler to views found under a root view, and
 * undoes this in unbind. The constructor looks up each required view by id, assigns the fields,
 * and wraps clicks on the get-code view and the save view in debouncing listeners that call
 * onViewClicked. unbind clears the target's fields, removes both listeners, then lets the base
 * binding clean up.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class UpdatePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private UpdatePwdActivity target;

  /**
   * Holds a clicked view only so that unbind can remove its listener.
   */
  private View view2131297918;

  private View view2131297534;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.updatePwdPhoneTv = Utils.findRequiredViewAsType(source, R.id.update_pwd_phone_tv, "field 'updatePwdPhoneTv'", TextView.class);
    target.updatePwdCodeEdit = Utils.findRequiredViewAsType(source, R.id.update_pwd_code_edit, "field 'updatePwdCodeEdit'", EditText.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.update_pwd_verification_code, "field 'updatePwdVerificationCode' and method 'onViewClicked'");
    target.updatePwdVerificationCode = Utils.castView(view, R.id.update_pwd_verification_code, "field 'updatePwdVerificationCode'", TextView.class);
    view2131297918 = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one quick double
    // tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xinConfirmPwdEdit = Utils.findRequiredViewAsType(source, R.id.xin_confirm_pwd_edit, "field 'xinConfirmPwdEdit'", EditText.class);
    target.againXinPwdEdit = Utils.findRequiredViewAsType(source, R.id.again_xin_pwd_edit, "field 'againXinPwdEdit'", EditText.class);
    // The save view is looked up only for its click; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatePwdPhoneTv = null;
    target.updatePwdCodeEdit = null;
    target.updatePwdVerificationCode = null;
    target.xinConfirmPwdEdit = null;
    target.againXinPwdEdit = null;

    view2131297918.setOnClickListener(null);
    view2131297918 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;

    super.unbind();
  }
}
