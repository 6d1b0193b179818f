/*
 * Wires the course screen's views into DanceMyCourseActivity fields and sends taps on course_info,
 * catalog_layout and the back icon to its onViewClicked, then undoes all of this in unbind. The
 * constructor looks up every view under one root view. It keeps the three clickable views in
 * private fields so that unbind can detach their listeners later. unbind may run only once; after
 * it, the activity's view fields are null.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class DanceMyCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DanceMyCourseActivity target;

  /**
   * Kept so unbind can clear each listener; the back icon has no matching activity field, so
   * baseBackIconView is the only reference to it.
   */
  private View courseInfoView;
  private View catalogLayoutView;
  private View baseBackIconView;

  @UiThread
  public DanceMyCourseActivity_ViewBinding(DanceMyCourseActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's window can be
    // found, but only once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanceMyCourseActivity_ViewBinding(final DanceMyCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in the error message.
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", AutoLinearLayout.class);
    target.layout_order_no_data = Utils.findRequiredViewAsType(source, R.id.layout_order_no_data, "field 'layout_order_no_data'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.course_info, "field 'course_info' and method 'onViewClicked'");
    target.course_info = Utils.castView(view, R.id.course_info, "field 'course_info'", RelativeLayout.class);
    courseInfoView = view;
    // All three clickable views share one handler, so onViewClicked must tell them apart by view
    // id. The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_layout, "field 'catalog_layout' and method 'onViewClicked'");
    target.catalog_layout = Utils.castView(view, R.id.catalog_layout, "field 'catalog_layout'", RelativeLayout.class);
    catalogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.my_course_list = Utils.findRequiredViewAsType(source, R.id.my_course_list, "field 'my_course_list'", RecyclerView.class);
    target.my_course_order_list = Utils.findRequiredViewAsType(source, R.id.my_course_order_list, "field 'my_course_order_list'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'titleTv'", TextView.class);
    target.course_line = Utils.findRequiredView(source, R.id.course_line, "field 'course_line'");
    target.catalog_line = Utils.findRequiredView(source, R.id.catalog_line, "field 'catalog_line'");
    view = Utils.findRequiredView(source, R.id.base_back_icon, "method 'onViewClicked'");
    baseBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DanceMyCourseActivity target = this.target;
    // A second unbind fails here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_no_data = null;
    target.layout_order_no_data = null;
    target.course_info = null;
    target.catalog_layout = null;
    target.my_course_list = null;
    target.my_course_order_list = null;
    target.titleTv = null;
    target.course_line = null;
    target.catalog_line = null;

    // Listeners must be detached because each anonymous listener holds the final target, which
    // would otherwise stay reachable from the views.
    courseInfoView.setOnClickListener(null);
    courseInfoView = null;
    catalogLayoutView.setOnClickListener(null);
    catalogLayoutView = null;
    baseBackIconView.setOnClickListener(null);
    baseBackIconView = null;

    // The base class clears its own bindings last, after this class has released its fields.
    super.unbind();
  }
}
