/*
 * Binds views from the fragment's root view to fields of an LHomeFragment and sends clicks on
 * twelve of them to target.onViewClicked, then undoes this in unbind. The constructor looks up
 * each view by id with ButterKnife's Utils, which throws if a required view is absent or has the
 * wrong type. Every clickable view is also kept in a field of this class so unbind can detach its
 * listener. The constructor must run before unbind, and unbind succeeds only once, because the
 * cleared target marks the binding as released.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.VerticalTextview;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class LHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind; a null here means the bindings were already
   * cleared.
   */
  private LHomeFragment target;

  /**
   * Holds the home_news view only so unbind can remove its click listener; each of the twelve
   * fields below does the same for one clickable view.
   */
  private View view2131296721;

  private View view2131297171;

  private View view2131296548;

  private View view2131297075;

  private View view2131297182;

  private View view2131297183;

  private View view2131297146;

  private View view2131297147;

  private View view2131297184;

  private View view2131297040;

  private View view2131297039;

  private View view2131297170;

  @UiThread
  public LHomeFragment_ViewBinding(final LHomeFragment target, View source) {
    // The base class binds its own views before this class binds the home screen views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if R.id.lvju_banner is missing or is not a Banner, and the
    // quoted string names the field in that error message.
    target.lvjuBanner = Utils.findRequiredViewAsType(source, R.id.lvju_banner, "field 'lvjuBanner'", Banner.class);
    // One lookup serves both the homeNews field and its listener, so the view is fetched untyped
    // first and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.home_news, "field 'homeNews' and method 'onViewClicked'");
    target.homeNews = Utils.castView(view, R.id.home_news, "field 'homeNews'", ImageView.class);
    view2131296721 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before delegating
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked must tell
        // the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.tvSearchLvju = Utils.findRequiredViewAsType(source, R.id.tv_search_lvju, "field 'tvSearchLvju'", TextView.class);
    target.lvjuAdvertisementOneIcon = Utils.findRequiredViewAsType(source, R.id.lvju_advertisement_one_icon, "field 'lvjuAdvertisementOneIcon'", ImageView.class);
    target.lvjuAdvertisementTwoIcon = Utils.findRequiredViewAsType(source, R.id.lvju_advertisement_two_icon, "field 'lvjuAdvertisementTwoIcon'", ImageView.class);
    target.lvjuAdvertisementThreeIcon = Utils.findRequiredViewAsType(source, R.id.lvju_advertisement_three_icon, "field 'lvjuAdvertisementThreeIcon'", ImageView.class);
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.item_home_header_gonggao, "field 'noticeText'", VerticalTextview.class);
    target.noticeTextTwo = Utils.findRequiredViewAsType(source, R.id.item_home_header_gonggao_two, "field 'noticeTextTwo'", VerticalTextview.class);
    target.lvju_emjd_rView = Utils.findRequiredViewAsType(source, R.id.lvju_emjd_rView, "field 'lvju_emjd_rView'", RecyclerView.class);
    target.lvjuLikeListView = Utils.findRequiredViewAsType(source, R.id.lvju_like_listView, "field 'lvjuLikeListView'", ListViewForScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lvju_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sbar_title = Utils.findRequiredViewAsType(source, R.id.sbar_title, "field 'sbar_title'", StatusBarHeightView.class);
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'fadingScrollView'", FadingScrollView.class);
    view = Utils.findRequiredView(source, R.id.lvju_search_line, "field 'lvju_search_line' and method 'onViewClicked'");
    target.lvju_search_line = Utils.castView(view, R.id.lvju_search_line, "field 'lvju_search_line'", AutoLinearLayout.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dance_layout, "field 'dance_layout' and method 'onViewClicked'");
    target.dance_layout = Utils.castView(view, R.id.dance_layout, "field 'dance_layout'", AutoLinearLayout.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for clicks and get no field on the target; the fields in
    // this class are their only references.
    view = Utils.findRequiredView(source, R.id.layout_home_search_line, "method 'onViewClicked'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvju_sign_line, "method 'onViewClicked'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvju_ttdz_line, "method 'onViewClicked'");
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvju_ljyj_line, "method 'onViewClicked'");
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvju_notice_line, "method 'onViewClicked'");
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvju_xw_look_more_line, "method 'onViewClicked'");
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_sao_image, "method 'onViewClicked'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_news, "method 'onViewClicked'");
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvju_sao_image, "method 'onViewClicked'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LHomeFragment target = this.target;
    // A second unbind call, or one made after the target was cleared, fails here instead of
    // touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other work so that any repeat call hits the check above.
    this.target = null;

    // Nulling these fields drops the fragment's references to views from the released layout.
    target.lvjuBanner = null;
    target.homeNews = null;
    target.tvSearchLvju = null;
    target.lvjuAdvertisementOneIcon = null;
    target.lvjuAdvertisementTwoIcon = null;
    target.lvjuAdvertisementThreeIcon = null;
    target.noticeText = null;
    target.noticeTextTwo = null;
    target.lvju_emjd_rView = null;
    target.lvjuLikeListView = null;
    target.refreshLayout = null;
    target.sbar_title = null;
    target.fadingScrollView = null;
    target.lvju_search_line = null;
    target.dance_layout = null;

    // Each anonymous listener captures the target fragment, so it is detached from its view before
    // the field is nulled.
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;

    // The base class releases its own bindings last, after this class has cleared everything it
    // set.
    super.unbind();
  }
}
