/*
 * Links ChoiceResourcesActivity to its layout. It finds fourteen views by id and assigns them to
 * the activity's fields. It also attaches debounced click listeners to six views: the reduce and
 * add icons, the one, two and three month rows, and the order button. All six listeners forward to
 * the single onViewClicked method. unbind clears every field and listener once; a second call
 * throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class ChoiceResourcesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null on unbind, which marks the binding as released.
   */
  private ChoiceResourcesActivity target;

  /**
   * These six fields each keep one clicked view so unbind can remove its listener: reduce icon,
   * add icon, the one, two and three month rows, and the order button, in that order.
   */
  private View view2131296474;

  private View view2131296470;

  private View view2131297315;

  private View view2131297909;

  private View view2131297699;

  private View view2131297952;

  @UiThread
  public ChoiceResourcesActivity_ViewBinding(ChoiceResourcesActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceResourcesActivity_ViewBinding(final ChoiceResourcesActivity target, View source) {
    // The parent binding fills BaseActivity's fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Every lookup is required; a missing id or a view of another type makes ButterKnife throw
    // IllegalStateException naming the field.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.choce_res_tc_gridView, "field 'gridView'", NoScrollGridView.class);
    target.choiceResTimeTv = Utils.findRequiredViewAsType(source, R.id.choice_res_time_tv, "field 'choiceResTimeTv'", TextView.class);
    target.choiceResTimeOneTv = Utils.findRequiredViewAsType(source, R.id.choice_res_time_one_tv, "field 'choiceResTimeOneTv'", TextView.class);
    target.choiceResTimeTwoTv = Utils.findRequiredViewAsType(source, R.id.choice_res_time_two_tv, "field 'choiceResTimeTwoTv'", TextView.class);
    target.choiceResTimeThreeTv = Utils.findRequiredViewAsType(source, R.id.choice_res_time_three_tv, "field 'choiceResTimeThreeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choice_res_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.choiceResNumTv = Utils.findRequiredViewAsType(source, R.id.choice_res_num_tv, "field 'choiceResNumTv'", TextView.class);
    // The reduce icon is both a field and a click target, so it is found once as a plain View and
    // then cast, with the listener set on that same view.
    view = Utils.findRequiredView(source, R.id.choice_res_reduce_icon, "field 'choiceResReduceIcon' and method 'onViewClicked'");
    target.choiceResReduceIcon = Utils.castView(view, R.id.choice_res_reduce_icon, "field 'choiceResReduceIcon'", ImageView.class);
    view2131296474 = view;
    // All six listeners pass the clicked view to the same onViewClicked, so that method has to
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choiceResBuyNumTv = Utils.findRequiredViewAsType(source, R.id.choice_res_buy_num_tv, "field 'choiceResBuyNumTv'", TextView.class);
    // Same pattern as the reduce icon: one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.choice_res_add_icon, "field 'choiceResAddIcon' and method 'onViewClicked'");
    target.choiceResAddIcon = Utils.castView(view, R.id.choice_res_add_icon, "field 'choiceResAddIcon'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseResPriceTv = Utils.findRequiredViewAsType(source, R.id.choose_res_price_tv, "field 'chooseResPriceTv'", TextView.class);
    // The month markers are bound as plain View, so no type check is made for them.
    target.oneMonthView = Utils.findRequiredView(source, R.id.one_month_view, "field 'oneMonthView'");
    target.twoMonthView = Utils.findRequiredView(source, R.id.two_month_view, "field 'twoMonthView'");
    target.threeMonthView = Utils.findRequiredView(source, R.id.three_month_view, "field 'threeMonthView'");
    // The month rows are click targets only; no activity field holds them, just the view fields
    // kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.one_month_line, "method 'onViewClicked'");
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_month_line, "method 'onViewClicked'");
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_month_line, "method 'onViewClicked'");
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the month rows, the order button is kept only in view2131297952 so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.write_order_btn, "method 'onViewClicked'");
    view2131297952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceResourcesActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled so the activity holds no views after release.
    target.gridView = null;
    target.choiceResTimeTv = null;
    target.choiceResTimeOneTv = null;
    target.choiceResTimeTwoTv = null;
    target.choiceResTimeThreeTv = null;
    target.recyclerView = null;
    target.choiceResNumTv = null;
    target.choiceResReduceIcon = null;
    target.choiceResBuyNumTv = null;
    target.choiceResAddIcon = null;
    target.chooseResPriceTv = null;
    target.oneMonthView = null;
    target.twoMonthView = null;
    target.threeMonthView = null;

    // Each listener is removed before its view reference is dropped, so these views no longer call
    // back into the activity.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
    view2131297952.setOnClickListener(null);
    view2131297952 = null;

    // The parent's fields are released after this class's own.
    super.unbind();
  }
}
