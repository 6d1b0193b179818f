/*
 * Connects LSilhouetteFragment to its inflated layout. The constructor runs the base binding
 * first, looks up each required view by id and stores it, cast to its type, in the fragment's
 * fields, then routes taps on the search bar to onViewClicked. unbind undoes this once by nulling
 * those fields and the click listener. That null refreshLayout is what the fragment's network
 * callbacks check before touching views.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.silhouette.fragment;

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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LSilhouetteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LSilhouetteFragment target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View viewThemeSearchLine;

  @UiThread
  public LSilhouetteFragment_ViewBinding(final LSilhouetteFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names the field in the error raised when the id is missing or the view has a
    // different type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.theme_banner, "field 'banner'", Banner.class);
    target.themeZtListView = Utils.findRequiredViewAsType(source, R.id.theme_zt_listView, "field 'themeZtListView'", HorizontalListView.class);
    target.themePlayListView = Utils.findRequiredViewAsType(source, R.id.theme_play_listView, "field 'themePlayListView'", ListViewForScrollView.class);
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'fadingScrollView'", FadingScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.themeBackIcon = Utils.findRequiredViewAsType(source, R.id.theme_back_icon, "field 'themeBackIcon'", ImageView.class);
    target.sbar_title = Utils.findRequiredViewAsType(source, R.id.theme_plays_title_bar, "field 'sbar_title'", StatusBarHeightView.class);
    view = Utils.findRequiredView(source, R.id.theme_search_line, "method 'onViewClicked'");
    viewThemeSearchLine = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LSilhouetteFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.themeZtListView = null;
    target.themePlayListView = null;
    target.fadingScrollView = null;
    target.refreshLayout = null;
    target.themeBackIcon = null;
    target.sbar_title = null;

    // Clearing the listener drops its captured reference to the fragment.
    viewThemeSearchLine.setOnClickListener(null);
    viewThemeSearchLine = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
