/*
 * Connects the footprint screen's layout to its activity. It stores the empty-state image, text
 * and container, the expandable list and the footer container on the target. For the select-all
 * box, the delete button and the save view, it stores the view where the activity has a field and
 * routes clicks to onViewClicked. Each clickable view is also kept here so unbind can detach its
 * listener. unbind runs once: it nulls every field it set, removes the three listeners and then
 * calls the base unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class MineFootprintActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it and refuses a second call.
   */
  private MineFootprintActivity target;

  private View cbSelectAllView;
  private View footAllDelBtnView;
  private View saveView;

  @UiThread
  public MineFootprintActivity_ViewBinding(MineFootprintActivity target) {
    // Searches the whole decor view, so ids outside the content layout can be found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFootprintActivity_ViewBinding(final MineFootprintActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.idRlCartIsEmptyImage = Utils.findRequiredViewAsType(source, R.id.id_rl_cart_is_empty_image, "field 'idRlCartIsEmptyImage'", ImageView.class);
    target.idRlCartIsEmptyText = Utils.findRequiredViewAsType(source, R.id.id_rl_cart_is_empty_text, "field 'idRlCartIsEmptyText'", TextView.class);
    target.idRlCartIsEmpty = Utils.findRequiredViewAsType(source, R.id.id_rl_cart_is_empty, "field 'idRlCartIsEmpty'", AutoRelativeLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.foot_print_listview, "field 'expandableListView'", ExpandableListView.class);
    // One lookup serves both the field and the click method, and the description string names both
    // for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
    // castView checks that the found view is a CheckBox and fails with this description otherwise.
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    // All three listeners call the same method, and onViewClicked switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.foot_all_del_btn, "field 'footAllDelBtn' and method 'onViewClicked'");
    target.footAllDelBtn = Utils.castView(view, R.id.foot_all_del_btn, "field 'footAllDelBtn'", Button.class);
    footAllDelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idRlFoot = Utils.findRequiredViewAsType(source, R.id.id_rl_foot, "field 'idRlFoot'", AutoRelativeLayout.class);
    // The save view gets only a click listener here, with no field set on the activity.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFootprintActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRlCartIsEmptyImage = null;
    target.idRlCartIsEmptyText = null;
    target.idRlCartIsEmpty = null;
    target.expandableListView = null;
    target.cbSelectAll = null;
    target.footAllDelBtn = null;
    target.idRlFoot = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener objects.
    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;
    footAllDelBtnView.setOnClickListener(null);
    footAllDelBtnView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Base cleanup runs after this class has cleared its own fields.
    super.unbind();
  }
}
