/*
 * Connects a BaseRecyclerFragment to its view by looking up the list, the refresh container and
 * the no-data views by ID after the base bindings are set. unbind clears these fields and then the
 * base ones.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evbelio.iscoding.vientianeshoppingmall.R;

public class BaseRecyclerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseRecyclerFragment target;

  @UiThread
  public BaseRecyclerFragment_ViewBinding(BaseRecyclerFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another class, and names
    // the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.base_no_list_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'noDataTv'", TextView.class);
    target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
  }

  @Override
  public void unbind() {
    BaseRecyclerFragment target = this.target;
    // A second unbind throws. This class's fields are cleared before super.unbind releases the
    // base class's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.noDataIcon = null;
    target.noDataTv = null;
    target.layout_no_data = null;

    super.unbind();
  }
}
