/*
 * Connects ShoppingCartFragments' fields to the views of a layout and routes three clickable views
 * to its onViewClicked. The constructor looks up each id in source, casts the view to the field's
 * type and assigns it. For actionBar_edit, all_checkBox and go_pay it keeps the view and installs
 * a DebouncingOnClickListener. unbind must run once, after the constructor: it nulls the
 * fragment's fields, removes the three listeners, then lets the base binding unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragments_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private ShoppingCartFragments target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296279;
  private View view2131296340;
  private View view2131296684;

  @UiThread
  public ShoppingCartFragments_ViewBinding(final ShoppingCartFragments target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has another type.
    target.rlayout_no_data = Utils.findRequiredViewAsType(source, R.id.rlayout_no_data, "field 'rlayout_no_data'", RelativeLayout.class);
    target.go_login = Utils.findRequiredViewAsType(source, R.id.go_login, "field 'go_login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionBar_edit, "field 'actionBarEdit' and method 'onViewClicked'");
    target.actionBarEdit = Utils.castView(view, R.id.actionBar_edit, "field 'actionBarEdit'", Button.class);
    view2131296279 = view;
    // Debouncing drops repeated clicks that arrive in quick succession, so a double tap does not
    // run onViewClicked twice; each listener passes the clicked view, whose id onViewClicked
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listShoppingCart = Utils.findRequiredViewAsType(source, R.id.list_shopping_cart, "field 'listShoppingCart'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckBox' and method 'onViewClicked'");
    target.allCheckBox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartFragments target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout_no_data = null;
    target.go_login = null;
    target.actionBarEdit = null;
    target.listShoppingCart = null;
    target.refreshLayout = null;
    target.allCheckBox = null;
    target.totalPrice = null;
    target.goPay = null;
    target.llCart = null;
    target.tv_no_data = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;

    // The base binding unbinds its own fields last.
    super.unbind();
  }
}
