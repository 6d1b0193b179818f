/*
 * Connects a guess-like row holder to its seven views: one image, three buttons, a linear layout
 * and two text views. The constructor fetches each view by id from the inflated row and casts it
 * to the field's type, and it fails if a view is absent. unbind nulls the same fields and the
 * target so the holder no longer keeps the views, and a second unbind throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class GuessLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessLikeAdapter.ViewHolder target;

  @UiThread
  public GuessLikeAdapter$ViewHolder_ViewBinding(GuessLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing from the row or
    // belongs to a view of another type.
    target.itemHomeNews = Utils.findRequiredViewAsType(source, R.id.item_home_news, "field 'itemHomeNews'", ImageView.class);
    target.itemHomeNewsOne = Utils.findRequiredViewAsType(source, R.id.item_home_news_one, "field 'itemHomeNewsOne'", Button.class);
    target.itemHomeNewsTwo = Utils.findRequiredViewAsType(source, R.id.item_home_news_two, "field 'itemHomeNewsTwo'", Button.class);
    target.itemHomeNewsThree = Utils.findRequiredViewAsType(source, R.id.item_home_news_three, "field 'itemHomeNewsThree'", Button.class);
    target.itemHomeNewsState = Utils.findRequiredViewAsType(source, R.id.item_home_news_state, "field 'itemHomeNewsState'", LinearLayout.class);
    target.tvNewsName = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'tvNewsName'", TextView.class);
    target.tvNewsPrice = Utils.findRequiredViewAsType(source, R.id.tv_news_price, "field 'tvNewsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessLikeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeNews = null;
    target.itemHomeNewsOne = null;
    target.itemHomeNewsTwo = null;
    target.itemHomeNewsThree = null;
    target.itemHomeNewsState = null;
    target.tvNewsName = null;
    target.tvNewsPrice = null;
  }
}
