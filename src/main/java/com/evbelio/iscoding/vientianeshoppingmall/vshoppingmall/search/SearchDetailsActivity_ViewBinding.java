/*
 * Connects SearchDetailsActivity's annotated fields and click handler to views found in a source
 * view, and detaches them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that source. The two-argument constructor looks up the edit box, the grid, the
 * refresh layout and the empty-result layout, and fails if any of these views is missing or has
 * the wrong type. It routes clicks on the back view and the search view to onViewClicked through
 * debouncing listeners, and keeps both views so that unbind can remove their listeners.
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
import com.zhy.autolayout.AutoLinearLayout;

public class SearchDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; unbind checks this field to reject a second call.
     */
    private SearchDetailsActivity target;

    /**
     * Kept only so that unbind can clear the listener on the back view.
     */
    private View view2131297175;
    private View view2131297179;

    @UiThread
    public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchDetailsActivity_ViewBinding(final SearchDetailsActivity target, View source) {
        // The superclass binds the base activity's views before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        target.lvjuSearchResultEdit = Utils.findRequiredViewAsType(source, R.id.lvju_search_result_edit, "field 'lvjuSearchResultEdit'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.lvju_search_result_gridView, "field 'gridView'", NoScrollGridView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.searchNoListLine = Utils.findRequiredViewAsType(source, R.id.search_base_no_list_line, "field 'searchNoListLine'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lvju_search_result_head_back, "method 'onViewClicked'");
        view2131297175 = view;
        // The debouncing listener ignores a repeat click that arrives in quick succession, so a
        // double tap on search sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lvju_search_result_search_tv, "method 'onViewClicked'");
        view2131297179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchDetailsActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvjuSearchResultEdit = null;
        target.gridView = null;
        target.refreshLayout = null;
        target.searchNoListLine = null;

        // Removing the listeners drops the click handlers that hold a reference to the target
        // activity.
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131297179.setOnClickListener(null);
        view2131297179 = null;

        super.unbind();
    }
}
