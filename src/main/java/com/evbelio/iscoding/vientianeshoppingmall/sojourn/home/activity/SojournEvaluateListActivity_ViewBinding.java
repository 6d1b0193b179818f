/*
 * Binds the three annotated views of SojournEvaluateListActivity from a root view and clears them
 * again on unbind, leaving the base class's views to the parent binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity_ViewBinding;

public class SojournEvaluateListActivity_ViewBinding extends BaseRecyclerNoLayoutActivity_ViewBinding {
  private SojournEvaluateListActivity target;

  @UiThread
  public SojournEvaluateListActivity_ViewBinding(SojournEvaluateListActivity target) {
    // Uses the window decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SojournEvaluateListActivity_ViewBinding(SojournEvaluateListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the id is missing or the view is not of the requested type.
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.sojourn_praise_rate_tv, "field 'gradeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.sojourn_num_tv, "field 'numTv'", TextView.class);
    target.pjGridview = Utils.findRequiredViewAsType(source, R.id.sojourn_pj_gridView, "field 'pjGridview'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    SojournEvaluateListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeTv = null;
    target.numTv = null;
    target.pjGridview = null;

    super.unbind();
  }
}
