/*
 * Binds a DanceContentListAdapter.ViewHolder's six view fields by finding each required view by id
 * inside the source row and casting it to the field's type, and clears them again in unbind. The
 * constructor must run first to fill the fields, and unbind may then be called just once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class DanceContentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DanceContentListAdapter.ViewHolder target;

  @UiThread
  public DanceContentListAdapter$ViewHolder_ViewBinding(DanceContentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks that id or the view has another
    // type, so the row layout must contain all six ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.status_layout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'status_layout'", RelativeLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanceContentListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields so this binder no longer keeps the holder alive.
    this.target = null;

    target.titleTv = null;
    target.content = null;
    target.time = null;
    target.money = null;
    target.status_layout = null;
    target.player = null;
  }
}
