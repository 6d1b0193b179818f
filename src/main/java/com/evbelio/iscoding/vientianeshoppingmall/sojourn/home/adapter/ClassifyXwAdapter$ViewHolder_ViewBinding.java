/*
 * Connects ClassifyXwAdapter.ViewHolder to its row view: the constructor finds item_pop_xw_text in
 * source and stores it as the holder's title, and unbind clears both the title and the stored
 * target.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class ClassifyXwAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassifyXwAdapter.ViewHolder target;

    @UiThread
    public ClassifyXwAdapter$ViewHolder_ViewBinding(ClassifyXwAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.item_pop_xw_text, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyXwAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
