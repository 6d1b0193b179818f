/*
 * Binds the spec row holder's single text view by id from the inflated row, and clears it again on
 * unbind, which may run only once per binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class GoodsSpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSpecAdapter.ViewHolder target;

  @UiThread
  public GoodsSpecAdapter$ViewHolder_ViewBinding(GoodsSpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_goods_spec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tv_goods_spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_spec = null;
  }
}
