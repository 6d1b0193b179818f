/*
 * Connects MinePointActivity to its layout on top of the base activity's bindings. It fills the
 * three annotated view fields and attaches click listeners to three views, each forwarding to
 * onViewClicked. unbind undoes this once, clearing fields and listeners before delegating to the
 * base unbind.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity_ViewBinding;

public class MinePointActivity_ViewBinding extends BaseRecyclerNoLayoutActivity_ViewBinding {
    /**
     * A non-null target means the bindings are live, and null marks them cleared.
     */
    private MinePointActivity target;

    /**
     * Each clickable view is kept so unbind can detach its listener.
     */
    private View view2131297247;
    private View view2131297250;
    private View view2131296546;

    @UiThread
    public MinePointActivity_ViewBinding(MinePointActivity target) {
        // The window's decor view serves as the root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MinePointActivity_ViewBinding(final MinePointActivity target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        this.target = target;

        View view;
        // A missing view or one of the wrong type throws, with a message that names the field.
        target.minePointMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_point_money_tv, "field 'minePointMoneyTv'", TextView.class);
        target.pointCzGridView = Utils.findRequiredViewAsType(source, R.id.point_cz_gridView, "field 'pointCzGridView'", NoScrollGridView.class);
        target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_point_back_icon, "method 'onViewClicked'");
        view2131297247 = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_point_rule_tv, "method 'onViewClicked'");
        view2131297250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cz_record_tv, "method 'onViewClicked'");
        view2131296546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MinePointActivity target = this.target;
        // A second unbind throws instead of failing on nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.minePointMoneyTv = null;
        target.pointCzGridView = null;
        target.pointTv = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes.
        view2131297247.setOnClickListener(null);
        view2131297247 = null;
        view2131297250.setOnClickListener(null);
        view2131297250 = null;
        view2131296546.setOnClickListener(null);
        view2131296546 = null;

        // The base unbind runs last, after the subclass state is cleared.
        super.unbind();
    }
}
