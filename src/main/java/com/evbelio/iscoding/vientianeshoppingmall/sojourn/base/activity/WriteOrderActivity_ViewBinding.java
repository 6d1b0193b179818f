/*
 * Binds WriteOrderActivity's view fields by id and attaches debouncing click listeners to four
 * views, each of which forwards to target.onViewClicked(View). The use_cash view acts as both a
 * field and a click source, while order_detailed_line, choice_travel_person_tv and
 * write_order_yd_line are bound only for clicks. The four click views are kept in fields so unbind
 * can detach their listeners, and like the fields, they can be released only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class WriteOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WriteOrderActivity target;

  /**
   * Kept only so unbind can remove the listener set on each view; none of them is exposed to the
   * activity.
   */
  private View useCashClickView;
  private View orderDetailedLineView;
  private View choiceTravelPersonView;
  private View writeOrderYdLineView;

  @UiThread
  public WriteOrderActivity_ViewBinding(WriteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteOrderActivity_ViewBinding(final WriteOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused as a temporary for each view that gets a click listener.
    View view;
    target.writeOrderBaseNameTv = Utils.findRequiredViewAsType(source, R.id.write_order_base_name_tv, "field 'writeOrderBaseNameTv'", TextView.class);
    target.writeOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.write_order_time_tv, "field 'writeOrderTimeTv'", TextView.class);
    target.writeOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.write_order_type_tv, "field 'writeOrderTypeTv'", TextView.class);
    target.writeOrderNumTv = Utils.findRequiredViewAsType(source, R.id.write_order_num_tv, "field 'writeOrderNumTv'", TextView.class);
    target.writeOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.write_order_price_tv, "field 'writeOrderPriceTv'", TextView.class);
    target.writeOrderPhomeTogglebtn = Utils.findRequiredViewAsType(source, R.id.write_order_phome_togglebtn, "field 'writeOrderPhomeTogglebtn'", ToggleButton.class);
    target.writeOrderPhomeMoneyTv = Utils.findRequiredViewAsType(source, R.id.write_order_phome_money_tv, "field 'writeOrderPhomeMoneyTv'", TextView.class);
    target.travelPersonListView = Utils.findRequiredViewAsType(source, R.id.travel_person_listView, "field 'travelPersonListView'", ListViewForScrollView.class);
    target.writeOrderLxNameEdit = Utils.findRequiredViewAsType(source, R.id.write_order_lx_name_edit, "field 'writeOrderLxNameEdit'", EditText.class);
    target.writeOrderLxCardnumEdit = Utils.findRequiredViewAsType(source, R.id.write_order_lx_cardnum_edit, "field 'writeOrderLxCardnumEdit'", EditText.class);
    target.writeOrderLxPhoneEdit = Utils.findRequiredViewAsType(source, R.id.write_order_lx_phone_edit, "field 'writeOrderLxPhoneEdit'", EditText.class);
    target.write_order_lx_text_edit = Utils.findRequiredViewAsType(source, R.id.write_order_lx_text_edit, "field 'write_order_lx_text_edit'", EditText.class);
    target.addAddressCheckbox = Utils.findRequiredViewAsType(source, R.id.add_address_checkbox, "field 'addAddressCheckbox'", CheckBox.class);
    target.writeOrderDkPointTv = Utils.findRequiredViewAsType(source, R.id.write_order_dk_point_tv, "field 'writeOrderDkPointTv'", TextView.class);
    target.writeOrderRemarkTv = Utils.findRequiredViewAsType(source, R.id.write_order_remark_tv, "field 'writeOrderRemarkTv'", TextView.class);
    target.useCash = Utils.findRequiredViewAsType(source, R.id.useCash, "field 'useCash'", TextView.class);
    target.writeOrderAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.write_order_all_money_tv, "field 'writeOrderAllMoneyTv'", TextView.class);
    target.writeOrderMxIcon = Utils.findRequiredViewAsType(source, R.id.write_order_mx_icon, "field 'writeOrderMxIcon'", ImageView.class);
    target.writeOrderPayMoneyBtn = Utils.findRequiredViewAsType(source, R.id.write_order_pay_money_btn, "field 'writeOrderPayMoneyBtn'", Button.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.order_bottom_line, "field 'bottomLine'", AutoLinearLayout.class);
    // Found as a plain View and then cast, because the same view serves as both a field and a
    // click source. The description string names both uses so a failed lookup reports each of
    // them.
    view = Utils.findRequiredView(source, R.id.use_cash, "field 'use_cash' and method 'onViewClicked'");
    target.use_cash = Utils.castView(view, R.id.use_cash, "field 'use_cash'", AutoLinearLayout.class);
    useCashClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tv_choice_travel_person = Utils.findRequiredViewAsType(source, R.id.tv_choice_travel_person, "field 'tv_choice_travel_person'", TextView.class);
    // This view has no matching field; it is looked up only so a click listener can be attached.
    view = Utils.findRequiredView(source, R.id.order_detailed_line, "method 'onViewClicked'");
    orderDetailedLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_travel_person_tv, "method 'onViewClicked'");
    choiceTravelPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_order_yd_line, "method 'onViewClicked'");
    writeOrderYdLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteOrderActivity target = this.target;
    // Guards against a double unbind, the same way as in the other binding classes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writeOrderBaseNameTv = null;
    target.writeOrderTimeTv = null;
    target.writeOrderTypeTv = null;
    target.writeOrderNumTv = null;
    target.writeOrderPriceTv = null;
    target.writeOrderPhomeTogglebtn = null;
    target.writeOrderPhomeMoneyTv = null;
    target.travelPersonListView = null;
    target.writeOrderLxNameEdit = null;
    target.writeOrderLxCardnumEdit = null;
    target.writeOrderLxPhoneEdit = null;
    target.write_order_lx_text_edit = null;
    target.addAddressCheckbox = null;
    target.writeOrderDkPointTv = null;
    target.writeOrderRemarkTv = null;
    target.useCash = null;
    target.writeOrderAllMoneyTv = null;
    target.writeOrderMxIcon = null;
    target.writeOrderPayMoneyBtn = null;
    target.bottomLine = null;
    target.use_cash = null;
    target.tv_choice_travel_person = null;

    // Listeners are detached before the references are dropped, so later clicks no longer reach
    // the activity.
    useCashClickView.setOnClickListener(null);
    useCashClickView = null;
    orderDetailedLineView.setOnClickListener(null);
    orderDetailedLineView = null;
    choiceTravelPersonView.setOnClickListener(null);
    choiceTravelPersonView = null;
    writeOrderYdLineView.setOnClickListener(null);
    writeOrderYdLineView = null;

    // Superclass bindings are released after this class's own fields and listeners.
    super.unbind();
  }
}
