/*
 * Binds MineCollectActivity's views for ButterKnife. The constructor looks up each bound id under
 * the source view, casts the result to the field's type and assigns it on the activity. The four
 * tab layouts also get a click listener that forwards to onViewClicked. unbind undoes this: it
 * nulls the fields, detaches the tab listeners and then lets the base class clear the bindings it
 * set up.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private MineCollectActivity target;

  /**
   * Kept for each of the four tab views so unbind can detach their listeners after the activity's
   * own fields have been nulled.
   */
  private View layoutCollectGoodsView;
  private View layoutCollectLvjuView;
  private View layoutCollectBaseView;
  private View layoutCollectTravelView;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the window content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
    // The base binding runs first and binds the fields declared on BaseActivity before this class
    // binds its own.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing under source; the description string names the
    // field in that error.
    target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.base_no_list_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'noDataTv'", TextView.class);
    // Reused for each clickable tab: the view is found once, cast for its field, stored for unbind
    // and given a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_collect_goods, "field 'layout_collect_goods' and method 'onViewClicked'");
    target.layout_collect_goods = Utils.castView(view, R.id.layout_collect_goods, "field 'layout_collect_goods'", RelativeLayout.class);
    layoutCollectGoodsView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, then passes the clicked
    // view to onViewClicked, whose switch on the view id picks the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectGoods = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods, "field 'tvCollectGoods'", TextView.class);
    target.tvCollectGoodsLine = Utils.findRequiredView(source, R.id.tv_collect_goods_line, "field 'tvCollectGoodsLine'");
    view = Utils.findRequiredView(source, R.id.layout_collect_lvju, "field 'layout_collect_lvju' and method 'onViewClicked'");
    target.layout_collect_lvju = Utils.castView(view, R.id.layout_collect_lvju, "field 'layout_collect_lvju'", RelativeLayout.class);
    layoutCollectLvjuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectLvju = Utils.findRequiredViewAsType(source, R.id.tv_collect_lvju, "field 'tvCollectLvju'", TextView.class);
    target.tvCollectLvjuLine = Utils.findRequiredView(source, R.id.tv_collect_lvju_line, "field 'tvCollectLvjuLine'");
    view = Utils.findRequiredView(source, R.id.layout_collect_base, "field 'layout_collect_base' and method 'onViewClicked'");
    target.layout_collect_base = Utils.castView(view, R.id.layout_collect_base, "field 'layout_collect_base'", RelativeLayout.class);
    layoutCollectBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectBase = Utils.findRequiredViewAsType(source, R.id.tv_collect_base, "field 'tvCollectBase'", TextView.class);
    target.tvCollectBaseLine = Utils.findRequiredView(source, R.id.tv_collect_base_line, "field 'tvCollectBaseLine'");
    view = Utils.findRequiredView(source, R.id.layout_collect_travel, "field 'layout_collect_travel' and method 'onViewClicked'");
    target.layout_collect_travel = Utils.castView(view, R.id.layout_collect_travel, "field 'layout_collect_travel'", RelativeLayout.class);
    layoutCollectTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectTravel = Utils.findRequiredViewAsType(source, R.id.tv_collect_travel, "field 'tvCollectTravel'", TextView.class);
    target.tvCollectTravelLine = Utils.findRequiredView(source, R.id.tv_collect_travel_line, "field 'tvCollectTravelLine'");
    // These remaining views are plain lookups with no listeners; the listeners for allCheckBox and
    // footAllDelBtn are set in the activity's initView.
    target.orderHomeIndicators = Utils.findRequiredViewAsType(source, R.id.order_home_indicators, "field 'orderHomeIndicators'", LinearLayout.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    target.footAllDelBtn = Utils.findRequiredViewAsType(source, R.id.foot_all_del_btn, "field 'footAllDelBtn'", Button.class);
    target.recylayout_collect = Utils.findRequiredViewAsType(source, R.id.recylayout_collect, "field 'recylayout_collect'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_delete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layout_delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target and clears it before doing any work, so a repeated call fails at the null
    // check instead of clearing fields twice.
    MineCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_no_data = null;
    target.noDataIcon = null;
    target.noDataTv = null;
    target.layout_collect_goods = null;
    target.tvCollectGoods = null;
    target.tvCollectGoodsLine = null;
    target.layout_collect_lvju = null;
    target.tvCollectLvju = null;
    target.tvCollectLvjuLine = null;
    target.layout_collect_base = null;
    target.tvCollectBase = null;
    target.tvCollectBaseLine = null;
    target.layout_collect_travel = null;
    target.tvCollectTravel = null;
    target.tvCollectTravelLine = null;
    target.orderHomeIndicators = null;
    target.allCheckBox = null;
    target.orderInfo = null;
    target.footAllDelBtn = null;
    target.recylayout_collect = null;
    target.refreshLayout = null;
    target.layout_delete = null;

    // Listeners are removed through the stored references because the matching target fields were
    // nulled just above.
    layoutCollectGoodsView.setOnClickListener(null);
    layoutCollectGoodsView = null;
    layoutCollectLvjuView.setOnClickListener(null);
    layoutCollectLvjuView = null;
    layoutCollectBaseView.setOnClickListener(null);
    layoutCollectBaseView = null;
    layoutCollectTravelView.setOnClickListener(null);
    layoutCollectTravelView = null;

    // The base bindings are cleared last, reversing the order used in the constructor.
    super.unbind();
  }
}
