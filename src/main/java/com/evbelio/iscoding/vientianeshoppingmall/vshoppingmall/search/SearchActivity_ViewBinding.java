/*
 * Binds SearchActivity's view fields by id within a root view. It sends clicks on the search
 * button, the delete icon and the back button to onViewClicked, and keeps those three views so
 * that unbind can detach their listeners and null every bound field.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  private View view2131297560;

  private View view2131297055;

  private View view2131296696;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The base class binds its own fields first, before the lookups for this class.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the requested type,
    // and the message names the field.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'et_search'", EditText.class);
    target.gridViewSearch = Utils.findRequiredViewAsType(source, R.id.gridView_search, "field 'gridViewSearch'", NoScrollGridView.class);
    target.gridViewHotSearch = Utils.findRequiredViewAsType(source, R.id.gridView_hot_search, "field 'gridViewHotSearch'", NoScrollGridView.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView_search, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.goto_search_text, "method 'onViewClicked'");
    view2131296696 = view;
    // The debouncing listener ignores further clicks until the main thread next runs, so one quick
    // double tap starts one action.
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
    SearchActivity target = this.target;
    // Calling unbind a second time fails, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.gridViewSearch = null;
    target.gridViewHotSearch = null;
    target.layout_search = null;
    target.mListView = null;

    // Removing the listeners means the views no longer hold a reference to the activity after
    // unbinding.
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;

    super.unbind();
  }
}
