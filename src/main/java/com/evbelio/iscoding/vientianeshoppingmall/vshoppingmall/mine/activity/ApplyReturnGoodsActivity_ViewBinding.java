/*
 * Attaches the return-request screen to its layout: fills the activity's three @BindView fields
 * and routes clicks on the reason row and the save button to onViewClicked. unbind undoes this in
 * reverse, clearing the fields and click listeners before the base class unbinds.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class ApplyReturnGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ApplyReturnGoodsActivity target;

    private View view7f0800d2;
    private View view7f080253;

    @UiThread
    public ApplyReturnGoodsActivity_ViewBinding(ApplyReturnGoodsActivity target) {
        // Uses the window's decor view as the root, so all lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyReturnGoodsActivity_ViewBinding(final ApplyReturnGoodsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // These lookups throw if a view is missing or has another type, so a layout without one of
        // these ids fails here at bind time.
        target.thReasonTv = Utils.findRequiredViewAsType(source, R.id.th_reason_tv, "field 'thReasonTv'", TextView.class);
        target.thRemarkEdit = Utils.findRequiredViewAsType(source, R.id.th_remark_edit, "field 'thRemarkEdit'", EditText.class);
        target.addPhotos = Utils.findRequiredViewAsType(source, R.id.apply_th_add_photos, "field 'addPhotos'", BGASortableNinePhotoLayout.class);
        view = Utils.findRequiredView(source, R.id.get_th_reason_line, "method 'onViewClicked'");
        view7f0800d2 = view;
        // The debouncing listener drops clicks that come too fast after one another, so a quick
        // double tap on save produces one submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        view7f080253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyReturnGoodsActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thReasonTv = null;
        target.thRemarkEdit = null;
        target.addPhotos = null;

        // Removing the listeners drops their reference to the activity along with the stored
        // views.
        view7f0800d2.setOnClickListener(null);
        view7f0800d2 = null;
        view7f080253.setOnClickListener(null);
        view7f080253 = null;

        super.unbind();
    }
}
