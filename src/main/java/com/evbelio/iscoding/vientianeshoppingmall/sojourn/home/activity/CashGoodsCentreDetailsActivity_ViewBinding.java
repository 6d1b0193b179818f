/*
 * Connects CashGoodsCentreDetailsActivity's annotated fields and its onViewClicked method to the
 * views of its layout through ButterKnife. The one-argument constructor looks views up under the
 * activity window's decor view. The two-argument constructor fills each field with
 * findRequiredViewAsType and puts a DebouncingOnClickListener on the price and sales header rows
 * that forwards clicks to onViewClicked. unbind reverses this by nulling the fields, detaching
 * both listeners and then calling the base unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashGoodsCentreDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CashGoodsCentreDetailsActivity target;

  /**
   * Kept so that unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View basePriceRankLineView;

  private View baseSalesRankLineView;

  @UiThread
  public CashGoodsCentreDetailsActivity_ViewBinding(CashGoodsCentreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashGoodsCentreDetailsActivity_ViewBinding(final CashGoodsCentreDetailsActivity target,
      View source) {
    // The base binding runs first, so any views it binds are in place before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws at once if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.cash_details_listView = Utils.findRequiredViewAsType(source, R.id.cash_details_listView, "field 'cash_details_listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.priceIcon = Utils.findRequiredViewAsType(source, R.id.base_price_rank_icon, "field 'priceIcon'", ImageView.class);
    target.salesIcon = Utils.findRequiredViewAsType(source, R.id.base_sales_rank_icon, "field 'salesIcon'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.base_price_rank_tv, "field 'priceTv'", TextView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.base_sales_rank_tv, "field 'salesTv'", TextView.class);
    target.item_cash_voucher_money = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_money, "field 'item_cash_voucher_money'", TextView.class);
    target.item_cash_voucher_class = Utils.findRequiredViewAsType(source, R.id.item_cash_voucher_class, "field 'item_cash_voucher_class'", TextView.class);
    target.use_cash_tv = Utils.findRequiredViewAsType(source, R.id.use_cash_tv, "field 'use_cash_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_price_rank_line, "method 'onViewClicked'");
    basePriceRankLineView = view;
    // Clicks go on to onViewClicked, which switches on the view id to choose price or sales
    // sorting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_sales_rank_line, "method 'onViewClicked'");
    baseSalesRankLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CashGoodsCentreDetailsActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cash_details_listView = null;
    target.refreshLayout = null;
    target.priceIcon = null;
    target.salesIcon = null;
    target.priceTv = null;
    target.salesTv = null;
    target.item_cash_voucher_money = null;
    target.item_cash_voucher_class = null;
    target.use_cash_tv = null;

    // Removing the listeners stops these views from reaching the activity through their click
    // callbacks.
    basePriceRankLineView.setOnClickListener(null);
    basePriceRankLineView = null;
    baseSalesRankLineView.setOnClickListener(null);
    baseSalesRankLineView = null;

    super.unbind();
  }
}
