/*
 * Connects CommitSucessActivity to its layout. It fills the two text fields and sends clicks on
 * the two buttons, which have no fields of their own, to onViewClicked. The button views are kept
 * here only so that unbind can remove their listeners before the base binding is cleared.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class CommitSucessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommitSucessActivity target;

  private View view7f0900cb;

  private View view7f0900ca;

  @UiThread
  public CommitSucessActivity_ViewBinding(CommitSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitSucessActivity_ViewBinding(final CommitSucessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tjSucessTimeTv = Utils.findRequiredViewAsType(source, R.id.tj_sucess_time_tv, "field 'tjSucessTimeTv'", TextView.class);
    target.tjSucessTypeTv = Utils.findRequiredViewAsType(source, R.id.tj_sucess_type_tv, "field 'tjSucessTypeTv'", TextView.class);
    // The description names only the method because no activity field holds this button, but the
    // lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tj_sucess_jd_btn, "method 'onViewClicked'");
    view7f0900cb = view;
    // Debounced, so a second tap that arrives before the main thread's next posted task is dropped
    // and cannot start SaleAfterOrderActivity again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tj_sucess_home_btn, "method 'onViewClicked'");
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitSucessActivity target = this.target;
    // Refuses a second unbind, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tjSucessTimeTv = null;
    target.tjSucessTypeTv = null;

    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;

    super.unbind();
  }
}
