/*
 * Binds and releases the four text views and the container layout of a ChoiceResourcesAdapter item
 * holder. The holder's ButterKnife.bind call resolves to this class by name and runs once for each
 * created holder.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChoiceResourcesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceResourcesAdapter.ViewHolder target;

  @UiThread
  public ChoiceResourcesAdapter$ViewHolder_ViewBinding(ChoiceResourcesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing from the item layout or the view
    // has another type.
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_res_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemDatesTv = Utils.findRequiredViewAsType(source, R.id.item_res_dates_tv, "field 'itemDatesTv'", TextView.class);
    target.itemPriceTv = Utils.findRequiredViewAsType(source, R.id.item_res_price_tv, "field 'itemPriceTv'", TextView.class);
    target.itemNumTv = Utils.findRequiredViewAsType(source, R.id.item_res_num_tv, "field 'itemNumTv'", TextView.class);
    target.itemLine = Utils.findRequiredViewAsType(source, R.id.item_res_line, "field 'itemLine'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceResourcesAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDateTv = null;
    target.itemDatesTv = null;
    target.itemPriceTv = null;
    target.itemNumTv = null;
    target.itemLine = null;
  }
}
