/*
 * Connects DancePayOrderActivity's annotated fields to views found under a root view, wires clicks
 * on three views to its onViewClicked, and undoes all of this in unbind. The constructor looks up
 * each view by id and throws if one is absent or of another type. The click views are kept in
 * fields so that unbind can detach their listeners. The base class binding runs first on
 * construction and last on unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class DancePayOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared in unbind; null here means the binding has already been released.
     */
    private DancePayOrderActivity target;

    /**
     * Clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131296468;
    private View view2131297904;
    private View view2131296353;

    @UiThread
    public DancePayOrderActivity_ViewBinding(DancePayOrderActivity target) {
        // Uses the activity window's decor view as the root, so the lookups cover the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DancePayOrderActivity_ViewBinding(final DancePayOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.detailTopTitleLine = Utils.findRequiredViewAsType(source, R.id.detail_top_title_line, "field 'detailTopTitleLine'", AutoRelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'titleTv'", TextView.class);
        target.dance_name = Utils.findRequiredViewAsType(source, R.id.dance_name, "field 'dance_name'", TextView.class);
        target.dance_teacher_name = Utils.findRequiredViewAsType(source, R.id.dance_teacher_name, "field 'dance_teacher_name'", TextView.class);
        target.sort_id = Utils.findRequiredViewAsType(source, R.id.sort_id, "field 'sort_id'", TextView.class);
        target.dance_money = Utils.findRequiredViewAsType(source, R.id.dance_money, "field 'dance_money'", TextView.class);
        target.integral_tv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integral_tv'", TextView.class);
        target.goods_money = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'goods_money'", TextView.class);
        target.goods_money_integral = Utils.findRequiredViewAsType(source, R.id.goods_money_integral, "field 'goods_money_integral'", TextView.class);
        target.goods_total_money = Utils.findRequiredViewAsType(source, R.id.goods_total_money, "field 'goods_total_money'", TextView.class);
        target.dance_pay_tv = Utils.findRequiredViewAsType(source, R.id.dance_pay_tv, "field 'dance_pay_tv'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // checkbox is both a bound field and a click source, so it is found once, cast, and kept
        // for listener removal.
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
        target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view2131296468 = view;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one is released, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_sure_pay and base_back_icon have no field; they are looked up only to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.tv_sure_pay, "method 'onViewClicked'");
        view2131297904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.base_back_icon, "method 'onViewClicked'");
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DancePayOrderActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailTopTitleLine = null;
        target.titleTv = null;
        target.dance_name = null;
        target.dance_teacher_name = null;
        target.sort_id = null;
        target.dance_money = null;
        target.integral_tv = null;
        target.goods_money = null;
        target.goods_money_integral = null;
        target.goods_total_money = null;
        target.dance_pay_tv = null;
        target.image = null;
        target.checkbox = null;

        // Detaching the listeners stops these views from holding the activity through the click
        // handlers.
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
        view2131297904.setOnClickListener(null);
        view2131297904 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;

        // The base bindings are released after this class's own.
        super.unbind();
    }
}
