/*
 * Binds SetActivity's four view fields and sends clicks on eight views to its onViewClicked, and
 * unbind undoes all of it. The constructor looks up each view by id in the source view and casts
 * it where a field needs a concrete type. It keeps each clickable view in its own field so unbind
 * can later remove that view's listener. The base binding class is set up before this class's own
 * lookups and unbound after them.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while the views are bound; unbind sets it to null and uses that to refuse a second
   * call.
   */
  private SetActivity target;

  /**
   * Each of these eight fields holds one clickable view so that unbind can clear its listener.
   */
  private View view7f0901b4;

  private View view7f090331;

  private View view7f09004a;

  private View view7f090168;

  private View view7f090252;

  private View view7f090315;

  private View view7f090343;

  private View view7f090304;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Binds against the activity's decor view, so ids anywhere in the window's view hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    // The parent's bindings are made before this class looks up its own views.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is looked up, stored in its field and then given a
    // listener.
    View view;
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    // findRequiredView fails when the id is not found; the description text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.exit_login_btn, "field 'exitLoginBtn' and method 'onViewClicked'");
    // castView checks that the found view is a Button before assigning it to the field.
    target.exitLoginBtn = Utils.castView(view, R.id.exit_login_btn, "field 'exitLoginBtn'", Button.class);
    view7f0901b4 = view;
    // Each listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setXinEditionTv = Utils.findRequiredViewAsType(source, R.id.set_xin_edition_tv, "field 'setXinEditionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreed_condition, "field 'agreed_condition' and method 'onViewClicked'");
    target.agreed_condition = Utils.castView(view, R.id.agreed_condition, "field 'agreed_condition'", AutoLinearLayout.class);
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows with no field are looked up only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.cache_line, "method 'onViewClicked'");
    view7f09004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_line, "method 'onViewClicked'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_set_line, "method 'onViewClicked'");
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_line, "method 'onViewClicked'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_line, "method 'onViewClicked'");
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_us_line, "method 'onViewClicked'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Because the first call cleared target, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's bound fields so they no longer point at views after unbinding.
    target.cacheTv = null;
    target.exitLoginBtn = null;
    target.setXinEditionTv = null;
    target.agreed_condition = null;

    // Each listener is removed before its view reference is dropped, so those views stop calling
    // into the activity.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f09004a.setOnClickListener(null);
    view7f09004a = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f090343.setOnClickListener(null);
    view7f090343 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;

    // The parent's bindings are cleared last, in reverse of the order the constructor used.
    super.unbind();
  }
}
