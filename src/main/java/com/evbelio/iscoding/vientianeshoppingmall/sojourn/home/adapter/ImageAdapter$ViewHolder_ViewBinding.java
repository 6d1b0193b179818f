/*
 * Finds the details_icon view in an ImageAdapter row, stores it in the holder's imageView, and
 * clears that field again in unbind. A holder can be unbound only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ResizableImageView;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ViewHolder target;

  @UiThread
  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no details_icon view or that view is not a ResizableImageView, so a
    // layout change fails at bind time.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.details_icon, "field 'imageView'", ResizableImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
