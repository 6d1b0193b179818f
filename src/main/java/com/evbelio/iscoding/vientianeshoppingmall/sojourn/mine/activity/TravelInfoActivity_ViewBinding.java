/*
 * Wires TravelInfoActivity's listView to the pj_listView view and clears it again on unbind, after
 * which the base binding is released.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class TravelInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelInfoActivity target;

  @UiThread
  public TravelInfoActivity_ViewBinding(TravelInfoActivity target) {
    // Uses the window's decor view as the root to search, so pj_listView must be part of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelInfoActivity_ViewBinding(TravelInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.pj_listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    TravelInfoActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
