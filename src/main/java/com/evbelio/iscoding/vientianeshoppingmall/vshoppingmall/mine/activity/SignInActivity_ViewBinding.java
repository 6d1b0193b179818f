/*
 * Binds the sign-in screen's views into a SignInActivity. The two-argument constructor looks up
 * each view in the source hierarchy, casts it and stores it in the activity's fields. Seven of
 * those views also get a debouncing click listener that forwards every click to the activity's
 * onViewClicked. The one-argument constructor uses the activity's window decor view as the source.
 * unbind may run once after construction: it clears the activity fields, detaches the listeners
 * and then lets the base binding release its own views.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends the base binding, so the views shared with the base activity are bound by super before
 * this class binds the sign-in ones.
 */
public class SignInActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SignInActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; views without
   * a click handler need no such field.
   */
  private View view2131296636;

  private View view2131297467;

  private View view2131297608;

  private View view2131297609;

  private View view2131297584;

  private View view2131297670;

  private View view2131297534;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    // Base bindings run first, so shared views are in place before this screen's own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is missing or the view has another type;
    // the description string only feeds that error message.
    target.signHeadIcon = Utils.findRequiredViewAsType(source, R.id.sign_head_icon, "field 'signHeadIcon'", CircleImageView.class);
    target.signSnailsNumTv = Utils.findRequiredViewAsType(source, R.id.sign_snails_num_tv, "field 'signSnailsNumTv'", TextView.class);
    target.signDayOneTv = Utils.findRequiredViewAsType(source, R.id.sign_day_one_tv, "field 'signDayOneTv'", TextView.class);
    target.signDayTwoTv = Utils.findRequiredViewAsType(source, R.id.sign_day_two_tv, "field 'signDayTwoTv'", TextView.class);
    target.signDayThreeTv = Utils.findRequiredViewAsType(source, R.id.sign_day_three_tv, "field 'signDayThreeTv'", TextView.class);
    target.signDayFourTv = Utils.findRequiredViewAsType(source, R.id.sign_day_four_tv, "field 'signDayFourTv'", TextView.class);
    target.signFirstDayTv = Utils.findRequiredViewAsType(source, R.id.sign_first_day_tv, "field 'signFirstDayTv'", TextView.class);
    target.signSecondDayTv = Utils.findRequiredViewAsType(source, R.id.sign_second_day_tv, "field 'signSecondDayTv'", TextView.class);
    target.signThirdDayTv = Utils.findRequiredViewAsType(source, R.id.sign_third_day_tv, "field 'signThirdDayTv'", TextView.class);
    target.signFourthDayTv = Utils.findRequiredViewAsType(source, R.id.sign_fourth_day_tv, "field 'signFourthDayTv'", TextView.class);
    target.signFifthDayTv = Utils.findRequiredViewAsType(source, R.id.sign_fifth_day_tv, "field 'signFifthDayTv'", TextView.class);
    target.signSixthDayTv = Utils.findRequiredViewAsType(source, R.id.sign_sixth_day_tv, "field 'signSixthDayTv'", TextView.class);
    target.signSeventhDayTv = Utils.findRequiredViewAsType(source, R.id.sign_seventh_day_tv, "field 'signSeventhDayTv'", TextView.class);
    target.signBeyondDayTv = Utils.findRequiredViewAsType(source, R.id.sign_beyond_day_tv, "field 'signBeyondDayTv'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind and then given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.exchange_details_line, "field 'exchangeDetailsLine' and method 'onViewClicked'");
    target.exchangeDetailsLine = Utils.castView(view, R.id.exchange_details_line, "field 'exchangeDetailsLine'", AutoLinearLayout.class);
    view2131296636 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once. All seven listeners call that one handler, and the clicked view is all it has to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_list_line, "field 'rankingListLine' and method 'onViewClicked'");
    target.rankingListLine = Utils.castView(view, R.id.ranking_list_line, "field 'rankingListLine'", AutoLinearLayout.class);
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.snail_coin_details_line, "field 'snailCoinDetailsLine' and method 'onViewClicked'");
    target.snailCoinDetailsLine = Utils.castView(view, R.id.snail_coin_details_line, "field 'snailCoinDetailsLine'", AutoLinearLayout.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.snail_coin_game_line, "field 'snailCoinGameLine' and method 'onViewClicked'");
    target.snailCoinGameLine = Utils.castView(view, R.id.snail_coin_game_line, "field 'snailCoinGameLine'", AutoLinearLayout.class);
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", Button.class);
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_icon, "field 'taskIcon' and method 'onViewClicked'");
    target.taskIcon = Utils.castView(view, R.id.task_icon, "field 'taskIcon'", ImageView.class);
    view2131297670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no click handler, so none of these needs a kept reference for unbind.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.sign_gridView, "field 'gridView'", NoScrollGridView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", FadingScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The save view is only a click target with no activity field, so the kept reference is the
    // only handle for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the check and the field clearing work on
    // the same instance.
    SignInActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the torn-down layout.
    target.signHeadIcon = null;
    target.signSnailsNumTv = null;
    target.signDayOneTv = null;
    target.signDayTwoTv = null;
    target.signDayThreeTv = null;
    target.signDayFourTv = null;
    target.signFirstDayTv = null;
    target.signSecondDayTv = null;
    target.signThirdDayTv = null;
    target.signFourthDayTv = null;
    target.signFifthDayTv = null;
    target.signSixthDayTv = null;
    target.signSeventhDayTv = null;
    target.signBeyondDayTv = null;
    target.exchangeDetailsLine = null;
    target.rankingListLine = null;
    target.snailCoinDetailsLine = null;
    target.snailCoinGameLine = null;
    target.signBtn = null;
    target.taskIcon = null;
    target.gridView = null;
    target.svContainer = null;
    target.refreshLayout = null;

    // Each anonymous listener captures target, so leaving a listener in place would keep the
    // activity reachable from its view.
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
