/*
 * Binds ShopHomeSearchActivity to a root view. The constructor fills the activity's three view
 * fields and gives three clickable views listeners that forward to onViewClicked. unbind undoes
 * all of this in reverse and can run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class ShopHomeSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopHomeSearchActivity target;

    /**
     * Hold the clickable views so unbind can remove their listeners later.
     */
    private View view2131296696;
    private View view2131297055;
    private View view2131297560;

    @UiThread
    public ShopHomeSearchActivity_ViewBinding(ShopHomeSearchActivity target) {
        // With no root view given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopHomeSearchActivity_ViewBinding(final ShopHomeSearchActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'et_search'", EditText.class);
        target.gridViewSearch = Utils.findRequiredViewAsType(source, R.id.gridView_search, "field 'gridViewSearch'", NoScrollGridView.class);
        target.gridViewHotSearch = Utils.findRequiredViewAsType(source, R.id.gridView_hot_search, "field 'gridViewHotSearch'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.goto_search_text, "method 'onViewClicked'");
        view2131296696 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not start
        // two searches or two deletions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_del, "method 'onViewClicked'");
        view2131297055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_head_back, "method 'onViewClicked'");
        view2131297560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopHomeSearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.gridViewSearch = null;
        target.gridViewHotSearch = null;

        // Removing the listeners drops their references to the activity.
        view2131296696.setOnClickListener(null);
        view2131296696 = null;
        view2131297055.setOnClickListener(null);
        view2131297055 = null;
        view2131297560.setOnClickListener(null);
        view2131297560 = null;

        // The base class unbinds last, after this class's own fields are cleared.
        super.unbind();
    }
}
