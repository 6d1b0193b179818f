/*
 * Links a TjSubordinateAdapter.ViewHolder to one row: two TextViews and two ImageViews are found
 * by id and assigned, and unbind nulls them. A second unbind throws because the target is already
 * gone.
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

public class TjSubordinateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjSubordinateAdapter.ViewHolder target;

  @UiThread
  public TjSubordinateAdapter$ViewHolder_ViewBinding(TjSubordinateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the field, when the row lacks the id or the view has another
    // class.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_tj_sub_name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_tj_price_tv, "field 'priceTv'", TextView.class);
    target.levelIcon = Utils.findRequiredViewAsType(source, R.id.item_tj_level_icon, "field 'levelIcon'", ImageView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.item_tj_sub_icon, "field 'headIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjSubordinateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind again reaches the exception above.
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.levelIcon = null;
    target.headIcon = null;
  }
}
