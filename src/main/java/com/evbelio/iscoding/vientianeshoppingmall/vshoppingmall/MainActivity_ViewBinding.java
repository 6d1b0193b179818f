/*
 * Links MainActivity's annotated fields to views in its layout and clears them again on unbind.
 * The constructor first lets the base binding handle inherited fields, then looks up each view by
 * id and assigns it. unbind reverses this in the opposite order, nulling this class's fields
 * before the base ones.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view serves as the root that each id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The base binding runs first, so the inherited fields are set before this class's fields.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view has another type. A bad layout therefore fails here instead of later on a null field.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'radioButtonHome'", RadioButton.class);
    target.btn_classification = Utils.findRequiredViewAsType(source, R.id.btn_classification, "field 'btn_classification'", RadioButton.class);
    target.btn_shopping_car = Utils.findRequiredViewAsType(source, R.id.btn_shopping_car, "field 'btn_shopping_car'", RadioButton.class);
    target.btn_mine = Utils.findRequiredViewAsType(source, R.id.btn_mine, "field 'btn_mine'", RadioButton.class);
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", Button.class);
    target.main_frameLayout = Utils.findRequiredViewAsType(source, R.id.main_frameLayout, "field 'main_frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioButtonHome = null;
    target.btn_classification = null;
    target.btn_shopping_car = null;
    target.btn_mine = null;
    target.btn_switch = null;
    target.main_frameLayout = null;

    // The parent clears its own fields after this class has released its own.
    super.unbind();
  }
}
