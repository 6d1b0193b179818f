/*
 * Looks up the image and title views of a nearby-spots row for SpotsAdapter.ViewHolder when
 * ButterKnife.bind runs, and nulls them again on unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class SpotsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpotsAdapter.ViewHolder target;

  @UiThread
  public SpotsAdapter$ViewHolder_ViewBinding(SpotsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the inflated row has no view with that id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_scenery_icon, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_scenery_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotsAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail at the check above instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
  }
}
