/*
 * Connects GoodsDetailsActivity to its layout. Each id is looked up under a root view, checked
 * against the field's type and stored in a field of the activity. Each tappable view gets a
 * listener, and every listener forwards to the one method target.onViewClicked. The constructor
 * binds the base class first through super and then this screen's views. Each tappable view is
 * also kept in a private field here so unbind can remove its listener. unbind clears the
 * activity's fields and listeners, then the base bindings, and a second call throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class GoodsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private GoodsDetailsActivity target;

  /**
   * These hold each view that got a click listener, including views with no field in the activity,
   * so unbind can detach them.
   */
  private View detailTopTvView;
  private View lowerShelfTvView;
  private View buyTvView;
  private View addShopCarTvView;
  private View lookAllPjRelView;
  private View ivGoodDetaiBackView;
  private View detailsSpecLineView;
  private View detailsVoucherLineView;
  private View detailsShopHomeIconView;
  private View detailsCollectLineView;
  private View customerServiceLineView;
  private View detailsShopcarLineView;
  private View detailsShareIconView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    // Base bindings come first, before this screen's own fields.
    super(target, source);

    this.target = target;

    // Reused for each tappable view: the view is found once, stored, and then given its listener.
    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type.
    // The quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.goods_details_banner, "field 'banner'", Banner.class);
    target.rlayout_title = Utils.findRequiredViewAsType(source, R.id.rlayout_title, "field 'rlayout_title'", RelativeLayout.class);
    target.llOffset = Utils.findRequiredViewAsType(source, R.id.ll_offset, "field 'llOffset'", AutoLinearLayout.class);
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'fadingScrollView'", FadingScrollView.class);
    // topGoodsTv is both a field and a click target. So the view is found untyped, cast to
    // TextView for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.detail_top_tv, "field 'topGoodsTv' and method 'onViewClicked'");
    target.topGoodsTv = Utils.castView(view, R.id.detail_top_tv, "field 'topGoodsTv'", TextView.class);
    detailTopTvView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked. Every
    // listener here calls that same method, so it must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on unchanged.
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups. These views get no listener and are not kept here, so unbind only
    // clears the activity's fields for them.
    target.imgListView = Utils.findRequiredViewAsType(source, R.id.good_detail_img_listView, "field 'imgListView'", ListViewForScrollView.class);
    target.llayout_details_top = Utils.findRequiredViewAsType(source, R.id.llayout_details_top, "field 'llayout_details_top'", LinearLayout.class);
    target.goods_detail_name_tv = Utils.findRequiredViewAsType(source, R.id.goods_detail_name_tv, "field 'goods_detail_name_tv'", TextView.class);
    target.goods_detail_names_tv = Utils.findRequiredViewAsType(source, R.id.goods_detail_names_tv, "field 'goods_detail_names_tv'", TextView.class);
    target.goods_detail_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_tv, "field 'goods_detail_price_tv'", TextView.class);
    target.goods_detail_price_old__tv = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_old__tv, "field 'goods_detail_price_old__tv'", TextView.class);
    target.details_sales_volume_tv = Utils.findRequiredViewAsType(source, R.id.details_sales_volume_tv, "field 'details_sales_volume_tv'", TextView.class);
    // The same find, cast, keep and listen sequence as topGoodsTv, repeated for lowerShelfTv,
    // buyTv and addShopCarTv.
    view = Utils.findRequiredView(source, R.id.tv_lower_shelf, "field 'lowerShelfTv' and method 'onViewClicked'");
    target.lowerShelfTv = Utils.castView(view, R.id.tv_lower_shelf, "field 'lowerShelfTv'", TextView.class);
    lowerShelfTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_detail_buy, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.tv_good_detail_buy, "field 'buyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_detail_shop_cart, "field 'addShopCarTv' and method 'onViewClicked'");
    target.addShopCarTv = Utils.castView(view, R.id.tv_good_detail_shop_cart, "field 'addShopCarTv'", TextView.class);
    addShopCarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More lookups with no listener, from details_pj_num_tv through iv_goods_collect.
    target.details_pj_num_tv = Utils.findRequiredViewAsType(source, R.id.details_pj_num_tv, "field 'details_pj_num_tv'", TextView.class);
    target.civ_user_head = Utils.findRequiredViewAsType(source, R.id.civ_user_head, "field 'civ_user_head'", ImageView.class);
    target.details_pj_name_tv = Utils.findRequiredViewAsType(source, R.id.details_pj_name_tv, "field 'details_pj_name_tv'", TextView.class);
    target.evaluate_ratingBar_start = Utils.findRequiredViewAsType(source, R.id.evaluate_ratingBar_start, "field 'evaluate_ratingBar_start'", RatingBar.class);
    target.details_pj_time_tv = Utils.findRequiredViewAsType(source, R.id.details_pj_time_tv, "field 'details_pj_time_tv'", TextView.class);
    target.details_pj_spec_tv = Utils.findRequiredViewAsType(source, R.id.details_pj_spec_tv, "field 'details_pj_spec_tv'", TextView.class);
    target.details_pj_content_tv = Utils.findRequiredViewAsType(source, R.id.details_pj_content_tv, "field 'details_pj_content_tv'", TextView.class);
    target.evaluate_image = Utils.findRequiredViewAsType(source, R.id.evaluate_image, "field 'evaluate_image'", ImageView.class);
    target.evaluate_image_two = Utils.findRequiredViewAsType(source, R.id.evaluate_image_two, "field 'evaluate_image_two'", ImageView.class);
    target.evaluate_image_three = Utils.findRequiredViewAsType(source, R.id.evaluate_image_three, "field 'evaluate_image_three'", ImageView.class);
    target.llyout_evaluate = Utils.findRequiredViewAsType(source, R.id.llyout_evaluate, "field 'llyout_evaluate'", LinearLayout.class);
    target.lview_Refundable = Utils.findRequiredViewAsType(source, R.id.lview_Refundable, "field 'lview_Refundable'", ListView.class);
    target.tv_refundable = Utils.findRequiredViewAsType(source, R.id.tv_refundable, "field 'tv_refundable'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.iv_goods_collect = Utils.findRequiredViewAsType(source, R.id.iv_goods_collect, "field 'iv_goods_collect'", ImageView.class);
    // From here on, the views are bound only for clicks. They are not assigned to the activity, so
    // only this class holds them, and the error text names just the method.
    view = Utils.findRequiredView(source, R.id.look_all_pj_rel, "method 'onViewClicked'");
    lookAllPjRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on this view also reaches onViewClicked, so any handling of it lives in the
    // activity's switch on view id.
    view = Utils.findRequiredView(source, R.id.iv_good_detai_back, "method 'onViewClicked'");
    ivGoodDetaiBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_spec_line, "method 'onViewClicked'");
    detailsSpecLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_voucher_line, "method 'onViewClicked'");
    detailsVoucherLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the views above: the lookup is required, the view is kept for unbind, and
    // the click is forwarded.
    view = Utils.findRequiredView(source, R.id.details_shop_home_icon, "method 'onViewClicked'");
    detailsShopHomeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_collect_line, "method 'onViewClicked'");
    detailsCollectLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_line, "method 'onViewClicked'");
    customerServiceLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_shopcar_line, "method 'onViewClicked'");
    detailsShopcarLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click target. unbind clears these views in the order they are bound here.
    view = Utils.findRequiredView(source, R.id.details_share_icon, "method 'onViewClicked'");
    detailsShareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then the field is nulled, so a second unbind finds null
    // and throws instead of running again.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once it is unbound.
    target.banner = null;
    target.rlayout_title = null;
    target.llOffset = null;
    target.fadingScrollView = null;
    target.topGoodsTv = null;
    target.imgListView = null;
    target.llayout_details_top = null;
    target.goods_detail_name_tv = null;
    target.goods_detail_names_tv = null;
    target.goods_detail_price_tv = null;
    target.goods_detail_price_old__tv = null;
    target.details_sales_volume_tv = null;
    target.lowerShelfTv = null;
    target.buyTv = null;
    target.addShopCarTv = null;
    target.details_pj_num_tv = null;
    target.civ_user_head = null;
    target.details_pj_name_tv = null;
    target.evaluate_ratingBar_start = null;
    target.details_pj_time_tv = null;
    target.details_pj_spec_tv = null;
    target.details_pj_content_tv = null;
    target.evaluate_image = null;
    target.evaluate_image_two = null;
    target.evaluate_image_three = null;
    target.llyout_evaluate = null;
    target.lview_Refundable = null;
    target.tv_refundable = null;
    target.tv_spec = null;
    target.iv_goods_collect = null;

    // Each listener holds the activity through target, so the listener is removed from its view
    // before the view reference is dropped.
    detailTopTvView.setOnClickListener(null);
    detailTopTvView = null;
    lowerShelfTvView.setOnClickListener(null);
    lowerShelfTvView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
    addShopCarTvView.setOnClickListener(null);
    addShopCarTvView = null;
    lookAllPjRelView.setOnClickListener(null);
    lookAllPjRelView = null;
    ivGoodDetaiBackView.setOnClickListener(null);
    ivGoodDetaiBackView = null;
    detailsSpecLineView.setOnClickListener(null);
    detailsSpecLineView = null;
    detailsVoucherLineView.setOnClickListener(null);
    detailsVoucherLineView = null;
    detailsShopHomeIconView.setOnClickListener(null);
    detailsShopHomeIconView = null;
    detailsCollectLineView.setOnClickListener(null);
    detailsCollectLineView = null;
    customerServiceLineView.setOnClickListener(null);
    customerServiceLineView = null;
    detailsShopcarLineView.setOnClickListener(null);
    detailsShopcarLineView = null;
    detailsShareIconView.setOnClickListener(null);
    detailsShareIconView = null;

    // The base bindings are cleared last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
