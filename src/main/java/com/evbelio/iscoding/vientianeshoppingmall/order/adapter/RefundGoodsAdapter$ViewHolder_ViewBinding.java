/*
 * Finds the five item views of a RefundGoodsAdapter.ViewHolder inside a row view and assigns them
 * to the holder, then nulls them on unbind. Binding runs once, in the constructor. A second unbind
 * throws.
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

public class RefundGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundGoodsAdapter.ViewHolder target;

  @UiThread
  public RefundGoodsAdapter$ViewHolder_ViewBinding(RefundGoodsAdapter.ViewHolder target,
      View source) {
    // Held so unbind can reach the same holder; once set to null, the bindings count as cleared.
    this.target = target;

    // The lookup throws IllegalStateException, mentioning the quoted field, when the id is not
    // found or the view has a different class.
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.item_order_shop_icon, "field 'shopImage'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.item_order_shop_name_tv, "field 'tvShopName'", TextView.class);
    target.tvShopMode = Utils.findRequiredViewAsType(source, R.id.item_order_shop_mode_tv, "field 'tvShopMode'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.item_order_shop_price_tv, "field 'tvShopPrice'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.item_order_shop_num_tv, "field 'tvShopNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImage = null;
    target.tvShopName = null;
    target.tvShopMode = null;
    target.tvShopPrice = null;
    target.tvShopNum = null;
  }
}
