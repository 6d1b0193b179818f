/*
 * Connects the eight annotated fields of a liked-product row holder to the views in its inflated
 * row, and later releases them. The constructor looks up each id in the source view and casts the
 * view to the field's declared type. unbind nulls the same eight fields. It works only once,
 * because it drops its own reference to the holder before touching the fields.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class HomeLikeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private HomeLikeAdapter.MyViewHolder target;

  @UiThread
  public HomeLikeAdapter$MyViewHolder_ViewBinding(HomeLikeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting the field name if the id is absent from
    // source or the view is not of the given class. A layout missing any of these ids therefore
    // fails when the holder is built, not when the row is first bound.
    target.itemHomeNews = Utils.findRequiredViewAsType(source, R.id.item_home_news, "field 'itemHomeNews'", ImageView.class);
    target.itemHomeNewsOne = Utils.findRequiredViewAsType(source, R.id.item_home_news_one, "field 'itemHomeNewsOne'", Button.class);
    target.itemHomeNewsTwo = Utils.findRequiredViewAsType(source, R.id.item_home_news_two, "field 'itemHomeNewsTwo'", Button.class);
    target.itemHomeNewsThree = Utils.findRequiredViewAsType(source, R.id.item_home_news_three, "field 'itemHomeNewsThree'", Button.class);
    target.itemHomeNewsState = Utils.findRequiredViewAsType(source, R.id.item_home_news_state, "field 'itemHomeNewsState'", LinearLayout.class);
    target.tvNewsName = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'tvNewsName'", TextView.class);
    target.tvNewsPrice = Utils.findRequiredViewAsType(source, R.id.tv_news_price, "field 'tvNewsPrice'", TextView.class);
    target.rlayout_like = Utils.findRequiredViewAsType(source, R.id.rlayout_like, "field 'rlayout_like'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLikeAdapter.MyViewHolder target = this.target;
    // Checking and clearing the reference before nulling the fields makes unbind one-shot: a
    // repeat call throws instead of silently running again on an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeNews = null;
    target.itemHomeNewsOne = null;
    target.itemHomeNewsTwo = null;
    target.itemHomeNewsThree = null;
    target.itemHomeNewsState = null;
    target.tvNewsName = null;
    target.tvNewsPrice = null;
    target.rlayout_like = null;
  }
}
