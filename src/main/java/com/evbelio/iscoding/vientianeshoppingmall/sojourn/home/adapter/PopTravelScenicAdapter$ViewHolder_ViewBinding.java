/*
 * Binds the three child views of a scenic-spot row into a PopTravelScenicAdapter.ViewHolder and
 * releases them again. The constructor runs when ButterKnife.bind is called on the holder: it
 * looks up each view id in the row and casts the view to its field's type. unbind drops the holder
 * and nulls its fields, so it can run only once per binding.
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

public class PopTravelScenicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private PopTravelScenicAdapter.ViewHolder target;

  @UiThread
  public PopTravelScenicAdapter$ViewHolder_ViewBinding(PopTravelScenicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_travel_details_scenic_name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_travel_details_scenic_content_tv, "field 'contentTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_travel_details_scenic_icon, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopTravelScenicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.contentTv = null;
    target.imageView = null;
  }
}
