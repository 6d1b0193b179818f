/*
 * Connects ExchangeDetailsActivity's fields to the views in its layout by resource id and routes
 * clicks on four views to onViewClicked. The one-argument constructor uses the window's decor view
 * as the root, and the two-argument one does the lookups. unbind later clears those fields and
 * listeners. The exchange button is both a bound field and a click source, while the back, top and
 * customer-service icons are click sources only.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class ExchangeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; set to null by unbind, which also marks the bindings as cleared.
   */
  private ExchangeDetailsActivity target;

  /**
   * The view fields keep each view that got a click listener, so unbind can detach those
   * listeners.
   */
  private View view2131296632;

  private View view2131296634;

  private View view2131296519;

  private View view2131297745;

  @UiThread
  public ExchangeDetailsActivity_ViewBinding(ExchangeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeDetailsActivity_ViewBinding(final ExchangeDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or the view has the
    // wrong type, naming the field in the message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.exchange_details_banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.exchange_details_btn, "field 'exchangeDetailsBtn' and method 'onViewClicked'");
    target.exchangeDetailsBtn = Utils.castView(view, R.id.exchange_details_btn, "field 'exchangeDetailsBtn'", Button.class);
    view2131296634 = view;
    // A debouncing listener drops rapid repeated taps, so a double tap on the exchange button
    // starts one handler call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exchangeDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.exchange_details_title_tv, "field 'exchangeDetailsTitleTv'", TextView.class);
    target.exchangeDetailsContentTv = Utils.findRequiredViewAsType(source, R.id.exchange_details_conotent_tv, "field 'exchangeDetailsContentTv'", TextView.class);
    target.exchangeDetailsSnailNumTv = Utils.findRequiredViewAsType(source, R.id.exchange_details_snail_num_tv, "field 'exchangeDetailsSnailNumTv'", TextView.class);
    target.exchangeDetailsOriginalPriceTv = Utils.findRequiredViewAsType(source, R.id.exchange_details_original_price_tv, "field 'exchangeDetailsOriginalPriceTv'", TextView.class);
    target.exchangeDetailsStockTv = Utils.findRequiredViewAsType(source, R.id.exchange_details_stock_tv, "field 'exchangeDetailsStockTv'", TextView.class);
    target.exchangeDetailsListView = Utils.findRequiredViewAsType(source, R.id.exchange_details_listView, "field 'exchangeDetailsListView'", ListViewForScrollView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    // The back, top and customer-service icons have no fields, so only their listeners are stored.
    view = Utils.findRequiredView(source, R.id.exchange_details_back_icon, "method 'onViewClicked'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_icon, "method 'onViewClicked'");
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_customer_icon, "method 'onViewClicked'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    ExchangeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are detached, and the base class unbinds last.
    target.banner = null;
    target.exchangeDetailsBtn = null;
    target.exchangeDetailsTitleTv = null;
    target.exchangeDetailsContentTv = null;
    target.exchangeDetailsSnailNumTv = null;
    target.exchangeDetailsOriginalPriceTv = null;
    target.exchangeDetailsStockTv = null;
    target.exchangeDetailsListView = null;
    target.sc = null;

    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;

    super.unbind();
  }
}
