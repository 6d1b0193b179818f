/*
 * Links a SourceIncomeAdapter.ViewHolder to one row by finding its title, time and price views by
 * id. It releases them in unbind, which throws if called a second time.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class SourceIncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SourceIncomeAdapter.ViewHolder target;

  @UiThread
  public SourceIncomeAdapter$ViewHolder_ViewBinding(SourceIncomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with the field name if the row lacks this id or the view is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_sr_title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.item_sr_time_tv, "field 'timeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_sr_price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceIncomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.priceTv = null;
  }
}
