/*
 * Binds the three nested list views of a BaseDatailsLableAdapter.ViewHolder by resource id within
 * its item view, and clears them again in unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;

public class BaseDatailsLableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseDatailsLableAdapter.ViewHolder target;

  @UiThread
  public BaseDatailsLableAdapter$ViewHolder_ViewBinding(BaseDatailsLableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the item layout lacks the id or the view there is
    // not a ListViewForScrollView.
    target.lvjuLikeListView = Utils.findRequiredViewAsType(source, R.id.lvju_like_listView, "field 'lvjuLikeListView'", ListViewForScrollView.class);
    target.surveyImgListView = Utils.findRequiredViewAsType(source, R.id.base_detail_survey_listView, "field 'surveyImgListView'", ListViewForScrollView.class);
    target.serviceImgListView = Utils.findRequiredViewAsType(source, R.id.base_detail_service_listView, "field 'serviceImgListView'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws. @CallSuper requires any
    // overriding subclass to call this method.
    BaseDatailsLableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvjuLikeListView = null;
    target.surveyImgListView = null;
    target.serviceImgListView = null;
  }
}
