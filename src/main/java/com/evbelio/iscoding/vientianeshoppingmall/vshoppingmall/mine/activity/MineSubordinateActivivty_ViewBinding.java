/*
 * Binds the single ListView of MineSubordinateActivivty after the base binding and clears it again
 * on unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class MineSubordinateActivivty_ViewBinding extends BaseActivity_ViewBinding {
    private MineSubordinateActivivty target;

    @UiThread
    public MineSubordinateActivivty_ViewBinding(MineSubordinateActivivty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineSubordinateActivivty_ViewBinding(MineSubordinateActivivty target, View source) {
        super(target, source);

        this.target = target;

        // Throws IllegalStateException if pj_listView is absent from the layout or is not a
        // ListView.
        target.listView = Utils.findRequiredViewAsType(source, R.id.pj_listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        MineSubordinateActivivty target = this.target;
        // Calling unbind twice throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        super.unbind();
    }
}
