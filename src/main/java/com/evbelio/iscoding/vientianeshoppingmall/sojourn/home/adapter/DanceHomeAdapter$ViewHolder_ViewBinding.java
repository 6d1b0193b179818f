/*
 * Connects DanceHomeAdapter.ViewHolder to a theme row. The constructor finds item_base_theme_icon
 * and item_base_theme_title_tv in source and stores them as imageView and titleTv. unbind sets
 * both fields and the stored target back to null.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class DanceHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DanceHomeAdapter.ViewHolder target;

    @UiThread
    public DanceHomeAdapter$ViewHolder_ViewBinding(DanceHomeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_base_theme_icon, "field 'imageView'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_base_theme_title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DanceHomeAdapter.ViewHolder target = this.target;
        // Clearing target on the first call makes unbind single-use; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleTv = null;
    }
}
