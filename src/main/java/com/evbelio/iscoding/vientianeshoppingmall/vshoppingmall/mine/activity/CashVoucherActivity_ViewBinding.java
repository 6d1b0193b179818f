/*
 * Connects CashVoucherActivity to its layout. The constructor finds each required view under a
 * root view, stores it in the activity's fields, and sends clicks on four layouts (no_use_cash,
 * use_cash_layout, out_cash_layout, cash_center_tv_layout) to the one onViewClicked method. The
 * four clickable views are also kept in this class's fields so that unbind can remove their
 * listeners. Binding must happen after the layout is in place, and unbind can be called only once
 * before control passes to BaseActivity_ViewBinding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashVoucherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CashVoucherActivity target;

  private View view7f090281;

  private View view7f090453;

  private View view7f0902e1;

  private View view7f090253;

  @UiThread
  public CashVoucherActivity_ViewBinding(CashVoucherActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashVoucherActivity_ViewBinding(final CashVoucherActivity target, View source) {
    // The base binding runs first, so the base activity's views are bound before this screen's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the quoted field when the id is
    // not in the tree, so a layout missing any of these ids fails here instead of leaving a null
    // field.
    target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'noDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_use_cash, "field 'no_use_cash' and method 'onViewClicked'");
    target.no_use_cash = Utils.castView(view, R.id.no_use_cash, "field 'no_use_cash'", RelativeLayout.class);
    view7f090281 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its next
    // posted task, so a fast double tap calls onViewClicked only once; the flag is shared by all
    // such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views use one handler, which tells them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.no_use_cash_tv = Utils.findRequiredViewAsType(source, R.id.no_use_cash_tv, "field 'no_use_cash_tv'", TextView.class);
    target.no_use_cash_line = Utils.findRequiredView(source, R.id.no_use_cash_line, "field 'no_use_cash_line'");
    view = Utils.findRequiredView(source, R.id.use_cash_layout, "field 'use_cash_layout' and method 'onViewClicked'");
    target.use_cash_layout = Utils.castView(view, R.id.use_cash_layout, "field 'use_cash_layout'", RelativeLayout.class);
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.use_cash_tv = Utils.findRequiredViewAsType(source, R.id.use_cash_tv, "field 'use_cash_tv'", TextView.class);
    target.use_cash_line = Utils.findRequiredView(source, R.id.use_cash_line, "field 'use_cash_line'");
    view = Utils.findRequiredView(source, R.id.out_cash_layout, "field 'out_cash_layout' and method 'onViewClicked'");
    target.out_cash_layout = Utils.castView(view, R.id.out_cash_layout, "field 'out_cash_layout'", RelativeLayout.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.out_cash_tv = Utils.findRequiredViewAsType(source, R.id.out_cash_tv, "field 'out_cash_tv'", TextView.class);
    target.out_cash_line = Utils.findRequiredView(source, R.id.out_cash_line, "field 'out_cash_line'");
    view = Utils.findRequiredView(source, R.id.cash_center_tv_layout, "field 'cash_center_tv_layout' and method 'onViewClicked'");
    target.cash_center_tv_layout = Utils.castView(view, R.id.cash_center_tv_layout, "field 'cash_center_tv_layout'", RelativeLayout.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CashVoucherActivity target = this.target;
    // target is set to null on the first call, so a second unbind is refused instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be garbage-collected even if the activity object lives
    // on.
    target.layout_no_data = null;
    target.noDataTv = null;
    target.no_use_cash = null;
    target.no_use_cash_tv = null;
    target.no_use_cash_line = null;
    target.use_cash_layout = null;
    target.use_cash_tv = null;
    target.use_cash_line = null;
    target.out_cash_layout = null;
    target.out_cash_tv = null;
    target.out_cash_line = null;
    target.cash_center_tv_layout = null;
    target.layout_list = null;
    target.refreshLayout = null;

    // Each listener refers to the target, so removing it stops a view that outlives the binding
    // from keeping the activity reachable.
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;

    // The base class is cleared last, after this class's own fields.
    super.unbind();
  }
}
