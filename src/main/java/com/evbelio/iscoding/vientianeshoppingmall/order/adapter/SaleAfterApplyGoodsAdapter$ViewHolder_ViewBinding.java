/*
 * Wires the three row views of SaleAfterApplyGoodsAdapter.ViewHolder to their layout ids and
 * clears them again later. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus "_ViewBinding", so this name must follow the nested class. The
 * constructor fills the fields, and unbind releases them once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class SaleAfterApplyGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleAfterApplyGoodsAdapter.ViewHolder target;

  @UiThread
  public SaleAfterApplyGoodsAdapter$ViewHolder_ViewBinding(SaleAfterApplyGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the given
    // type, so the row layout must contain all three ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_sale_after_goods_name_tv, "field 'titleTv'", TextView.class);
    target.shopNumTv = Utils.findRequiredViewAsType(source, R.id.item_sale_after_goods_num_tv, "field 'shopNumTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_sale_after_goods_icon, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleAfterApplyGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.shopNumTv = null;
    target.imageView = null;
  }
}
