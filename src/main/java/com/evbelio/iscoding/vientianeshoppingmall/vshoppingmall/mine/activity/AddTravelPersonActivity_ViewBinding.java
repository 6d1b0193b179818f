/*
 * ButterKnife binding for AddTravelPersonActivity. The constructor finds the three EditTexts and
 * the CheckBox by id and stores them in the activity's fields. It also attaches debounced click
 * listeners to read_deal, the save button and save, and each listener forwards to onViewClicked.
 * The clicked views are kept in fields so that unbind can detach their listeners and release
 * everything.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class AddTravelPersonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddTravelPersonActivity target;

  private View view2131297469;

  private View view2131296330;

  private View view2131297534;

  @UiThread
  public AddTravelPersonActivity_ViewBinding(AddTravelPersonActivity target) {
    // With no explicit root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTravelPersonActivity_ViewBinding(final AddTravelPersonActivity target,
      View source) {
    // The base class binds BaseActivity's own views before this class binds the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    target.addTravelPersonNameEdit = Utils.findRequiredViewAsType(source, R.id.add_travel_person_name_edit, "field 'addTravelPersonNameEdit'", EditText.class);
    target.addTravelPersonCardnumEdit = Utils.findRequiredViewAsType(source, R.id.add_travel_person_cardnum_edit, "field 'addTravelPersonCardnumEdit'", EditText.class);
    target.addTravelPersonPhoneEdit = Utils.findRequiredViewAsType(source, R.id.add_travel_person_phone_edit, "field 'addTravelPersonPhoneEdit'", EditText.class);
    // read_deal is both a field and a click target, so it is found once as a View and then cast to
    // CheckBox.
    view = Utils.findRequiredView(source, R.id.read_deal, "field 'readDeal' and method 'onViewClicked'");
    target.readDeal = Utils.castView(view, R.id.read_deal, "field 'readDeal'", CheckBox.class);
    view2131297469 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_travel_person_save_btn, "method 'onViewClicked'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AddTravelPersonActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTravelPersonNameEdit = null;
    target.addTravelPersonCardnumEdit = null;
    target.addTravelPersonPhoneEdit = null;
    target.readDeal = null;

    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
