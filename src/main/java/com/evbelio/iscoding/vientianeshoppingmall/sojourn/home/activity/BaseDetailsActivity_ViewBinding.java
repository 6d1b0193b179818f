/*
 * Connects BaseDetailsActivity to its layout: it looks up the collect, back and share views,
 * stores the collect ImageView in the activity, and sends clicks on all three to onViewClicked
 * through debouncing listeners. unbind reverses this and may run only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class BaseDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BaseDetailsActivity target;

    /**
     * Each of these holds one clicked view so unbind can remove its listener.
     */
    private View view2131296361;
    private View view2131296360;
    private View view2131296363;

    @UiThread
    public BaseDetailsActivity_ViewBinding(BaseDetailsActivity target) {
        // Binds against the activity's decor view, so the views are searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseDetailsActivity_ViewBinding(final BaseDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.base_detail_iv_collect, "field 'base_detail_iv_collect' and method 'onViewClicked'");
        target.base_detail_iv_collect = Utils.castView(view, R.id.base_detail_iv_collect, "field 'base_detail_iv_collect'", ImageView.class);
        view2131296361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.base_detail_iv_back, "method 'onViewClicked'");
        view2131296360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.base_detail_iv_share, "method 'onViewClicked'");
        view2131296363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BaseDetailsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.base_detail_iv_collect = null;

        view2131296361.setOnClickListener(null);
        view2131296361 = null;
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
        view2131296363.setOnClickListener(null);
        view2131296363 = null;

        super.unbind();
    }
}
