/*
 * Attaches the views of the property screen to MyPropertyActivity's fields and sends clicks on
 * seven of them to its onViewClicked method. The constructor first lets BaseActivity_ViewBinding
 * bind the shared views, then looks up each view by id from the given root, sets it on the
 * activity's field and keeps a private reference to every clickable view. unbind reverses this: it
 * clears the activity's fields, detaches each click listener and drops the stored view before
 * handing off to the base class. It may run only once per binding.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPropertyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; nulled by unbind, so a second unbind call can be detected.
   */
  private MyPropertyActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; three of them (back icon,
   * bill, put forward) have no field on the activity.
   */
  private View lookDetailsView;
  private View subordinateMoreView;
  private View sourceIncomeMoreView;
  private View addInvatePersonView;
  private View mineTjBackView;
  private View mineTjBillView;
  private View mineTjPutForwardView;

  @UiThread
  public MyPropertyActivity_ViewBinding(MyPropertyActivity target) {
    // With no root given, the lookup searches the whole window through its decor view, so this
    // form works only once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPropertyActivity_ViewBinding(final MyPropertyActivity target, View source) {
    // The base binding runs first, so the shared views are bound before the ones specific to this
    // screen.
    super(target, source);

    this.target = target;

    // Reused holder for each clickable view between finding it and attaching its listener.
    View view;
    // Butter Knife's required lookup throws IllegalStateException naming the quoted field if the
    // id is missing from the layout, and fails too if the view is not a TextView; note that this
    // field is read from the view with id mine_tj_money_tv.
    target.minePointMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_money_tv, "field 'minePointMoneyTv'", TextView.class);
    target.mineTjPriceLine = Utils.findRequiredViewAsType(source, R.id.mine_tj_price_line, "field 'mineTjPriceLine'", AutoRelativeLayout.class);
    target.layout_total = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layout_total'", AutoRelativeLayout.class);
    target.mineTjKtMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_kt_money_tv, "field 'mineTjKtMoneyTv'", TextView.class);
    // The view is found once and then cast, because the same instance is needed both as the typed
    // field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.look_details_tv, "field 'look_details_tv' and method 'onViewClicked'");
    target.look_details_tv = Utils.castView(view, R.id.look_details_tv, "field 'look_details_tv'", TextView.class);
    lookDetailsView = view;
    // The debouncing listener lets Butter Knife drop a click that arrives while an earlier one is
    // still being handled; every clickable view forwards to the same onViewClicked, which tells
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mine_money_tv = Utils.findRequiredViewAsType(source, R.id.mine_money_tv, "field 'mine_money_tv'", TextView.class);
    target.mineTjDjMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_dj_money_tv, "field 'mineTjDjMoneyTv'", TextView.class);
    target.mineTjSuperiorIcon = Utils.findRequiredViewAsType(source, R.id.mine_tj_superior_icon, "field 'mineTjSuperiorIcon'", CircleImageView.class);
    target.mineTjSuperiorPhoneTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_superior_phone_tv, "field 'mineTjSuperiorPhoneTv'", TextView.class);
    target.mineTjSuperiorStuTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_superior_stu_tv, "field 'mineTjSuperiorStuTv'", TextView.class);
    target.mineTjSubordinateListView = Utils.findRequiredViewAsType(source, R.id.mine_tj_subordinate_listView, "field 'mineTjSubordinateListView'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.subordinate_more_tv, "field 'subordinateMoreTv' and method 'onViewClicked'");
    target.subordinateMoreTv = Utils.castView(view, R.id.subordinate_more_tv, "field 'subordinateMoreTv'", TextView.class);
    subordinateMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_income_more_tv, "field 'sourceIncomeMoreTv' and method 'onViewClicked'");
    target.sourceIncomeMoreTv = Utils.castView(view, R.id.source_income_more_tv, "field 'sourceIncomeMoreTv'", TextView.class);
    sourceIncomeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTjNoListLine = Utils.findRequiredViewAsType(source, R.id.mine_tj_noList_line, "field 'mineTjNoListLine'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_invate_person_tv, "field 'addInvatePersonTv' and method 'onViewClicked'");
    target.addInvatePersonTv = Utils.castView(view, R.id.add_invate_person_tv, "field 'addInvatePersonTv'", TextView.class);
    addInvatePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineTjSourceIncomeListView = Utils.findRequiredViewAsType(source, R.id.mine_tj_source_income_listView, "field 'mineTjSourceIncomeListView'", ListViewForScrollView.class);
    target.noListXjLine = Utils.findRequiredViewAsType(source, R.id.xj_noList_line, "field 'noListXjLine'", AutoLinearLayout.class);
    // Looked up only to attach a click handler; the activity has no field for this view, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.mine_tj_back_icon, "method 'onViewClicked'");
    mineTjBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tj_bill_tv, "method 'onViewClicked'");
    mineTjBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tj_put_forward_tv, "method 'onViewClicked'");
    mineTjPutForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPropertyActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching fields that are
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of a window that may no longer
    // be shown.
    target.minePointMoneyTv = null;
    target.mineTjPriceLine = null;
    target.layout_total = null;
    target.mineTjKtMoneyTv = null;
    target.look_details_tv = null;
    target.mine_money_tv = null;
    target.mineTjDjMoneyTv = null;
    target.mineTjSuperiorIcon = null;
    target.mineTjSuperiorPhoneTv = null;
    target.mineTjSuperiorStuTv = null;
    target.mineTjSubordinateListView = null;
    target.subordinateMoreTv = null;
    target.sourceIncomeMoreTv = null;
    target.mineTjNoListLine = null;
    target.addInvatePersonTv = null;
    target.mineTjSourceIncomeListView = null;
    target.noListXjLine = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener, which captures target.
    lookDetailsView.setOnClickListener(null);
    lookDetailsView = null;
    subordinateMoreView.setOnClickListener(null);
    subordinateMoreView = null;
    sourceIncomeMoreView.setOnClickListener(null);
    sourceIncomeMoreView = null;
    addInvatePersonView.setOnClickListener(null);
    addInvatePersonView = null;
    mineTjBackView.setOnClickListener(null);
    mineTjBackView = null;
    mineTjBillView.setOnClickListener(null);
    mineTjBillView = null;
    mineTjPutForwardView.setOnClickListener(null);
    mineTjPutForwardView = null;

    // The base class is unbound last, after this screen's own bindings are released.
    super.unbind();
  }
}
