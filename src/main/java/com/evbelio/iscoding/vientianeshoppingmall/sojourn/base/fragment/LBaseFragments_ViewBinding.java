/*
 * Connects an LBaseFragments instance to its inflated layout. The constructor looks up each
 * required view, assigns it to the matching field, and routes clicks on five views to
 * onViewClicked. unbind reverses this: it nulls the fields and removes the click listeners. The
 * base class's bindings are set up before this class's and released after them. Calling unbind a
 * second time fails, because the target reference is cleared on the first call.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.HorizontalListView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LBaseFragments_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null on unbind. A null value means the bindings are already released.
   */
  private LBaseFragments target;

  /**
   * Each view given a click listener is held here, so that unbind can remove that listener later.
   */
  private View view2131296355;

  private View view2131296372;

  private View view2131296377;

  private View view2131296369;

  private View view2131296726;

  @UiThread
  public LBaseFragments_ViewBinding(final LBaseFragments target, View source) {
    // The base class binds its own fields first, before this class's lookups run.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is absent or has the wrong type. The quoted text
    // names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.base_banner, "field 'banner'", Banner.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseZtListView = Utils.findRequiredViewAsType(source, R.id.base_zt_listView, "field 'baseZtListView'", HorizontalListView.class);
    // A single lookup serves both the field and the click handler, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.base_comprehensive_rank_tv, "field 'comprehensiveTv' and method 'onViewClicked'");
    target.comprehensiveTv = Utils.castView(view, R.id.base_comprehensive_rank_tv, "field 'comprehensiveTv'", TextView.class);
    view2131296355 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.base_price_rank_tv, "field 'priceTv'", TextView.class);
    target.priceIcon = Utils.findRequiredViewAsType(source, R.id.base_price_rank_icon, "field 'priceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_sales_volume_rank_tv, "field 'saleRankTv' and method 'onViewClicked'");
    target.saleRankTv = Utils.castView(view, R.id.base_sales_volume_rank_tv, "field 'saleRankTv'", TextView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_evaluate_rank_tv, "field 'pjRankTv' and method 'onViewClicked'");
    target.pjRankTv = Utils.castView(view, R.id.base_evaluate_rank_tv, "field 'pjRankTv'", TextView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_base_listView, "field 'listView'", ListView.class);
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'fadingScrollView'", FadingScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sbar_title = Utils.findRequiredViewAsType(source, R.id.fragment_base_title, "field 'sbar_title'", StatusBarHeightView.class);
    // The search bar and the price row are bound only for clicks and are not assigned to any
    // field.
    view = Utils.findRequiredView(source, R.id.home_search_line, "method 'onViewClicked'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_price_rank_line, "method 'onViewClicked'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LBaseFragments target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling refreshLayout is what the fragment's network callbacks check, so that they skip
    // replies arriving after unbinding.
    target.banner = null;
    target.baseTitleTv = null;
    target.baseZtListView = null;
    target.comprehensiveTv = null;
    target.priceTv = null;
    target.priceIcon = null;
    target.saleRankTv = null;
    target.pjRankTv = null;
    target.listView = null;
    target.fadingScrollView = null;
    target.refreshLayout = null;
    target.sbar_title = null;

    // Removing the listeners stops the views from holding on to the fragment through their click
    // callbacks.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;

    // The base class's bindings are released last, mirroring the constructor's order.
    super.unbind();
  }
}
