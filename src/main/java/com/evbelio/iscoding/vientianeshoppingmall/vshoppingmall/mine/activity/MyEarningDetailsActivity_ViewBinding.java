/*
 * Connects MyEarningDetailsActivity's annotated fields and click handler to views found by id, and
 * undoes that on unbind. The one-argument constructor uses the window's decor view as the source.
 * The second constructor looks up each view and throws if an id is missing or has the wrong type,
 * then puts a debounced click listener on the back icon that forwards to onViewClicked. unbind
 * clears those fields and the listener before calling the base unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class MyEarningDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyEarningDetailsActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View view2131297259;

  @UiThread
  public MyEarningDetailsActivity_ViewBinding(MyEarningDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEarningDetailsActivity_ViewBinding(final MyEarningDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mine_money_tv = Utils.findRequiredViewAsType(source, R.id.mine_money_tv, "field 'mine_money_tv'", TextView.class);
    target.today_get_tv = Utils.findRequiredViewAsType(source, R.id.today_get_tv, "field 'today_get_tv'", TextView.class);
    target.my_income = Utils.findRequiredViewAsType(source, R.id.my_income, "field 'my_income'", TextView.class);
    target.mine_income_list = Utils.findRequiredViewAsType(source, R.id.mine_income_list, "field 'mine_income_list'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.mine_tj_back_icon, "method 'onViewClicked'");
    view2131297259 = view;
    // The debouncing listener ignores a second click posted before the first is handled, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEarningDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_money_tv = null;
    target.today_get_tv = null;
    target.my_income = null;
    target.mine_income_list = null;

    view2131297259.setOnClickListener(null);
    view2131297259 = null;

    super.unbind();
  }
}
