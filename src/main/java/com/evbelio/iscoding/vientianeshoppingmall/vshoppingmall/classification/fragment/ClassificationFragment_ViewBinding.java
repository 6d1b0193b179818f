/*
 * Binds the category fragment's views for ButterKnife. The constructor looks up the four annotated
 * views by id and stores them in the fragment's fields. It also wires the search row to
 * onViewClicked. unbind clears those fields and the listener and then lets the base binding
 * release its own.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment_ViewBinding;

public class ClassificationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClassificationFragment target;

  private View view2131296725;

  @UiThread
  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.listViewClassification = Utils.findRequiredViewAsType(source, R.id.listView_classification, "field 'listViewClassification'", ListView.class);
    target.ivClassification = Utils.findRequiredViewAsType(source, R.id.iv_classification, "field 'ivClassification'", ImageView.class);
    target.ivStudyTitle = Utils.findRequiredViewAsType(source, R.id.iv_study_title, "field 'ivStudyTitle'", TextView.class);
    target.gridViewClassification = Utils.findRequiredViewAsType(source, R.id.gridView_classification, "field 'gridViewClassification'", NoScrollGridView.class);
    view2131296725 = Utils.findRequiredView(source, R.id.home_search_classify_line, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // opens the search screen once.
    view2131296725.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassificationFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewClassification = null;
    target.ivClassification = null;
    target.ivStudyTitle = null;
    target.gridViewClassification = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class.
    view2131296725.setOnClickListener(null);
    view2131296725 = null;

    super.unbind();
  }
}
