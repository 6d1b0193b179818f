/*
 * Finds the image, title and price views of a MealAdapter row, stores them in the holder and
 * clears them in unbind, which may run only once. It uses the same item_lvju_like ids as
 * LvLikeAdapter's binding, since both adapters inflate item_lvju_like.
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

public class MealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MealAdapter.ViewHolder target;

  @UiThread
  public MealAdapter$ViewHolder_ViewBinding(MealAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view or a view of another type throws here, naming the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_lvju_like_image, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_lvju_like_title_tv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_lvju_like_price_tv, "field 'priceTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MealAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
    target.priceTv = null;
  }
}
