/*
 * Connects the text fields and the two clickable views of SojournOrderDetailsActivity to the views
 * in its layout. The constructor looks up each view by id under the root, assigns the TextViews to
 * the activity's fields, and attaches debouncing click listeners that forward to the activity's
 * single onViewClicked(View). The two clicked views are also kept in this object so unbind can
 * remove their listeners. unbind may run only once: it nulls the activity's fields, detaches both
 * listeners and then lets the base class release its own bindings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class SojournOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SojournOrderDetailsActivity target;

  /**
   * Held so unbind can clear the listener it was given; the same view is also stored in the
   * activity's dname field.
   */
  private View lvjuDnameView;

  /**
   * Held for the same reason; this view has a click listener but no matching field on the
   * activity.
   */
  private View lvjuGoInfoView;

  @UiThread
  public SojournOrderDetailsActivity_ViewBinding(SojournOrderDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SojournOrderDetailsActivity_ViewBinding(final SojournOrderDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Reused for the two views that need both a lookup and a listener.
    View view;
    target.lvjuOrderDetailsStuTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_stu_tv, "field 'lvjuOrderDetailsStuTv'", TextView.class);
    // findRequiredView throws if the id is absent; the message names both the field and the
    // method, so a failure reports every binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.lvju_order_details_dname_tv, "field 'lvjuOrderDetailsDnameTv' and method 'onViewClicked'");
    // castView checks that the view is a TextView before storing it in the field.
    target.lvjuOrderDetailsDnameTv = Utils.castView(view, R.id.lvju_order_details_dname_tv, "field 'lvjuOrderDetailsDnameTv'", TextView.class);
    lvjuDnameView = view;
    // Both listeners call the same onViewClicked, so the activity has to tell the clicks apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvjuOrderDetailsTcTypeTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_tc_type_tv, "field 'lvjuOrderDetailsTcTypeTv'", TextView.class);
    target.lvjuOrderDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_time_tv, "field 'lvjuOrderDetailsTimeTv'", TextView.class);
    target.lvjuOrderDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_price_tv, "field 'lvjuOrderDetailsPriceTv'", TextView.class);
    target.lvjuOrderDetailsTruenameTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_truename_tv, "field 'lvjuOrderDetailsTruenameTv'", TextView.class);
    target.lvjuOrderDetailsCardnumTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_cardnum_tv, "field 'lvjuOrderDetailsCardnumTv'", TextView.class);
    target.lvjuOrderDetailsPhoneTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_phone_tv, "field 'lvjuOrderDetailsPhoneTv'", TextView.class);
    target.lvjuOrderDetailsLxnameTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_lxname_tv, "field 'lvjuOrderDetailsLxnameTv'", TextView.class);
    target.lvjuOrderDetailsLxcardnumTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_lxcardnum_tv, "field 'lvjuOrderDetailsLxcardnumTv'", TextView.class);
    target.lvjuOrderDetailsLxphoneTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_lxphone_tv, "field 'lvjuOrderDetailsLxphoneTv'", TextView.class);
    target.lvjuOrderDetailsNumTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_num_tv, "field 'lvjuOrderDetailsNumTv'", TextView.class);
    target.lvjuOrderDetailsXdTimeTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_xd_time_tv, "field 'lvjuOrderDetailsXdTimeTv'", TextView.class);
    target.lvjuOrderDetailsPaymodeTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_paymode_tv, "field 'lvjuOrderDetailsPaymodeTv'", TextView.class);
    target.lvjuOrderDetailsAllpriceTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_allprice_tv, "field 'lvjuOrderDetailsAllpriceTv'", TextView.class);
    target.lvjuOrderDetailsPointTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_point_tv, "field 'lvjuOrderDetailsPointTv'", TextView.class);
    target.lvjuOrderDetailsCouponTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_coupon_tv, "field 'lvjuOrderDetailsCouponTv'", TextView.class);
    target.lvjuOrderDetailsSjPriceTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_sj_price_tv, "field 'lvjuOrderDetailsSjPriceTv'", TextView.class);
    target.lvjuOrderDetailsGetPointTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_get_point_tv, "field 'lvjuOrderDetailsGetPointTv'", TextView.class);
    target.delOrderTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_del_tv, "field 'delOrderTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.lvju_order_details_pay_money_tv, "field 'payMoneyTv'", TextView.class);
    // Looked up only for its click handler, which is why the message mentions just the method.
    view = Utils.findRequiredView(source, R.id.lvju_go_info, "method 'onViewClicked'");
    lvjuGoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SojournOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views so they can be released with
    // the layout.
    target.lvjuOrderDetailsStuTv = null;
    target.lvjuOrderDetailsDnameTv = null;
    target.lvjuOrderDetailsTcTypeTv = null;
    target.lvjuOrderDetailsTimeTv = null;
    target.lvjuOrderDetailsPriceTv = null;
    target.lvjuOrderDetailsTruenameTv = null;
    target.lvjuOrderDetailsCardnumTv = null;
    target.lvjuOrderDetailsPhoneTv = null;
    target.lvjuOrderDetailsLxnameTv = null;
    target.lvjuOrderDetailsLxcardnumTv = null;
    target.lvjuOrderDetailsLxphoneTv = null;
    target.lvjuOrderDetailsNumTv = null;
    target.lvjuOrderDetailsXdTimeTv = null;
    target.lvjuOrderDetailsPaymodeTv = null;
    target.lvjuOrderDetailsAllpriceTv = null;
    target.lvjuOrderDetailsPointTv = null;
    target.lvjuOrderDetailsCouponTv = null;
    target.lvjuOrderDetailsSjPriceTv = null;
    target.lvjuOrderDetailsGetPointTv = null;
    target.delOrderTv = null;
    target.payMoneyTv = null;

    // Listeners are removed before the stored references are dropped; once lvjuDnameView is null,
    // its listener could no longer be detached.
    lvjuDnameView.setOnClickListener(null);
    lvjuDnameView = null;
    lvjuGoInfoView.setOnClickListener(null);
    lvjuGoInfoView = null;

    // The base class unbinds last, after this class's own bindings are gone.
    super.unbind();
  }
}
