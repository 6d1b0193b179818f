/*
 * Looks up the image, title, detail text, rating text and clickable container of a hot base row
 * and stores them in HotBaseAdapter.ViewHolder. unbind clears them again. The constructor runs
 * every lookup at once, and unbind can succeed only once.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class HotBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HotBaseAdapter.ViewHolder target;

    @UiThread
    public HotBaseAdapter$ViewHolder_ViewBinding(HotBaseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each id must exist in the row with the stated class; otherwise binding fails with an
        // exception naming the quoted field.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_hot_base_image, "field 'imageView'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_hot_base_title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_hot_base_content_tv, "field 'contentTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.item_hot_base_mynum_tv, "field 'numTv'", TextView.class);
        target.item_hot_base_line = Utils.findRequiredViewAsType(source, R.id.item_hot_base_line, "field 'item_hot_base_line'", AutoRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotBaseAdapter.ViewHolder target = this.target;
        // A null target means the bindings were already cleared. Setting it to null before the
        // fields makes any repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleTv = null;
        target.contentTv = null;
        target.numTv = null;
        target.item_hot_base_line = null;
    }
}
