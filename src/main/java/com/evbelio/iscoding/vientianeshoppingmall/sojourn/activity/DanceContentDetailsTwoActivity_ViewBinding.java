/*
 * Binds the views of DanceContentDetailsTwoActivity's layout to the activity's fields and routes
 * clicks on six views to its onViewClicked method. The constructor looks up each required view by
 * id in the source view, casts it where a concrete type is needed and stores it on the target;
 * clickable views are also kept in local fields. unbind reverses this: it nulls the target's
 * fields, detaches each stored click listener, then lets the base binding clear its own part.
 * unbind may run only once per binding.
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

public class DanceContentDetailsTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields this binding fills; set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private DanceContentDetailsTwoActivity target;

    /**
     * Each of these six fields keeps a view that received a click listener so unbind can detach it
     * later; all six listeners forward to target.onViewClicked.
     */
    private View view2131296530;
    private View view2131296453;
    private View view2131296525;
    private View view2131297653;
    private View view2131297548;
    private View view2131296378;

    @UiThread
    public DanceContentDetailsTwoActivity_ViewBinding(DanceContentDetailsTwoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DanceContentDetailsTwoActivity_ViewBinding(final DanceContentDetailsTwoActivity target, View source) {
        // The base binding handles the views declared by the base activity before this class binds
        // its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view
        // has another type; the quoted field description goes into that message.
        target.detailTopTitleLine = Utils.findRequiredViewAsType(source, R.id.detail_top_title_line, "field 'detailTopTitleLine'", AutoRelativeLayout.class);
        // The view is looked up once and used both for the typed field and for the click listener,
        // so the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.course_info, "field 'course_info' and method 'onViewClicked'");
        target.course_info = Utils.castView(view, R.id.course_info, "field 'course_info'", RelativeLayout.class);
        view2131296530 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick,
        // which forwards the clicked view so onViewClicked can switch on its id.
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
        // The scroll view is bound as a field and also made clickable, so taps on it reach
        // onViewClicked like the four layouts above.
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
        // The two divider views are kept as plain View, so no cast or type check is done.
        target.course_line = Utils.findRequiredView(source, R.id.course_line, "field 'course_line'");
        target.catalog_line = Utils.findRequiredView(source, R.id.catalog_line, "field 'catalog_line'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back icon is bound only for its click handler; no target field receives it, so
        // unbind clears just its listener.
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
        // Copying the target and nulling the field first makes any later unbind call fail fast
        // with the exception below.
        DanceContentDetailsTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the view references the activity would otherwise
        // keep.
        target.detailTopTitleLine = null;
        target.course_info = null;
        target.catalog_layout = null;
        target.content_list = null;
        target.subscription_layout = null;
        target.scrollView = null;
        target.layout_list = null;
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

        // Removing each listener stops the views from keeping the anonymous listeners, and through
        // them the activity, reachable.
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

        // The base binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
