/*
 * Binds DealingReturnGoodsDetailsActivity's annotated fields to their views and links the save
 * view's clicks to its onViewClicked. The constructors look up each view by id under a root view
 * and assign it to the matching activity field after the base binding has done its own fields.
 * unbind reverses this: it clears every field, removes the click listener and then lets the base
 * class clear its part; a second call throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class DealingReturnGoodsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DealingReturnGoodsDetailsActivity target;

  /**
   * Holds the save view so unbind can remove its click listener later.
   */
  private View view2131297534;

  @UiThread
  public DealingReturnGoodsDetailsActivity_ViewBinding(
      DealingReturnGoodsDetailsActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealingReturnGoodsDetailsActivity_ViewBinding(
      final DealingReturnGoodsDetailsActivity target, View source) {
    // The base binding runs first, so shared base-class views are bound before this activity's own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type, so the layout must contain all these ids.
    target.topStuOneTvs = Utils.findRequiredViewAsType(source, R.id.top_stu_one_tvs, "field 'topStuOneTvs'", TextView.class);
    target.topStuOneIcons = Utils.findRequiredViewAsType(source, R.id.top_stu_one_icons, "field 'topStuOneIcons'", ImageView.class);
    target.dealingThDetailsOrderNumTv = Utils.findRequiredViewAsType(source, R.id.dealing_th_details_order_num_tv, "field 'dealingThDetailsOrderNumTv'", TextView.class);
    target.dealingThDetailsStuTv = Utils.findRequiredViewAsType(source, R.id.dealing_th_details_stu_tv, "field 'dealingThDetailsStuTv'", TextView.class);
    target.dealingThDetailsShNumTv = Utils.findRequiredViewAsType(source, R.id.dealing_th_details_sh_num_tv, "field 'dealingThDetailsShNumTv'", TextView.class);
    target.dealingThDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.dealing_th_details_price_tv, "field 'dealingThDetailsPriceTv'", TextView.class);
    target.dealingThDetailsPointTv = Utils.findRequiredViewAsType(source, R.id.dealing_th_details_point_tv, "field 'dealingThDetailsPointTv'", TextView.class);
    target.dealingThDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.dealing_th_details_address_tv, "field 'dealingThDetailsAddressTv'", TextView.class);
    target.dealingThDetailsWlTv = Utils.findRequiredViewAsType(source, R.id.dealing_th_details_wl_tv, "field 'dealingThDetailsWlTv'", TextView.class);
    target.dealingThDetailsWlNumTv = Utils.findRequiredViewAsType(source, R.id.dealing_th_details_wl_num_tv, "field 'dealingThDetailsWlNumTv'", TextView.class);
    target.refundShowWlLine = Utils.findRequiredViewAsType(source, R.id.refund_show_wl_line, "field 'refundShowWlLine'", AutoLinearLayout.class);
    target.dealingThDetailsWlEdit = Utils.findRequiredViewAsType(source, R.id.dealing_th_details_wl_edit, "field 'dealingThDetailsWlEdit'", EditText.class);
    target.dealingThDetailsWlNumEdit = Utils.findRequiredViewAsType(source, R.id.dealing_th_details_wl_num_edit, "field 'dealingThDetailsWlNumEdit'", EditText.class);
    target.refundWriteWlLine = Utils.findRequiredViewAsType(source, R.id.refund_write_wl_line, "field 'refundWriteWlLine'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2131297534 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, so a quick double tap on save
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DealingReturnGoodsDetailsActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topStuOneTvs = null;
    target.topStuOneIcons = null;
    target.dealingThDetailsOrderNumTv = null;
    target.dealingThDetailsStuTv = null;
    target.dealingThDetailsShNumTv = null;
    target.dealingThDetailsPriceTv = null;
    target.dealingThDetailsPointTv = null;
    target.dealingThDetailsAddressTv = null;
    target.dealingThDetailsWlTv = null;
    target.dealingThDetailsWlNumTv = null;
    target.refundShowWlLine = null;
    target.dealingThDetailsWlEdit = null;
    target.dealingThDetailsWlNumEdit = null;
    target.refundWriteWlLine = null;

    // The listener is removed before the reference is dropped, so the save view no longer holds
    // the activity through its click handler.
    view2131297534.setOnClickListener(null);
    view2131297534 = null;

    // Base fields are cleared last, after this class has released its own.
    super.unbind();
  }
}
