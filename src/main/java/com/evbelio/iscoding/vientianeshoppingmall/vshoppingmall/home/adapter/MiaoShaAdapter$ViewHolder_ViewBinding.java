/*
 * Fills the three annotated fields of the flash-sale cell holder from the inflated view and clears
 * them again on unbind. Each lookup throws IllegalStateException naming the field if its id is
 * missing or the view has another type, and unbind can run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class MiaoShaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeat call finds it null and throws.
   */
  private MiaoShaAdapter.ViewHolder target;

  @UiThread
  public MiaoShaAdapter$ViewHolder_ViewBinding(MiaoShaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_home_recommend, "field 'imageView'", ImageView.class);
    target.tv_miaosha_true_price = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_true_price, "field 'tv_miaosha_true_price'", TextView.class);
    target.tv_miaosha_flase_price = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_flase_price, "field 'tv_miaosha_flase_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiaoShaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tv_miaosha_true_price = null;
    target.tv_miaosha_flase_price = null;
  }
}
