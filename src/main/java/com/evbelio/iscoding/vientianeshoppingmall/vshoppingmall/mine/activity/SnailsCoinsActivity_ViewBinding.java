/*
 * Binds the balance TextView into SnailsCoinsActivity after the base recycler binding has bound
 * its own views. unbind clears that field and then delegates to the base binding. The one-argument
 * constructor searches the activity's decor view.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity_ViewBinding;

public class SnailsCoinsActivity_ViewBinding extends BaseRecyclerNoLayoutActivity_ViewBinding {
  private SnailsCoinsActivity target;

  @UiThread
  public SnailsCoinsActivity_ViewBinding(SnailsCoinsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnailsCoinsActivity_ViewBinding(SnailsCoinsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nowSnailCoinNumTv = Utils.findRequiredViewAsType(source, R.id.now_snail_coin_num_tv, "field 'nowSnailCoinNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SnailsCoinsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nowSnailCoinNumTv = null;

    super.unbind();
  }
}
