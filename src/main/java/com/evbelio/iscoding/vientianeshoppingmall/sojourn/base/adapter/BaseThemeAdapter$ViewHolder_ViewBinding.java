/*
 * Binds and releases the icon and title views of a BaseThemeAdapter cell holder; ButterKnife.bind
 * in the holder's constructor resolves to this class by name.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class BaseThemeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseThemeAdapter.ViewHolder target;

  @UiThread
  public BaseThemeAdapter$ViewHolder_ViewBinding(BaseThemeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the cell layout with matching types, or the lookup throws an
    // exception naming the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_base_theme_icon, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_base_theme_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseThemeAdapter.ViewHolder target = this.target;
    // unbind clears target first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
  }
}
