/*
 * Connects BrandStreetDetailActivity's fields to their views by id, searching the decor view
 * unless a source view is given. It also wires both back icons to the activity's onViewClicked.
 * The two icon views are kept in fields so that unbind can remove their click listeners. Unbind
 * nulls every bound field, detaches those listeners, and finishes with the base class unbind. The
 * base class binding is set up before all of this in the constructor.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.FadingScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.StatusBarHeightView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BrandStreetDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrandStreetDetailActivity target;

  private View pqBackIconView;

  private View ivBackIconView;

  @UiThread
  public BrandStreetDetailActivity_ViewBinding(BrandStreetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandStreetDetailActivity_ViewBinding(final BrandStreetDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // view is reused for each clickable icon: it is looked up untyped, cast into the activity's
    // field, remembered for unbind, then given its listener.
    View view;
    target.pqDetailIcon = Utils.findRequiredViewAsType(source, R.id.pq_detail_icon, "field 'pqDetailIcon'", ImageView.class);
    target.pqNameTv = Utils.findRequiredViewAsType(source, R.id.pq_name_tv, "field 'pqNameTv'", TextView.class);
    target.pqContentTv = Utils.findRequiredViewAsType(source, R.id.pq_content_tv, "field 'pqContentTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.scGlayout_brand_street_details, "field 'gridView'", NoScrollGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.sbar_title = Utils.findRequiredViewAsType(source, R.id.sbar_title, "field 'sbar_title'", StatusBarHeightView.class);
    target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'fadingScrollView'", FadingScrollView.class);
    // The description names both the field and the method, so a missing pq_back_icon id reports
    // both in the thrown exception.
    view = Utils.findRequiredView(source, R.id.pq_back_icon, "field 'pq_back_icon' and method 'onViewClicked'");
    target.pq_back_icon = Utils.castView(view, R.id.pq_back_icon, "field 'pq_back_icon'", ImageView.class);
    pqBackIconView = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view to onViewClicked. It
    // ignores repeat clicks that come too close together, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_icon, "field 'iv_back_icon' and method 'onViewClicked'");
    target.iv_back_icon = Utils.castView(view, R.id.iv_back_icon, "field 'iv_back_icon'", ImageView.class);
    ivBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandStreetDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pqDetailIcon = null;
    target.pqNameTv = null;
    target.pqContentTv = null;
    target.gridView = null;
    target.refreshLayout = null;
    target.sbar_title = null;
    target.fadingScrollView = null;
    target.pq_back_icon = null;
    target.iv_back_icon = null;
    target.head_title = null;

    // Removing the listeners drops the activity reference each one holds through the captured
    // target, and only then are the saved views released.
    pqBackIconView.setOnClickListener(null);
    pqBackIconView = null;
    ivBackIconView.setOnClickListener(null);
    ivBackIconView = null;

    super.unbind();
  }
}
