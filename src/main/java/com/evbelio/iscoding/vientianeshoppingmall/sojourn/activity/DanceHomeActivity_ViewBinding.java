/*
 * Connects DanceHomeActivity's annotated fields and click handler to its layout. The constructors
 * look up each required view by id, cast it to the field's type and store it on the target. The
 * back icon and search line get debouncing click listeners that forward to onViewClicked. unbind
 * reverses this: it nulls the target's view fields, detaches both listeners and then lets the
 * parent class clear its own bindings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.HorizontalListView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DanceHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DanceHomeActivity target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131297690;

  private View view2131297696;

  @UiThread
  public DanceHomeActivity_ViewBinding(DanceHomeActivity target) {
    // Uses the window's decor view as the root to search, so every bound id must exist somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanceHomeActivity_ViewBinding(final DanceHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup: the field name in the message string is what a failed lookup reports.
    target.banner = Utils.findRequiredViewAsType(source, R.id.theme_banner, "field 'banner'", Banner.class);
    target.danceListView = Utils.findRequiredViewAsType(source, R.id.theme_zt_listView, "field 'danceListView'", HorizontalListView.class);
    target.themePlayListView = Utils.findRequiredViewAsType(source, R.id.theme_play_listView, "field 'themePlayListView'", ListViewForScrollView.class);
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'fadingScrollView'", FadingScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This id serves both a field and the click method, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.theme_back_icon, "field 'themeBackIcon' and method 'onViewClicked'");
    target.themeBackIcon = Utils.castView(view, R.id.theme_back_icon, "field 'themeBackIcon'", ImageView.class);
    view2131297690 = view;
    // Both clicks go to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusBar_title = Utils.findRequiredViewAsType(source, R.id.theme_plays_title_bar, "field 'statusBar_title'", StatusBarHeightView.class);
    view = Utils.findRequiredView(source, R.id.theme_search_line, "method 'onViewClicked'");
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DanceHomeActivity target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.danceListView = null;
    target.themePlayListView = null;
    target.fadingScrollView = null;
    target.refreshLayout = null;
    target.themeBackIcon = null;
    target.statusBar_title = null;

    // Listeners are removed before dropping the references, so the views no longer point back to
    // the activity.
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;

    super.unbind();
  }
}
