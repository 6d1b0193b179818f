/*
 * Looks up the icon and title views of a theme row for ThemeTourAdapter.ViewHolder when
 * ButterKnife.bind runs, and nulls them on unbind.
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

public class ThemeTourAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor. unbind sets it to null first, so any later unbind throws
   * IllegalStateException instead of clearing the fields again.
   */
  private ThemeTourAdapter.ViewHolder target;

  @UiThread
  public ThemeTourAdapter$ViewHolder_ViewBinding(ThemeTourAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_base_theme_icon, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_base_theme_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeTourAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
  }
}
