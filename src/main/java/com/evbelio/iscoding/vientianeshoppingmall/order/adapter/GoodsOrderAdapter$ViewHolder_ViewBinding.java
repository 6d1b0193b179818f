/*
 * Wires the six row views of a GoodsOrderAdapter.ViewHolder to their ids inside a given view, and
 * later releases them. The constructor fills every holder field at once and unbind clears them
 * all. unbind works once per instance, because the first call empties the stored target.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class GoodsOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsOrderAdapter.ViewHolder target;

  @UiThread
  public GoodsOrderAdapter$ViewHolder_ViewBinding(GoodsOrderAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder; while it is non-null the bindings count as live.
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view found there has a different class.
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.item_order_shop_icon, "field 'shopImage'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.item_order_shop_name_tv, "field 'tvShopName'", TextView.class);
    target.tvShopMode = Utils.findRequiredViewAsType(source, R.id.item_order_shop_mode_tv, "field 'tvShopMode'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.item_order_shop_price_tv, "field 'tvShopPrice'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.item_order_shop_num_tv, "field 'tvShopNum'", TextView.class);
    target.llyout_item = Utils.findRequiredViewAsType(source, R.id.llyout_item, "field 'llyout_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderAdapter.ViewHolder target = this.target;
    // A second call arrives with target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImage = null;
    target.tvShopName = null;
    target.tvShopMode = null;
    target.tvShopPrice = null;
    target.tvShopNum = null;
    target.llyout_item = null;
  }
}
