/*
 * Butter Knife binding for BaseRecyclerActivity. The constructor looks up the two no-data views in
 * source, which is the window's decor view by default, and assigns them to the activity's fields.
 * unbind clears them and then unbinds the parent binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class BaseRecyclerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseRecyclerActivity target;

  @UiThread
  public BaseRecyclerActivity_ViewBinding(BaseRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerActivity_ViewBinding(BaseRecyclerActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the id is missing or has the wrong view type; the text names the field in that
    // error.
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.base_no_list_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseRecyclerActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataIcon = null;
    target.noDataTv = null;

    super.unbind();
  }
}
