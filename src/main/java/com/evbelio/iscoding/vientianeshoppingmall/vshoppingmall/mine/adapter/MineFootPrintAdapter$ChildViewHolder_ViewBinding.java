/*
 * Looks up the five views of a footprint child row inside the given source view and stores them in
 * the matching fields of a MineFootPrintAdapter.ChildViewHolder. Later, unbind sets those fields
 * and the kept holder reference back to null. The constructor binds first, and unbind can succeed
 * only once: a second call finds the reference already cleared and throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class MineFootPrintAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private MineFootPrintAdapter.ChildViewHolder target;

  @UiThread
  public MineFootPrintAdapter$ChildViewHolder_ViewBinding(MineFootPrintAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, and the quoted text names the holder field that a failed lookup is
    // reported against.
    target.childCheckBox = Utils.findRequiredViewAsType(source, R.id.item_child_foot_time_checkBox, "field 'childCheckBox'", CheckBox.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_child_foot_name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_child_foot_price_tv, "field 'priceTv'", TextView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.item_child_foot_goods_icon, "field 'shopIcon'", ImageView.class);
    target.sojournIcon = Utils.findRequiredViewAsType(source, R.id.item_child_foot_lvju_icon, "field 'sojournIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFootPrintAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind reaches the null check
    // above and throws instead of nulling fields a second time.
    this.target = null;

    target.childCheckBox = null;
    target.nameTv = null;
    target.priceTv = null;
    target.shopIcon = null;
    target.sojournIcon = null;
  }
}
