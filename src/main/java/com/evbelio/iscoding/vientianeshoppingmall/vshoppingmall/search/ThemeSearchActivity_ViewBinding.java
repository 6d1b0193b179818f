/*
 * Connects ThemeSearchActivity to its layout. The constructor finds five views by id, stores them
 * in the activity's fields, and gives three clickable views debouncing listeners that all call
 * onViewClicked. Those three views are kept in fields so that unbind can detach their listeners
 * and null every reference, and unbind may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class ThemeSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ThemeSearchActivity target;

  private View view2131296696;

  private View view2131297055;

  private View view2131297560;

  @UiThread
  public ThemeSearchActivity_ViewBinding(ThemeSearchActivity target) {
    // With no root given, the search for views starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeSearchActivity_ViewBinding(final ThemeSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'et_search'", EditText.class);
    target.gridViewSearch = Utils.findRequiredViewAsType(source, R.id.gridView_search, "field 'gridViewSearch'", NoScrollGridView.class);
    target.gridViewHotSearch = Utils.findRequiredViewAsType(source, R.id.gridView_hot_search, "field 'gridViewHotSearch'", NoScrollGridView.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchLine'", LinearLayout.class);
    target.hotSearchLine = Utils.findRequiredViewAsType(source, R.id.hot_search_line, "field 'hotSearchLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_search_text, "method 'onViewClicked'");
    view2131296696 = view;
    // Clicks arriving before the previous one has been dispatched are ignored, so a quick double
    // tap on search opens one result screen.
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
    ThemeSearchActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call throw at the check above.
    this.target = null;

    target.et_search = null;
    target.gridViewSearch = null;
    target.gridViewHotSearch = null;
    target.searchLine = null;
    target.hotSearchLine = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;

    // The parent's bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
