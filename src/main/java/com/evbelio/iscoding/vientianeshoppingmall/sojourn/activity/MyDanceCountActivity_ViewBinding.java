/*
 * Connects MyDanceCountActivity's bound fields and its onViewClicked handler to views in the
 * layout, and undoes that link in unbind. Each lookup is a required one, so a layout missing one
 * of these ids fails at binding time instead of leaving a null field. The three clickable views
 * are kept in fields so unbind can detach their listeners later.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class MyDanceCountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDanceCountActivity target;

  private View view2131297250;

  private View view2131296552;

  private View view2131297247;

  @UiThread
  public MyDanceCountActivity_ViewBinding(MyDanceCountActivity target) {
    // Uses the activity window's decor view as the root for every lookup, so each id must be
    // somewhere in that view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDanceCountActivity_ViewBinding(final MyDanceCountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // mine_point_rule_tv is both a bound field and a click source, so one lookup serves the field
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.mine_point_rule_tv, "field 'mine_point_rule_tv' and method 'onViewClicked'");
    target.mine_point_rule_tv = Utils.castView(view, R.id.mine_point_rule_tv, "field 'mine_point_rule_tv'", TextView.class);
    view2131297250 = view;
    // The debouncing listener routes the click to onViewClicked, which tells the three views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mine_point_money_tv = Utils.findRequiredViewAsType(source, R.id.mine_point_money_tv, "field 'mine_point_money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dance_pay, "field 'dance_pay' and method 'onViewClicked'");
    target.dance_pay = Utils.castView(view, R.id.dance_pay, "field 'dance_pay'", TextView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.danceGridView = Utils.findRequiredViewAsType(source, R.id.dance_gridView, "field 'danceGridView'", GridView.class);
    // The back icon has no field in the activity, so it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.mine_point_back_icon, "method 'onViewClicked'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDanceCountActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_point_rule_tv = null;
    target.mine_point_money_tv = null;
    target.dance_pay = null;
    target.danceGridView = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which capture the
    // activity.
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;

    super.unbind();
  }
}
