/*
 * Binds DanceCoinDetailsActivity's views and its back-button click for ButterKnife. The
 * constructor looks up each required view by id under the source view, assigns it to the
 * activity's field, then attaches a click listener that forwards to onViewClicked. unbind reverses
 * all of this and may be called only once per binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class DanceCoinDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DanceCoinDetailsActivity target;

  private View baseBackIconView;

  @UiThread
  public DanceCoinDetailsActivity_ViewBinding(DanceCoinDetailsActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanceCoinDetailsActivity_ViewBinding(final DanceCoinDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.danceCoinList = Utils.findRequiredViewAsType(source, R.id.my_dance_coin_list, "field 'danceCoinList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", AutoLinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.base_back_icon, "method 'onViewClicked'");
    baseBackIconView = view;
    // The debouncing listener merges rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DanceCoinDetailsActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.danceCoinList = null;
    target.refreshLayout = null;
    target.layout_no_data = null;
    target.titleTv = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener captured.
    baseBackIconView.setOnClickListener(null);
    baseBackIconView = null;

    super.unbind();
  }
}
