/*
 * Wires the contact_kf_line and online_kf_line views of the help center screen so a click on
 * either calls the activity's onViewClicked with the clicked view, through debouncing listeners.
 * unbind clears those listeners and references, then lets the base binding release its own views.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity_ViewBinding;

public class HelpCenterActivity_ViewBinding extends BaseRecyclerNoLayoutActivity_ViewBinding {
  private HelpCenterActivity target;

  private View contactKfLineView;

  private View onlineKfLineView;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    // The base binding runs first, so its views are bound before these listeners are added.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.contact_kf_line, "method 'onViewClicked'");
    contactKfLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_kf_line, "method 'onViewClicked'");
    onlineKfLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    contactKfLineView.setOnClickListener(null);
    contactKfLineView = null;
    onlineKfLineView.setOnClickListener(null);
    onlineKfLineView = null;

    super.unbind();
  }
}
