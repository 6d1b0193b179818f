/*
 * Resolves the four TextView fields of ToolTipDialog from the dialog's view tree and clears them
 * on unbind. The single-argument constructor searches the window's decor view, so it must run
 * after setContentView. Each lookup throws if its ID is missing or is not a TextView.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class ToolTipDialog_ViewBinding implements Unbinder {
    private ToolTipDialog target;

    @UiThread
    public ToolTipDialog_ViewBinding(ToolTipDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolTipDialog_ViewBinding(ToolTipDialog target, View source) {
        this.target = target;

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'tvTip'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolTipDialog target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the dialog's references to its views.
        target.tvTip = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        target.tv_title = null;
    }
}
