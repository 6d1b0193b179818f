/*
 * Binds BrandActivity's refresh layout, brand ListView and letter SideBar by view id. It searches
 * the decor view by default and runs after the base class binding is set up. Unbind nulls the same
 * three fields and then hands off to the base class unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.SideBar;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrandActivity target;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type, so a layout that drops refreshLayout, country_lvcountry or sidrbar fails at
    // bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'listView'", ListView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
  }

  @Override
  public void unbind() {
    BrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.mSidrbar = null;

    super.unbind();
  }
}
