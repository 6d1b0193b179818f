/*
 * Binds the image, the three text views and the clickable container of one BaseLikeAdapter row to
 * its ViewHolder fields by resource id, and clears them in unbind.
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
import com.zhy.autolayout.AutoLinearLayout;

public class BaseLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseLikeAdapter.ViewHolder target;

  @UiThread
  public BaseLikeAdapter$ViewHolder_ViewBinding(BaseLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the row layout lacks the id or holds a
    // view of another type. The container must be an AutoLinearLayout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_hot_base_image, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_hot_base_title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_hot_base_content_tv, "field 'contentTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.item_hot_base_mynum_tv, "field 'numTv'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_hot_base, "field 'linearLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of passing silently.
    BaseLikeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
    target.contentTv = null;
    target.numTv = null;
    target.linearLayout = null;
  }
}
