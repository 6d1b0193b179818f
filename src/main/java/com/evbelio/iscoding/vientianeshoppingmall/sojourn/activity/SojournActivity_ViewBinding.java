/*
 * Fills SojournActivity's five bound fields from the layout at construction and clears them in
 * unbind. No click listeners are set here; the activity's initData attaches the listeners for
 * btn_switch and radioGroup itself.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class SojournActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SojournActivity target;

  @UiThread
  public SojournActivity_ViewBinding(SojournActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SojournActivity_ViewBinding(SojournActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view type differs, so after construction all
    // five fields hold views.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonHome = Utils.findRequiredViewAsType(source, R.id.btn_lhome, "field 'radioButtonHome'", RadioButton.class);
    target.btn_base = Utils.findRequiredViewAsType(source, R.id.btn_base, "field 'btn_base'", RadioButton.class);
    target.btn_mine = Utils.findRequiredViewAsType(source, R.id.btn_mine, "field 'btn_mine'", RadioButton.class);
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", Button.class);
  }

  @Override
  public void unbind() {
    SojournActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioButtonHome = null;
    target.btn_base = null;
    target.btn_mine = null;
    target.btn_switch = null;

    super.unbind();
  }
}
