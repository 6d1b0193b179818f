/*
 * Connects a ShopHomeFragment to its layout views and clicks. The constructor first lets the base
 * binding run, then finds each required view by id, casts it to the field's type and stores it on
 * the fragment. Each clickable view, whether or not it also fills a field, gets a
 * DebouncingOnClickListener that forwards the click to the fragment's single onViewClicked method.
 * Each such view is also kept in a private field so its listener can be detached later. unbind
 * clears the fragment's fields, removes those listeners, drops the kept views and calls the base
 * unbind last.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShopHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the binding as already
   * released.
   */
  private ShopHomeFragment target;

  /**
   * Each view field of this kind holds a view this binding gave a listener, so unbind can detach
   * it again.
   */
  private View view2131296724;

  private View view2131296721;

  private View view2131296403;

  private View view2131296405;

  private View view2131296404;

  private View view2131296402;

  private View view2131297075;

  private View view2131297040;

  private View view2131296719;

  private View view2131297039;

  private View view2131296726;

  private View view2131296722;

  private View view2131296720;

  private View view2131296718;

  @UiThread
  public ShopHomeFragment_ViewBinding(final ShopHomeFragment target, View source) {
    // The base binding runs before any field of this class is set.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // source, so a layout without this view cannot be bound.
    target.banner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'banner'", Banner.class);
    View view;
    // A view that is both a field and a click target is found once, cast into the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.home_sao_image, "field 'homeSaoImage' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView.
    target.homeSaoImage = Utils.castView(view, R.id.home_sao_image, "field 'homeSaoImage'", ImageView.class);
    // The same view is kept here so unbind can remove its listener.
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here calls this one method; the fragment must tell sources apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_news, "field 'homeNews' and method 'onViewClicked'");
    target.homeNews = Utils.castView(view, R.id.home_news, "field 'homeNews'", ImageView.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_one_icon, "field 'brandOneIcon' and method 'onViewClicked'");
    target.brandOneIcon = Utils.castView(view, R.id.brand_one_icon, "field 'brandOneIcon'", ImageView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_two_icon, "field 'brandTwoIcon' and method 'onViewClicked'");
    target.brandTwoIcon = Utils.castView(view, R.id.brand_two_icon, "field 'brandTwoIcon'", ImageView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_three_icon, "field 'brandThreeIcon' and method 'onViewClicked'");
    target.brandThreeIcon = Utils.castView(view, R.id.brand_three_icon, "field 'brandThreeIcon'", ImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_four_icon, "field 'brandFourIcon' and method 'onViewClicked'");
    target.brandFourIcon = Utils.castView(view, R.id.brand_four_icon, "field 'brandFourIcon'", ImageView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only found, cast and stored.
    target.tvMiaoshaShi = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_shi, "field 'tvMiaoshaShi'", TextView.class);
    target.tvMiaoshaMinter = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_minter, "field 'tvMiaoshaMinter'", TextView.class);
    target.tvMiaoshaSecond = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_second, "field 'tvMiaoshaSecond'", TextView.class);
    target.gviewMiaoshaSecond = Utils.findRequiredViewAsType(source, R.id.gview_miaosha_second, "field 'gviewMiaoshaSecond'", NoScrollGridView.class);
    target.newProductsListView = Utils.findRequiredViewAsType(source, R.id.new_products_listView, "field 'newProductsListView'", ListViewForScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sbar_title = Utils.findRequiredViewAsType(source, R.id.sbar_title, "field 'sbar_title'", StatusBarHeightView.class);
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'fadingScrollView'", FadingScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_popular_recommend_viewPager, "field 'mViewPager'", ViewPager.class);
    // points is bound only as a ViewGroup, so any layout type works for this id.
    target.points = Utils.findRequiredViewAsType(source, R.id.popular_recommend_points_line, "field 'points'", ViewGroup.class);
    target.recyview_Navigation = Utils.findRequiredViewAsType(source, R.id.recyview_Navigation, "field 'recyview_Navigation'", RecyclerView.class);
    target.llayout_recy = Utils.findRequiredViewAsType(source, R.id.llayout_recy, "field 'llayout_recy'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_new_products_icon, "field 'home_new_products_icon' and method 'onViewClicked'");
    target.home_new_products_icon = Utils.castView(view, R.id.home_new_products_icon, "field 'home_new_products_icon'", ImageView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_popular_recommend_icon, "field 'home_popular_recommend_icon' and method 'onViewClicked'");
    target.home_popular_recommend_icon = Utils.castView(view, R.id.home_popular_recommend_icon, "field 'home_popular_recommend_icon'", ImageView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rview_you_like = Utils.findRequiredViewAsType(source, R.id.rview_you_like, "field 'rview_you_like'", RecyclerView.class);
    // This view has click handling but no fragment field, so the reference kept here is the
    // binding's only handle on it.
    view = Utils.findRequiredView(source, R.id.home_search_line, "method 'onViewClicked'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_search_line, "method 'onViewClicked'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks from this view and iv_home_news reach the same onViewClicked as home_sao_image and
    // home_news; only the passed view tells them apart.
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
    view = Utils.findRequiredView(source, R.id.home_new_products_more_line, "method 'onViewClicked'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_brand_more_line, "method 'onViewClicked'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any field is cleared, so a second unbind call throws rather than
    // clearing twice.
    this.target = null;

    // Drops the fragment's references to the bound views, so the fields stay null until a new
    // binding sets them.
    target.banner = null;
    target.homeSaoImage = null;
    target.homeNews = null;
    target.brandOneIcon = null;
    target.brandTwoIcon = null;
    target.brandThreeIcon = null;
    target.brandFourIcon = null;
    target.tvMiaoshaShi = null;
    target.tvMiaoshaMinter = null;
    target.tvMiaoshaSecond = null;
    target.gviewMiaoshaSecond = null;
    target.newProductsListView = null;
    target.refreshLayout = null;
    target.sbar_title = null;
    target.fadingScrollView = null;
    target.mViewPager = null;
    target.points = null;
    target.recyview_Navigation = null;
    target.llayout_recy = null;
    target.home_new_products_icon = null;
    target.home_popular_recommend_icon = null;
    target.rview_you_like = null;

    // Removing each listener stops clicks from reaching the fragment after unbind; the view
    // reference is then dropped.
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;

    // The base unbind runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
