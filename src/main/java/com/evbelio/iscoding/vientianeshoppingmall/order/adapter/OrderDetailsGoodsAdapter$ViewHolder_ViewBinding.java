/*
 * Looks up the five item views of an OrderDetailsGoodsAdapter.ViewHolder inside a row view and
 * stores them in the holder, then clears them on unbind. All binding happens once, in the
 * constructor. unbind may be called only once.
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

public class OrderDetailsGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsGoodsAdapter.ViewHolder target;

  @UiThread
  public OrderDetailsGoodsAdapter$ViewHolder_ViewBinding(OrderDetailsGoodsAdapter.ViewHolder target,
      View source) {
    // Remembered so unbind can reach the same holder; a null value afterwards marks the bindings
    // as released.
    this.target = target;

    // If an id is absent, or the view found there has another class, the lookup throws
    // IllegalStateException with the quoted field name in its message.
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.item_order_shop_icon, "field 'shopImage'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.item_order_shop_name_tv, "field 'tvShopName'", TextView.class);
    target.tvShopMode = Utils.findRequiredViewAsType(source, R.id.item_order_shop_mode_tv, "field 'tvShopMode'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.item_order_shop_price_tv, "field 'tvShopPrice'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.item_order_shop_num_tv, "field 'tvShopNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImage = null;
    target.tvShopName = null;
    target.tvShopMode = null;
    target.tvShopPrice = null;
    target.tvShopNum = null;
  }
}
