/*
 * Looks up the grid, the refresh layout and the empty-state view of ClassifyDetailsFragment by id
 * and assigns them to its fields, after the base binding has bound the base class's views.
 * findRequiredViewAsType fails at bind time if an id is absent from the layout or the view has
 * another type. unbind nulls the same three fields and then lets the base binding release its own
 * views.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class ClassifyDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ClassifyDetailsFragment target;

    @UiThread
    public ClassifyDetailsFragment_ViewBinding(ClassifyDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        target.sclayout_classification_de = Utils.findRequiredViewAsType(source, R.id.sclayout_classification_de, "field 'sclayout_classification_de'", NoScrollGridView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyDetailsFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sclayout_classification_de = null;
        target.refreshLayout = null;
        target.layout_no_data = null;

        // The base class's views are released after this class's fields.
        super.unbind();
    }
}
