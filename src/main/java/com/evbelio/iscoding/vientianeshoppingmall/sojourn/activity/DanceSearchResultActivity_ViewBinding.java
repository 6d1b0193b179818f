/*
 * Connects DanceSearchResultActivity to its layout. The constructor looks up each bound view,
 * stores it in the activity's fields and wires the back and search buttons to onViewClicked, and
 * unbind reverses this. The activity's fields are null until the constructor runs and again after
 * unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class DanceSearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DanceSearchResultActivity target;

  private View headBackView;

  private View searchTvView;

  @UiThread
  public DanceSearchResultActivity_ViewBinding(DanceSearchResultActivity target) {
    // Uses the window's decor view as the root that every id is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanceSearchResultActivity_ViewBinding(final DanceSearchResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws here, so the layout must contain all four
    // ids with these types.
    target.searchResultEdit = Utils.findRequiredViewAsType(source, R.id.lvju_search_result_edit, "field 'searchResultEdit'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.lvju_search_result_gridView, "field 'gridView'", ListViewForScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchNoListLine = Utils.findRequiredViewAsType(source, R.id.search_base_no_list_line, "field 'searchNoListLine'", AutoLinearLayout.class);
    // Both buttons call the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.lvju_search_result_head_back, "method 'onViewClicked'");
    headBackView = view;
    // The debouncing listener drops a repeat click that arrives in the same main-thread pass as an
    // earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvju_search_result_search_tv, "method 'onViewClicked'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DanceSearchResultActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultEdit = null;
    target.gridView = null;
    target.refreshLayout = null;
    target.searchNoListLine = null;

    // Removing the listeners drops the views' references to the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;

    // The base binding releases its own fields last.
    super.unbind();
  }
}
