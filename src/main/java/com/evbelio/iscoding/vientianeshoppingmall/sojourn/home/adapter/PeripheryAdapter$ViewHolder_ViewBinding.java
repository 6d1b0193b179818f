/*
 * Finds the title and icon views of a PeripheryAdapter row by their item_scenery ids, stores them
 * in the holder and clears both in unbind, which may run only once.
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

public class PeripheryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeripheryAdapter.ViewHolder target;

  @UiThread
  public PeripheryAdapter$ViewHolder_ViewBinding(PeripheryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing from the row or the view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_scenery_icon, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_scenery_title_tv, "field 'titleTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PeripheryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
  }
}
