/*
 * Finds the views of a dance-content detail screen inside a root view, stores them into fields of
 * a DanceContentDetailsActivity and sends clicks on six of them to that activity's onViewClicked.
 * The constructor first lets the base binding handle its own views, then binds this screen's views
 * and keeps each clicked view in a private field. unbind reverses this: it clears every field it
 * set, detaches every listener and finally calls the base unbind. A binding can be unbound once; a
 * second call throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

public class DanceContentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null exactly while the bindings are live; unbind sets it to null and uses that to reject a
   * repeat call.
   */
  private DanceContentDetailsActivity target;

  /**
   * Holds the course_info view only so unbind can remove its click listener; the other five view
   * fields do the same for their own views.
   */
  private View view2131296530;

  private View view2131296453;

  private View view2131296525;

  private View view2131297653;

  private View view2131297548;

  private View view2131296378;

  @UiThread
  public DanceContentDetailsActivity_ViewBinding(DanceContentDetailsActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanceContentDetailsActivity_ViewBinding(final DanceContentDetailsActivity target,
      View source) {
    // The base binding runs first, so its views are bound before this screen's views.
    super(target, source);

    this.target = target;

    // The lookup fails if the id is absent or the view is not an AutoRelativeLayout; the quoted
    // text names the field in that error.
    target.detailTopTitleLine = Utils.findRequiredViewAsType(source, R.id.detail_top_title_line, "field 'detailTopTitleLine'", AutoRelativeLayout.class);
    View view;
    // The single found view serves both the typed field and the click listener, so the layout is
    // searched only once for this id.
    view = Utils.findRequiredView(source, R.id.course_info, "field 'course_info' and method 'onViewClicked'");
    target.course_info = Utils.castView(view, R.id.course_info, "field 'course_info'", RelativeLayout.class);
    view2131296530 = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind clears the listener; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_layout, "field 'catalog_layout' and method 'onViewClicked'");
    target.catalog_layout = Utils.castView(view, R.id.catalog_layout, "field 'catalog_layout'", RelativeLayout.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_list, "field 'content_list' and method 'onViewClicked'");
    target.content_list = Utils.castView(view, R.id.content_list, "field 'content_list'", RelativeLayout.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription_layout, "field 'subscription_layout' and method 'onViewClicked'");
    target.subscription_layout = Utils.castView(view, R.id.subscription_layout, "field 'subscription_layout'", RelativeLayout.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view also sends its clicks to onViewClicked, so that method must tell the callers
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView' and method 'onViewClicked'");
    target.scrollView = Utils.castView(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", RecyclerView.class);
    target.image_list = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'titleTv'", TextView.class);
    target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", TextView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.top_content = Utils.findRequiredViewAsType(source, R.id.top_content, "field 'top_content'", TextView.class);
    target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
    target.bottom_content = Utils.findRequiredViewAsType(source, R.id.bottom_content, "field 'bottom_content'", TextView.class);
    target.subscription_total_tv = Utils.findRequiredViewAsType(source, R.id.subscription_total_tv, "field 'subscription_total_tv'", TextView.class);
    target.course_info_tv = Utils.findRequiredViewAsType(source, R.id.course_info_tv, "field 'course_info_tv'", TextView.class);
    target.catalog_tv = Utils.findRequiredViewAsType(source, R.id.catalog_tv, "field 'catalog_tv'", TextView.class);
    target.learn_tv = Utils.findRequiredViewAsType(source, R.id.learn_tv, "field 'learn_tv'", TextView.class);
    // course_line and catalog_line are needed only as plain View, so no cast is done.
    target.course_line = Utils.findRequiredView(source, R.id.course_line, "field 'course_line'");
    target.catalog_line = Utils.findRequiredView(source, R.id.catalog_line, "field 'catalog_line'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.media_player, "field 'videoView'", IjkVideoView.class);
    // The back icon gets a click listener but no field on the activity; its reference is kept only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.base_theme_back_icon, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DanceContentDetailsActivity target = this.target;
    // A second unbind throws instead of calling setOnClickListener on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as finished before any view reference is dropped.
    this.target = null;

    target.detailTopTitleLine = null;
    target.course_info = null;
    target.catalog_layout = null;
    target.content_list = null;
    target.subscription_layout = null;
    target.scrollView = null;
    target.layout_list = null;
    target.image_list = null;
    target.titleTv = null;
    target.collect_tv = null;
    target.top_title = null;
    target.top_content = null;
    target.teacher_name = null;
    target.bottom_content = null;
    target.subscription_total_tv = null;
    target.course_info_tv = null;
    target.catalog_tv = null;
    target.learn_tv = null;
    target.course_line = null;
    target.catalog_line = null;
    target.refreshLayout = null;
    target.videoView = null;

    // Removing each listener breaks the link from the view to the captured activity, so the views
    // no longer hold the activity through their listeners.
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;

    // The base unbind runs last, the reverse of the constructor, which bound the base views first.
    super.unbind();
  }
}
