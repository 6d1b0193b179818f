/*
 * Binds nineteen MallShopOrderDetailsActivity fields from its window: eighteen TextViews and one
 * ListViewForScrollView. It also attaches one click handler to two separate lines. Both lines call
 * the same onViewClicked(View) with the clicked view, so the activity has to tell them apart by
 * that view. unbind clears every field, removes both listeners and then lets the superclass
 * unbind. It can run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class MallShopOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MallShopOrderDetailsActivity target;

  /**
   * Neither clickable line is stored in an activity field. These two references exist only so that
   * unbind can detach their listeners.
   */
  private View view2131297198;

  private View view2131297200;

  @UiThread
  public MallShopOrderDetailsActivity_ViewBinding(MallShopOrderDetailsActivity target) {
    // The decor view is the search root here, so every id below has to be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallShopOrderDetailsActivity_ViewBinding(final MallShopOrderDetailsActivity target,
      View source) {
    // The superclass binds its own views from the same source before this class binds any of its
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.mallOrderDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_name_tv, "field 'mallOrderDetailsNameTv'", TextView.class);
    target.mallOrderDetailsPhoneTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_phone_tv, "field 'mallOrderDetailsPhoneTv'", TextView.class);
    target.mallOrderDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_address_tv, "field 'mallOrderDetailsAddressTv'", TextView.class);
    target.mallOrderDetailsDnameTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_dname_tv, "field 'mallOrderDetailsDnameTv'", TextView.class);
    target.mallOrderDetailsStuTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_stu_tv, "field 'mallOrderDetailsStuTv'", TextView.class);
    // The view at this id has to be a ListViewForScrollView. Any other class makes the lookup
    // throw instead of producing a field of the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.mall_order_details_listView, "field 'listView'", ListViewForScrollView.class);
    target.mallOrderDetailsNumTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_num_tv, "field 'mallOrderDetailsNumTv'", TextView.class);
    target.mallOrderDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_time_tv, "field 'mallOrderDetailsTimeTv'", TextView.class);
    target.mallOrderDetailsPaymodeTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_paymode_tv, "field 'mallOrderDetailsPaymodeTv'", TextView.class);
    target.mallOrderDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_price_tv, "field 'mallOrderDetailsPriceTv'", TextView.class);
    target.mallOrderDetailsPointTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_point_tv, "field 'mallOrderDetailsPointTv'", TextView.class);
    target.mallOrderDetailsCouponTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_coupon_tv, "field 'mallOrderDetailsCouponTv'", TextView.class);
    target.mallOrderDetailsTcTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_tc_tv, "field 'mallOrderDetailsTcTv'", TextView.class);
    target.mallOrderDetailsMsTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_ms_tv, "field 'mallOrderDetailsMsTv'", TextView.class);
    target.mallOrderDetailsHdTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_hd_tv, "field 'mallOrderDetailsHdTv'", TextView.class);
    target.mallOrderDetailsSjPriceTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_sj_price_tv, "field 'mallOrderDetailsSjPriceTv'", TextView.class);
    target.mallOrderDetailsGetPointTv = Utils.findRequiredViewAsType(source, R.id.mall_order_details_get_point_tv, "field 'mallOrderDetailsGetPointTv'", TextView.class);
    target.delOrderTv = Utils.findRequiredViewAsType(source, R.id.order_details_del_tv, "field 'delOrderTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_details_pay_money_tv, "field 'payMoneyTv'", TextView.class);
    // This line is bound for its click only. The description names just the method, so a missing
    // view is reported as a missing target for onViewClicked.
    view = Utils.findRequiredView(source, R.id.mall_order_details_online_kf_line, "method 'onViewClicked'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the one handler receives whichever of the two
        // lines was tapped.
        target.onViewClicked(p0);
      }
    });
    // The second line shares the same handler and is also wrapped in a debouncing listener.
    view = Utils.findRequiredView(source, R.id.mall_order_details_phone_kf_line, "method 'onViewClicked'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallShopOrderDetailsActivity target = this.target;
    // The target is cleared right after this check, so a second call to unbind always reaches the
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all nineteen fields means the activity no longer refers to any view from this
    // binding.
    target.mallOrderDetailsNameTv = null;
    target.mallOrderDetailsPhoneTv = null;
    target.mallOrderDetailsAddressTv = null;
    target.mallOrderDetailsDnameTv = null;
    target.mallOrderDetailsStuTv = null;
    target.listView = null;
    target.mallOrderDetailsNumTv = null;
    target.mallOrderDetailsTimeTv = null;
    target.mallOrderDetailsPaymodeTv = null;
    target.mallOrderDetailsPriceTv = null;
    target.mallOrderDetailsPointTv = null;
    target.mallOrderDetailsCouponTv = null;
    target.mallOrderDetailsTcTv = null;
    target.mallOrderDetailsMsTv = null;
    target.mallOrderDetailsHdTv = null;
    target.mallOrderDetailsSjPriceTv = null;
    target.mallOrderDetailsGetPointTv = null;
    target.delOrderTv = null;
    target.payMoneyTv = null;

    // Both listeners are removed before the superclass unbinds, so neither line can call
    // onViewClicked on the cleared activity.
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;

    // The superclass unbind runs last, matching the superclass-first order used in the
    // constructor.
    super.unbind();
  }
}
