/*
 * Binds the list view field of EvaluationListActivity to its view and clears it again on unbind; a
 * second unbind throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class EvaluationListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluationListActivity target;

  @UiThread
  public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
    // With only the activity given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationListActivity_ViewBinding(EvaluationListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws naming the field if the layout has no view with this id or it is not a ListView.
    target.pjListView = Utils.findRequiredViewAsType(source, R.id.pj_listView, "field 'pjListView'", ListView.class);
  }

  @Override
  public void unbind() {
    EvaluationListActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pjListView = null;

    super.unbind();
  }
}
