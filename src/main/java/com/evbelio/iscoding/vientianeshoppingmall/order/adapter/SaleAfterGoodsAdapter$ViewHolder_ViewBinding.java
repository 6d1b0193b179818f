/*
 * Binds the four fields of SaleAfterGoodsAdapter.ViewHolder to their views and releases them
 * again. ButterKnife.bind locates this class by the holder's binary name with "_ViewBinding"
 * appended, so the two names must stay in step. The constructor runs once per row view, and unbind
 * clears the target and every field.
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
import com.zhy.autolayout.AutoLinearLayout;

public class SaleAfterGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleAfterGoodsAdapter.ViewHolder target;

  @UiThread
  public SaleAfterGoodsAdapter$ViewHolder_ViewBinding(SaleAfterGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_sale_after_goods_name_tv, "field 'titleTv'", TextView.class);
    target.shopNumTv = Utils.findRequiredViewAsType(source, R.id.item_sale_after_goods_num_tv, "field 'shopNumTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_sale_after_goods_icon, "field 'imageView'", ImageView.class);
    // The row's outer AutoLinearLayout, item_refund_line, is the view the adapter attaches its
    // click handler to. A missing id or a different view type here makes the lookup throw.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_refund_line, "field 'linearLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleAfterGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.shopNumTv = null;
    target.imageView = null;
    target.linearLayout = null;
  }
}
