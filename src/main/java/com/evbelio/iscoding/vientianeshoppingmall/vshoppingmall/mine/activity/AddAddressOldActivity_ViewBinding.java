/*
 * Connects AddAddressOldActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's matching field. It also routes clicks on the region row, the
 * title bar action and the save button to onViewClicked. unbind reverses this, clearing the fields
 * and listeners so the views no longer hold the activity.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class AddAddressOldActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAddressOldActivity target;

  private View view2131296322;

  private View view2131297534;

  private View view2131296323;

  @UiThread
  public AddAddressOldActivity_ViewBinding(AddAddressOldActivity target) {
    // Binds against the activity's decor view, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressOldActivity_ViewBinding(final AddAddressOldActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.name = Utils.findRequiredViewAsType(source, R.id.add_address_name_edit, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.add_address_phone_edit, "field 'phone'", EditText.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.add_address_details_edit, "field 'detailAddress'", EditText.class);
    target.provinceTv = Utils.findRequiredViewAsType(source, R.id.add_address_province_tv, "field 'provinceTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.add_address_city_tv, "field 'cityTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.add_address_area_tv, "field 'areaTv'", TextView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.add_address_toggleBtn, "field 'toggleButton'", ToggleButton.class);
    // Each clickable view is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.add_address_region_line, "method 'onViewClicked'");
    view2131296322 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap reaches onViewClicked only
    // once.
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
    view = Utils.findRequiredView(source, R.id.add_address_save_btn, "method 'onViewClicked'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressOldActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.detailAddress = null;
    target.provinceTv = null;
    target.cityTv = null;
    target.areaTv = null;
    target.toggleButton = null;

    // Removing the listeners ends the views' references to target held by the anonymous listener
    // classes.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;

    // The base class bindings are cleared last.
    super.unbind();
  }
}
