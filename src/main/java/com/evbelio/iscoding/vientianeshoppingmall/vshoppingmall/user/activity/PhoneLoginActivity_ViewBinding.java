/*
 * Connects PhoneLoginActivity to its layout. It looks up the two text boxes and the get-code view
 * into the activity's fields, and gives five views a debounced click listener that calls
 * onViewClicked with the clicked view. unbind undoes both, and the parent binding is set up first
 * and cleared last.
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

public class PhoneLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneLoginActivity target;

  private View view2131297129;

  private View view2131297382;

  private View view2131296277;

  private View view2131297381;

  private View view2131297384;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is not found under source.
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditText.class);
    target.phoneRegCodeEdit = Utils.findRequiredViewAsType(source, R.id.phone_reg_code_edit, "field 'phoneRegCodeEdit'", EditText.class);
    // The get-code view is both a field and a click target, so it is found once, cast for the
    // field and kept in view2131297382 for the listener.
    view = Utils.findRequiredView(source, R.id.phone_login_get_code, "field 'phoneLoginGetCode' and method 'onViewClicked'");
    target.phoneLoginGetCode = Utils.castView(view, R.id.phone_login_get_code, "field 'phoneLoginGetCode'", TextView.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_close_icon, "method 'onViewClicked'");
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_login_tv, "method 'onViewClicked'");
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login_btn, "method 'onViewClicked'");
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_reg_tv, "method 'onViewClicked'");
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginUsername = null;
    target.phoneRegCodeEdit = null;
    target.phoneLoginGetCode = null;

    // Listeners are removed from each kept view and the references dropped, so the views no longer
    // call back into the released activity.
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;

    // The parent binding is cleared only after this class's own fields.
    super.unbind();
  }
}
