/*
 * Binds a SpecificationslAdapter.ViewHolder to its row view. The constructor finds the title
 * TextView and the NoScrollGridView in the given source view and stores them in the holder's
 * fields. unbind later clears those fields and the held target.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;

public class SpecificationslAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecificationslAdapter.ViewHolder target;

  @UiThread
  public SpecificationslAdapter$ViewHolder_ViewBinding(SpecificationslAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.choose_goods_standard_text_one = Utils.findRequiredViewAsType(source, R.id.choose_goods_standard_text_one, "field 'choose_goods_standard_text_one'", TextView.class);
    target.slayout_size = Utils.findRequiredViewAsType(source, R.id.slayout_size, "field 'slayout_size'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationslAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_goods_standard_text_one = null;
    target.slayout_size = null;
  }
}
