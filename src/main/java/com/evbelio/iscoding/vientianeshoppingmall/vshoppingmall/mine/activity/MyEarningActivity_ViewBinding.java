/*
 * Binds the summary TextViews, price line and income list of MyEarningActivity, and routes
 * back-icon clicks to its onViewClicked. The back-icon view is also stored so unbind can remove
 * its listener before the base binding is released.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyEarningActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyEarningActivity target;

    /**
     * Kept only so unbind can detach the click listener; the activity has no field for this view.
     */
    private View mineTjBackIconView;

    @UiThread
    public MyEarningActivity_ViewBinding(MyEarningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEarningActivity_ViewBinding(final MyEarningActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.minePointMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_money_tv, "field 'minePointMoneyTv'", TextView.class);
        // The cast must match the earnings layout, which uses AutoRelativeLayout here, whereas
        // MineRecommendActivity's binding expects an AutoLinearLayout for the same id.
        target.mineTjPriceLine = Utils.findRequiredViewAsType(source, R.id.mine_tj_price_line, "field 'mineTjPriceLine'", AutoRelativeLayout.class);
        target.mineTjKtMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_kt_money_tv, "field 'mineTjKtMoneyTv'", TextView.class);
        target.mineTjDjMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_dj_money_tv, "field 'mineTjDjMoneyTv'", TextView.class);
        target.today_get_tv = Utils.findRequiredViewAsType(source, R.id.today_get_tv, "field 'today_get_tv'", TextView.class);
        target.mine_income_list = Utils.findRequiredViewAsType(source, R.id.mine_income_list, "field 'mine_income_list'", ListViewForScrollView.class);
        // This view has only a click binding, so it is found but never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.mine_tj_back_icon, "method 'onViewClicked'");
        mineTjBackIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyEarningActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.minePointMoneyTv = null;
        target.mineTjPriceLine = null;
        target.mineTjKtMoneyTv = null;
        target.mineTjDjMoneyTv = null;
        target.today_get_tv = null;
        target.mine_income_list = null;

        // Clearing the listener drops its reference to the activity before the stored view is
        // released.
        mineTjBackIconView.setOnClickListener(null);
        mineTjBackIconView = null;

        super.unbind();
    }
}
