/*
 * Links ThemePlaysActivity's view fields to views found by ID and sends clicks on three views to
 * the activity's onViewClicked. The constructor looks up each required view, casts it into the
 * matching target field, and keeps the three clickable views so unbind can detach their listeners.
 * unbind clears the target's fields and those listeners, then hands over to the base binding.
 * Binding needs the activity's content in place, and unbind may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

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

public class ThemePlaysActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private ThemePlaysActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View themeBackIconView;

  /**
   * The search line and second back icon have no activity fields, so these references are the only
   * handles unbind has to them.
   */
  private View themeSearchLineView;

  private View themeBacksIconView;

  @UiThread
  public ThemePlaysActivity_ViewBinding(ThemePlaysActivity target) {
    // Searches from the window's decor view, so any ID in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemePlaysActivity_ViewBinding(final ThemePlaysActivity target, View source) {
    // The base binding fills the inherited fields from the same root before this class fills its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type, and the
    // quoted text names the field in the error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.theme_banner, "field 'banner'", Banner.class);
    target.themeZtListView = Utils.findRequiredViewAsType(source, R.id.theme_zt_listView, "field 'themeZtListView'", HorizontalListView.class);
    target.themePlayListView = Utils.findRequiredViewAsType(source, R.id.theme_play_listView, "field 'themePlayListView'", ListViewForScrollView.class);
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'fadingScrollView'", FadingScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.theme_back_icon, "field 'themeBackIcon' and method 'onViewClicked'");
    target.themeBackIcon = Utils.castView(view, R.id.theme_back_icon, "field 'themeBackIcon'", ImageView.class);
    themeBackIconView = view;
    // A debouncing listener ignores a second click until the main thread re-enables clicks, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbar_title = Utils.findRequiredViewAsType(source, R.id.theme_plays_title_bar, "field 'sbar_title'", StatusBarHeightView.class);
    // Bound for its click only; onViewClicked tells it apart by ID.
    view = Utils.findRequiredView(source, R.id.theme_search_line, "method 'onViewClicked'");
    themeSearchLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_backs_icon, "method 'onViewClicked'");
    themeBacksIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThemePlaysActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.themeZtListView = null;
    target.themePlayListView = null;
    target.fadingScrollView = null;
    target.refreshLayout = null;
    target.themeBackIcon = null;
    target.sbar_title = null;

    // Removing listeners drops the anonymous classes that still refer to the activity.
    themeBackIconView.setOnClickListener(null);
    themeBackIconView = null;
    themeSearchLineView.setOnClickListener(null);
    themeSearchLineView = null;
    themeBacksIconView.setOnClickListener(null);
    themeBacksIconView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
