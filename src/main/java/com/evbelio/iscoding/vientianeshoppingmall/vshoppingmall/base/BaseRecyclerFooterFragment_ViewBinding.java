/*
 * Binds the fragment's list, swipe layout and no-data view from its root view once the superclass
 * has bound its own fields. unbind sets the three fields to null before passing on to the
 * superclass, and calling unbind a second time throws. The required lookups throw if an id is
 * missing or its view has the wrong type.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evbelio.iscoding.vientianeshoppingmall.R;

public class BaseRecyclerFooterFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseRecyclerFooterFragment target;

    @UiThread
    public BaseRecyclerFooterFragment_ViewBinding(BaseRecyclerFooterFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    }

    @Override
    public void unbind() {
        BaseRecyclerFooterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.swipeToLoadLayout = null;
        target.layout_no_data = null;

        super.unbind();
    }
}
