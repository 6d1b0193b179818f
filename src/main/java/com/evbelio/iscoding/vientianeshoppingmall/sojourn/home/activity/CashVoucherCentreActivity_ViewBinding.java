/*
 * Binds CashVoucherCentreActivity's four annotated view fields to its layout through ButterKnife,
 * looking them up under the window's decor view when only the activity is given. No click handlers
 * are bound. unbind throws if the bindings were already cleared, nulls the four fields, then runs
 * the base unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashVoucherCentreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CashVoucherCentreActivity target;

  @UiThread
  public CashVoucherCentreActivity_ViewBinding(CashVoucherCentreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashVoucherCentreActivity_ViewBinding(CashVoucherCentreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these ids fails as soon as the activity binds.
    target.tabLCashVoucher = Utils.findRequiredViewAsType(source, R.id.tabL_cash_voucher, "field 'tabLCashVoucher'", TabLayout.class);
    target.recylayoutCashVoucherCentre = Utils.findRequiredViewAsType(source, R.id.recylayout_cash_voucher_centre, "field 'recylayoutCashVoucherCentre'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    CashVoucherCentreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call throw.
    this.target = null;

    target.tabLCashVoucher = null;
    target.recylayoutCashVoucherCentre = null;
    target.refreshLayout = null;
    target.ivNodata = null;

    super.unbind();
  }
}
