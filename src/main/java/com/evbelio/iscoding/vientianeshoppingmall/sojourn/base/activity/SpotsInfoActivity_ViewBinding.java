/*
 * Binds SpotsInfoActivity's view fields to layout views by id, and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the search root.
 * findRequiredViewAsType throws when an id is missing or its view has the wrong type, so the
 * layout must contain every bound id. unbind may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.HorizontalListView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class SpotsInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SpotsInfoActivity target;

  @UiThread
  public SpotsInfoActivity_ViewBinding(SpotsInfoActivity target) {
    // Delegates to the two-argument constructor, searching the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotsInfoActivity_ViewBinding(SpotsInfoActivity target, View source) {
    // The superclass binds the fields that BaseActivity declares before this class binds the
    // spot-detail fields.
    super(target, source);

    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.spots_info_banner, "field 'banner'", Banner.class);
    target.base_detail_tv_title = Utils.findRequiredViewAsType(source, R.id.base_detail_tv_title, "field 'base_detail_tv_title'", TextView.class);
    target.base_detail_iv_back = Utils.findRequiredViewAsType(source, R.id.base_detail_iv_back, "field 'base_detail_iv_back'", ImageView.class);
    target.base_detail_iv_go = Utils.findRequiredViewAsType(source, R.id.base_detail_iv_go, "field 'base_detail_iv_go'", ImageView.class);
    target.tv_spots_info_name = Utils.findRequiredViewAsType(source, R.id.tv_spots_info_name, "field 'tv_spots_info_name'", TextView.class);
    target.tv_spots_info_address = Utils.findRequiredViewAsType(source, R.id.tv_spots_info_address, "field 'tv_spots_info_address'", TextView.class);
    target.tv_spots_info_content = Utils.findRequiredViewAsType(source, R.id.tv_spots_info_content, "field 'tv_spots_info_content'", TextView.class);
    target.rlayout_base_address = Utils.findRequiredViewAsType(source, R.id.rlayout_base_address, "field 'rlayout_base_address'", RelativeLayout.class);
    target.tv_spots_info_map = Utils.findRequiredViewAsType(source, R.id.tv_spots_info_map, "field 'tv_spots_info_map'", TextView.class);
    target.base_detail__zt_listView = Utils.findRequiredViewAsType(source, R.id.base_detail__zt_listView, "field 'base_detail__zt_listView'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    SpotsInfoActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.banner = null;
    target.base_detail_tv_title = null;
    target.base_detail_iv_back = null;
    target.base_detail_iv_go = null;
    target.tv_spots_info_name = null;
    target.tv_spots_info_address = null;
    target.tv_spots_info_content = null;
    target.rlayout_base_address = null;
    target.tv_spots_info_map = null;
    target.base_detail__zt_listView = null;

    // Superclass bindings are released last, after this class's own fields.
    super.unbind();
  }
}
