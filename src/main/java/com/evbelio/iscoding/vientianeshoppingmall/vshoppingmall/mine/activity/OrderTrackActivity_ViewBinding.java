/*
 * Assigns OrderTrackActivity's three views (carrier text, tracking number text and trace list)
 * from the layout after the base binding runs, and clears them again in unbind, which throws if it
 * is called a second time.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class OrderTrackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderTrackActivity target;

  @UiThread
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target) {
    // The window's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.trackWlCompanyTv = Utils.findRequiredViewAsType(source, R.id.track_wl_company_tv, "field 'trackWlCompanyTv'", TextView.class);
    target.trackWlNumTv = Utils.findRequiredViewAsType(source, R.id.track_wl_num_tv, "field 'trackWlNumTv'", TextView.class);
    target.orderTrackListView = Utils.findRequiredViewAsType(source, R.id.order_track_listView, "field 'orderTrackListView'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    OrderTrackActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackWlCompanyTv = null;
    target.trackWlNumTv = null;
    target.orderTrackListView = null;

    super.unbind();
  }
}
