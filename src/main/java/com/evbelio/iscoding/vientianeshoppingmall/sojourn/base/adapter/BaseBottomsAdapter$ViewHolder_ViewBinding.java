/*
 * Wires the six views of a BaseBottomsAdapter row holder to their layout ids and clears them
 * again. The holder's ButterKnife.bind call resolves to this class by name, so the constructor
 * runs once for each inflated row. unbind releases the holder and may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class BaseBottomsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseBottomsAdapter.ViewHolder target;

  @UiThread
  public BaseBottomsAdapter$ViewHolder_ViewBinding(BaseBottomsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type, so the layout must contain all six ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_base_title_tv, "field 'titleTv'", TextView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.item_base_score_and_num_tv, "field 'gradeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.item_base_address_tv, "field 'addressTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.item_base_ratingBar_start, "field 'ratingBar'", RatingBar.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_base_price_tv, "field 'priceTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_base_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBottomsAdapter.ViewHolder target = this.target;
    // The first call nulls target before clearing the fields, so a second call reaches here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.gradeTv = null;
    target.addressTv = null;
    target.ratingBar = null;
    target.priceTv = null;
    target.imageView = null;
  }
}
