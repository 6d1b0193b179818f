/*
 * Wires ServiceCenterDetailsActivity's fields to views found in a source view and routes
 * back-arrow clicks to onViewClicked; unbind reverses this. The base binding's constructor runs
 * first and its unbind runs last, so base fields are bound before this class's own fields and
 * released after them.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class ServiceCenterDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceCenterDetailsActivity target;

  private View view2131296711;

  @UiThread
  public ServiceCenterDetailsActivity_ViewBinding(ServiceCenterDetailsActivity target) {
    // With no source view given, the window's decor view is searched, so every bound id must lie
    // inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCenterDetailsActivity_ViewBinding(final ServiceCenterDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is kept in view2131296711 so unbind can detach its listener; the description string
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'head_back' and method 'onViewClicked'");
    target.head_back = Utils.castView(view, R.id.head_back, "field 'head_back'", ImageView.class);
    view2131296711 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup throws if the id is absent or the view is not of the given class; ratingBar is
    // found by the id ratingBar_start.
    target.top_image = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'top_image'", ImageView.class);
    target.grid_image = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'grid_image'", ImageView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.service_name = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", TextView.class);
    target.service_address = Utils.findRequiredViewAsType(source, R.id.service_address, "field 'service_address'", TextView.class);
    target.distance_tv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distance_tv'", TextView.class);
    target.star_tv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'star_tv'", TextView.class);
    target.people_name = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'people_name'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar_start, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ServiceCenterDetailsActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_back = null;
    target.top_image = null;
    target.grid_image = null;
    target.head_title = null;
    target.service_name = null;
    target.service_address = null;
    target.distance_tv = null;
    target.star_tv = null;
    target.people_name = null;
    target.ratingBar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;

    super.unbind();
  }
}
