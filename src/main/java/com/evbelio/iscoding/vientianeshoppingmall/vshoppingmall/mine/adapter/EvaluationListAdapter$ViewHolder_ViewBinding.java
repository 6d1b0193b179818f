/*
 * Connects an evaluation row holder to its views. The constructor finds the name, spec, quantity,
 * icon and button views by id and assigns them to the holder, and unbind sets all five back to
 * null. Each lookup throws if the id is absent or the view is not of the expected type, with the
 * field name in the message. Calling unbind twice throws IllegalStateException.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class EvaluationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationListAdapter.ViewHolder target;

  @UiThread
  public EvaluationListAdapter$ViewHolder_ViewBinding(EvaluationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_pj_list_name_tv, "field 'nameTv'", TextView.class);
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.item_pj_list_spec_tv, "field 'modeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.item_pj_list_num_tv, "field 'numTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_pj_list_icon, "field 'imageView'", ImageView.class);
    // The view with this id must be a Button in the row layout for the lookup to succeed.
    target.pjBtn = Utils.findRequiredViewAsType(source, R.id.item_pj_list_btn, "field 'pjBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.modeTv = null;
    target.numTv = null;
    target.imageView = null;
    target.pjBtn = null;
  }
}
