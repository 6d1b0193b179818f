/*
 * Binds DanceOrderDetailsActivity's twelve view fields and connects the back icon to its
 * onViewClicked; unbind reverses both. Several activity fields are named differently from their
 * layout ids, for example totalCoin is dance_total_money and orderNumber is order_info. A renamed
 * id in the layout must therefore be changed here too.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class DanceOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DanceOrderDetailsActivity target;

  /**
   * The back icon has no activity field, so unbind can reach it only through this reference.
   */
  private View baseBackIconView;

  @UiThread
  public DanceOrderDetailsActivity_ViewBinding(DanceOrderDetailsActivity target) {
    // Searches the whole window's decor view, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanceOrderDetailsActivity_ViewBinding(final DanceOrderDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted field name appears in the exception message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'titleTv'", TextView.class);
    target.danceName = Utils.findRequiredViewAsType(source, R.id.dance_name, "field 'danceName'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.danceSort = Utils.findRequiredViewAsType(source, R.id.dance_sort, "field 'danceSort'", TextView.class);
    target.totalCoin = Utils.findRequiredViewAsType(source, R.id.dance_total_money, "field 'totalCoin'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderNumber'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'createTime'", TextView.class);
    target.payCoin = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payCoin'", TextView.class);
    target.passCoin = Utils.findRequiredViewAsType(source, R.id.pass_money, "field 'passCoin'", TextView.class);
    target.trueCoin = Utils.findRequiredViewAsType(source, R.id.true_money, "field 'trueCoin'", TextView.class);
    target.danceSortTitle = Utils.findRequiredViewAsType(source, R.id.dance_sort_title, "field 'danceSortTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_back_icon, "method 'onViewClicked'");
    baseBackIconView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DanceOrderDetailsActivity target = this.target;
    // Calling unbind twice throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.danceName = null;
    target.teacherName = null;
    target.danceSort = null;
    target.totalCoin = null;
    target.orderNumber = null;
    target.createTime = null;
    target.payCoin = null;
    target.passCoin = null;
    target.trueCoin = null;
    target.danceSortTitle = null;
    target.image = null;

    // The listener captures the activity, so clearing it stops the view from keeping the finished
    // activity reachable.
    baseBackIconView.setOnClickListener(null);
    baseBackIconView = null;

    super.unbind();
  }
}
