/*
 * Finds the image, title and price views in an LvLikeAdapter row by their item_lvju_like ids and
 * stores them in the holder. unbind clears all three and may be called only once.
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

public class LvLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LvLikeAdapter.ViewHolder target;

  @UiThread
  public LvLikeAdapter$ViewHolder_ViewBinding(LvLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the row layout must
    // contain all three views.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_lvju_like_image, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_lvju_like_title_tv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_lvju_like_price_tv, "field 'priceTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LvLikeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
    target.priceTv = null;
  }
}
