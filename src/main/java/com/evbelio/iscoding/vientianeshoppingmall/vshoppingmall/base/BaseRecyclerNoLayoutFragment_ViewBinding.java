/*
 * ButterKnife binding for BaseRecyclerNoLayoutFragment. The constructor looks up the list, the
 * swipe layout and the no-data view in the fragment's root view, and it throws if one is missing
 * or of the wrong type. unbind nulls the three fields before the parent bindings, which is why the
 * fragment checks swipeToLoadLayout for null. A second unbind throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evbelio.iscoding.vientianeshoppingmall.R;

public class BaseRecyclerNoLayoutFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseRecyclerNoLayoutFragment target;

  @UiThread
  public BaseRecyclerNoLayoutFragment_ViewBinding(BaseRecyclerNoLayoutFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
  }

  @Override
  public void unbind() {
    BaseRecyclerNoLayoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.layout_no_data = null;

    super.unbind();
  }
}
