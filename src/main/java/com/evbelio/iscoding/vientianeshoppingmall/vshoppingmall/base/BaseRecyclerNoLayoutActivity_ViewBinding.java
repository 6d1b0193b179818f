/*
 * ButterKnife binding for the no-data icon and text of BaseRecyclerNoLayoutActivity; a missing or
 * mistyped view throws. unbind clears both fields before the parent bindings, and it throws if the
 * bindings were already cleared.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class BaseRecyclerNoLayoutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseRecyclerNoLayoutActivity target;

  @UiThread
  public BaseRecyclerNoLayoutActivity_ViewBinding(BaseRecyclerNoLayoutActivity target) {
    // The decor view holds the whole window, so the ids are found wherever the content layout
    // places them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerNoLayoutActivity_ViewBinding(BaseRecyclerNoLayoutActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.base_no_list_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseRecyclerNoLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataIcon = null;
    target.noDataTv = null;

    super.unbind();
  }
}
