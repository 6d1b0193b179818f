/*
 * Connects SearchDanceActivity to its layout: the constructor looks up five views by id into the
 * activity's fields and attaches click listeners to three views, all of which call onViewClicked.
 * unbind reverses this by nulling the fields and detaching each listener, and it can run only once
 * per binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class SearchDanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchDanceActivity target;

  /**
   * Each of these three fields keeps one clicked view so that unbind can detach its listener; the
   * assignments in the constructor show which id each one holds.
   */
  private View view2131297560;

  private View view2131297055;

  private View view2131296696;

  @UiThread
  public SearchDanceActivity_ViewBinding(SearchDanceActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDanceActivity_ViewBinding(final SearchDanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'et_search'", EditText.class);
    target.gridViewSearch = Utils.findRequiredViewAsType(source, R.id.gridView_search, "field 'gridViewSearch'", NoScrollGridView.class);
    target.gridViewHotSearch = Utils.findRequiredViewAsType(source, R.id.gridView_hot_search, "field 'gridViewHotSearch'", NoScrollGridView.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchLine'", LinearLayout.class);
    target.hotSearchLine = Utils.findRequiredViewAsType(source, R.id.hot_search_line, "field 'hotSearchLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_search_text, "method 'onViewClicked'");
    view2131296696 = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_del, "method 'onViewClicked'");
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_head_back, "method 'onViewClicked'");
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDanceActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.gridViewSearch = null;
    target.gridViewHotSearch = null;
    target.searchLine = null;
    target.hotSearchLine = null;

    // Removing the listeners ends the anonymous classes' hold on the activity.
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;

    // The superclass releases its own bindings last.
    super.unbind();
  }
}
