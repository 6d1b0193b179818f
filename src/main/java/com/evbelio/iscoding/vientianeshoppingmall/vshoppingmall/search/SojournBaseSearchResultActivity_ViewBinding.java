/*
 * Connects SojournBaseSearchResultActivity to its layout. The constructor finds four required
 * views by id, stores them in the activity's fields, and hooks the back and search views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it can run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SojournBaseSearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SojournBaseSearchResultActivity target;

    private View view7f090397;
    private View view7f09039b;

    @UiThread
    public SojournBaseSearchResultActivity_ViewBinding(SojournBaseSearchResultActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SojournBaseSearchResultActivity_ViewBinding(final SojournBaseSearchResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with an error naming the described field if the id is absent or the
        // view has a different type.
        target.lvjuSearchResultEdit = Utils.findRequiredViewAsType(source, R.id.lvju_search_result_edit, "field 'lvjuSearchResultEdit'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.lvju_search_result_gridView, "field 'gridView'", NoScrollGridView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.searchNoListLine = Utils.findRequiredViewAsType(source, R.id.search_base_no_list_line, "field 'searchNoListLine'", com.zhy.autolayout.AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lvju_search_result_head_back, "method 'onViewClicked'");
        // The clickable views are kept so that unbind can detach their listeners.
        view7f090397 = view;
        // DebouncingOnClickListener drops clicks that follow too closely, then passes the view on
        // so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lvju_search_result_search_tv, "method 'onViewClicked'");
        view7f09039b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SojournBaseSearchResultActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvjuSearchResultEdit = null;
        target.gridView = null;
        target.refreshLayout = null;
        target.searchNoListLine = null;

        // Clearing the listeners removes the views' references to the activity held through
        // target.
        view7f090397.setOnClickListener(null);
        view7f090397 = null;
        view7f09039b.setOnClickListener(null);
        view7f09039b = null;


        // super.unbind runs after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
