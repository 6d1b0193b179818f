/*
 * Binds the activity's fields to views found by id and routes clicks on the save view to
 * onViewClicked; unbind clears those fields and the listener and can run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class SojournReleaseEvaluationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SojournReleaseEvaluationActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View view;

    @UiThread
    public SojournReleaseEvaluationActivity_ViewBinding(SojournReleaseEvaluationActivity target) {
        // Uses the window's decor view as the root to search for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SojournReleaseEvaluationActivity_ViewBinding(final SojournReleaseEvaluationActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.content = Utils.findRequiredViewAsType(source, R.id.activity_goto_evaluate_edit, "field 'content'", EditText.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.evaluation_ratingBar_start, "field 'grade'", RatingBar.class);
        target.addPhotos = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'addPhotos'", BGASortableNinePhotoLayout.class);
        target.releasePjShopIcon = Utils.findRequiredViewAsType(source, R.id.release_pj_shop_icon, "field 'releasePjShopIcon'", ImageView.class);
        target.releasePjGridView = Utils.findRequiredViewAsType(source, R.id.release_pj_gridView, "field 'releasePjGridView'", NoScrollGridView.class);
        target.pjCheckbox = Utils.findRequiredViewAsType(source, R.id.pj_checkbox, "field 'pjCheckbox'", CheckBox.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.pj_shop_name_tv, "field 'shopNameTv'", TextView.class);
        target.shopModeTv = Utils.findRequiredViewAsType(source, R.id.pj_shop_mode_tv, "field 'shopModeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        // The debouncing listener drops taps that arrive right after one it has already handled,
        // which guards against double-posting a review.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SojournReleaseEvaluationActivity target = this.target;
        // target being null marks bindings already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.grade = null;
        target.addPhotos = null;
        target.releasePjShopIcon = null;
        target.releasePjGridView = null;
        target.pjCheckbox = null;
        target.shopNameTv = null;
        target.shopModeTv = null;

        view.setOnClickListener(null);
        view = null;

        // The base class releases its own bindings after this class's fields are cleared.
        super.unbind();
    }
}
