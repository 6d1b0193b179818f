/*
 * Connects a SignInAdapter.ViewHolder to the views of one row. The constructor looks up eight
 * views by id in source and assigns them to the holder's fields, and unbind clears them again.
 * After unbind has run the binding has no target, so a second call throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SignInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignInAdapter.ViewHolder target;

  /**
   * Each lookup checks that the view exists and has the given class. A missing or mismatched view
   * fails with the field name in the message, so the row layout must contain all eight ids.
   */
  @UiThread
  public SignInAdapter$ViewHolder_ViewBinding(SignInAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_sign_title_tv, "field 'titleTv'", TextView.class);
    target.snailsNumTv = Utils.findRequiredViewAsType(source, R.id.item_sign_snails_tv, "field 'snailsNumTv'", TextView.class);
    target.onlyNumTv = Utils.findRequiredViewAsType(source, R.id.item_sign_only_left_num_tv, "field 'onlyNumTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_sign_icon, "field 'imageView'", ImageView.class);
    target.noIcon = Utils.findRequiredViewAsType(source, R.id.item_sign_no_icon, "field 'noIcon'", ImageView.class);
    target.shopLine = Utils.findRequiredViewAsType(source, R.id.item_sign_shop_line, "field 'shopLine'", AutoLinearLayout.class);
    target.onlyNumsTv = Utils.findRequiredViewAsType(source, R.id.item_sign_only_left_nums_tv, "field 'onlyNumsTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_sign_price_tv, "field 'priceTv'", TextView.class);
  }

  /**
   * Drops its own reference first, then nulls every field, so the holder no longer holds the row's
   * views. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.snailsNumTv = null;
    target.onlyNumTv = null;
    target.imageView = null;
    target.noIcon = null;
    target.shopLine = null;
    target.onlyNumsTv = null;
    target.priceTv = null;
  }
}
