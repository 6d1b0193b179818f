/*
 * Links SojournTravelsActivity's view fields to views found by ID and sends clicks on three views
 * to the activity's onViewClicked. The constructor looks up each required view, casts it into the
 * matching target field, and keeps the three clickable views so unbind can detach their listeners.
 * unbind clears the target's fields and those listeners, then hands over to the base binding.
 * Binding must happen after the activity's content is in place, and unbind may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SojournTravelsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private SojournTravelsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View travelsBackIconView;

  private View travelsBacksIconView;

  /**
   * The solicit icon has no field on the activity, so this reference is the only handle unbind has
   * to it.
   */
  private View solicitTravelsIconView;

  @UiThread
  public SojournTravelsActivity_ViewBinding(SojournTravelsActivity target) {
    // Searches from the window's decor view, so any ID in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SojournTravelsActivity_ViewBinding(final SojournTravelsActivity target, View source) {
    // The base binding fills the inherited fields from the same root before this class fills its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type, and the
    // quoted text names the field in the error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.travels_banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.travels_back_icon, "field 'travelsBackIcon' and method 'onViewClicked'");
    target.travelsBackIcon = Utils.castView(view, R.id.travels_back_icon, "field 'travelsBackIcon'", ImageView.class);
    travelsBackIconView = view;
    // A debouncing listener ignores a second click until the main thread re-enables clicks, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which must tell the views apart by ID.
        target.onViewClicked(p0);
      }
    });
    target.travelsPlayListView = Utils.findRequiredViewAsType(source, R.id.travels_play_listView, "field 'travelsPlayListView'", ListViewForScrollView.class);
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'fadingScrollView'", FadingScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.travels_backs_icon, "field 'travelsBacksIcon' and method 'onViewClicked'");
    target.travelsBacksIcon = Utils.castView(view, R.id.travels_backs_icon, "field 'travelsBacksIcon'", ImageView.class);
    travelsBacksIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbar_title = Utils.findRequiredViewAsType(source, R.id.travels_title_bar, "field 'sbar_title'", StatusBarHeightView.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.solicit_travels_icon, "method 'onViewClicked'");
    solicitTravelsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SojournTravelsActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.travelsBackIcon = null;
    target.travelsPlayListView = null;
    target.fadingScrollView = null;
    target.refreshLayout = null;
    target.travelsBacksIcon = null;
    target.sbar_title = null;

    // Removing listeners drops the anonymous classes that still refer to the activity.
    travelsBackIconView.setOnClickListener(null);
    travelsBackIconView = null;
    travelsBacksIconView.setOnClickListener(null);
    travelsBacksIconView = null;
    solicitTravelsIconView.setOnClickListener(null);
    solicitTravelsIconView = null;

    super.unbind();
  }
}
