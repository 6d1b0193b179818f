/*
 * Connects the four annotated fields of the hot-item cell holder to the views in its inflated
 * cell, and later releases them. The constructor casts each found view to its field's type. unbind
 * works only once, because it clears its holder reference before nulling the fields.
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
import com.zhy.autolayout.AutoLinearLayout;

public class HotAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws IllegalStateException.
   */
  private HotAdapter.ViewHolder target;

  @UiThread
  public HotAdapter$ViewHolder_ViewBinding(HotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemHomeNews = Utils.findRequiredViewAsType(source, R.id.item_home_hot_icon, "field 'itemHomeNews'", ImageView.class);
    target.tvNewsName = Utils.findRequiredViewAsType(source, R.id.item_home_hot_name_tv, "field 'tvNewsName'", TextView.class);
    target.tvNewsPrice = Utils.findRequiredViewAsType(source, R.id.item_home_hot_price_tv, "field 'tvNewsPrice'", TextView.class);
    // This field must be an AutoLinearLayout. Any other view type under that id makes the lookup
    // throw, quoting the field name.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_hot_more_line, "field 'linearLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeNews = null;
    target.tvNewsName = null;
    target.tvNewsPrice = null;
    target.linearLayout = null;
  }
}
