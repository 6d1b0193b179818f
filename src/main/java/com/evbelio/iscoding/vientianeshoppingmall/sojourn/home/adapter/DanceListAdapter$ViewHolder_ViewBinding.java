/*
 * Looks up the seven child views of a dance list row by id and stores them in the fields of a
 * DanceListAdapter.ViewHolder. unbind later clears those fields again. The constructor does every
 * lookup at once, so the holder's fields are filled as soon as it is built. After that, unbind can
 * succeed only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class DanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DanceListAdapter.ViewHolder target;

    @UiThread
    public DanceListAdapter$ViewHolder_ViewBinding(DanceListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. If the id is absent from the row, or the view is not of the
        // given class, binding fails with an exception that names the quoted field. A row layout
        // missing any of these seven ids therefore cannot be bound.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_dance_title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_dance_content_tv, "field 'contentTv'", TextView.class);
        target.total_people = Utils.findRequiredViewAsType(source, R.id.total_people, "field 'total_people'", TextView.class);
        target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_title_tv, "field 'teacherTv'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.item_total_tv, "field 'totalTv'", TextView.class);
        target.danceImage = Utils.findRequiredViewAsType(source, R.id.item_dance_image, "field 'danceImage'", ImageView.class);
        target.teacher_image = Utils.findRequiredViewAsType(source, R.id.teacher_image, "field 'teacher_image'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DanceListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a second unbind throw rather than
        // quietly repeat.
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;
        target.total_people = null;
        target.teacherTv = null;
        target.totalTv = null;
        target.danceImage = null;
        target.teacher_image = null;
    }
}
