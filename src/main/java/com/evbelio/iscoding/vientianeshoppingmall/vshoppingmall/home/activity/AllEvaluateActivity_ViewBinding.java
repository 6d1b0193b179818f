/*
 * Looks up the rating bar, the praise-rate text and the label grid of AllEvaluateActivity by id
 * and assigns them to its fields, after the base binding has bound the base class's views. The
 * one-argument constructor uses the activity window's decor view as the root to search. unbind
 * nulls these three fields before delegating to the base binding, and a second call throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity_ViewBinding;

public class AllEvaluateActivity_ViewBinding extends BaseRecyclerNoLayoutActivity_ViewBinding {
  private AllEvaluateActivity target;

  @UiThread
  public AllEvaluateActivity_ViewBinding(AllEvaluateActivity target) {
    // The whole window's decor view is used as the search root, so the ids must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllEvaluateActivity_ViewBinding(AllEvaluateActivity target, View source) {
    super(target, source);
    this.target = target;

    target.allRatingBarStart = Utils.findRequiredViewAsType(source, R.id.all_ratingBar_start, "field 'allRatingBarStart'", RatingBar.class);
    target.pjPraiseRateTv = Utils.findRequiredViewAsType(source, R.id.pj_praise_rate_tv, "field 'pjPraiseRateTv'", TextView.class);
    target.pjGridview = Utils.findRequiredViewAsType(source, R.id.pj_gridview, "field 'pjGridview'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    AllEvaluateActivity target = this.target;
    // target is cleared on the first unbind, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allRatingBarStart = null;
    target.pjPraiseRateTv = null;
    target.pjGridview = null;

    super.unbind();
  }
}
