/*
 * Binds the views of MineRecommendActivity to its fields and routes clicks on six views to the
 * activity's single onViewClicked method, using ButterKnife. The constructor looks up every view
 * by id, stores it in a field of the target, and attaches a debounced click listener where needed.
 * It keeps its own reference to each clicked view, so that unbind can detach the listeners later.
 * Calls must go in the order bind, then unbind exactly once; the base binding is set up first and
 * torn down last.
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
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineRecommendActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private MineRecommendActivity target;

    /**
     * These six views are held only so unbind can remove their click listeners; the activity has
     * no field for the last three.
     */
    private View subordinateMoreTvView;
    private View sourceIncomeMoreTvView;
    private View addInvatePersonTvView;
    private View mineTjBackIconView;
    private View mineTjBillTvView;
    private View mineTjPutForwardTvView;

    /**
     * Uses the window's decor view as the root, so every id below is searched across the whole
     * activity layout.
     */
    @UiThread
    public MineRecommendActivity_ViewBinding(MineRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineRecommendActivity_ViewBinding(final MineRecommendActivity target, View source) {
        // The base class binds its own views before this class binds the activity-specific ones.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view has a different type; the quoted text names the field in that message.
        target.minePointMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_money_tv, "field 'minePointMoneyTv'", TextView.class);
        target.mineTjPriceLine = Utils.findRequiredViewAsType(source, R.id.mine_tj_price_line, "field 'mineTjPriceLine'", AutoLinearLayout.class);
        target.mineTjKtMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_kt_money_tv, "field 'mineTjKtMoneyTv'", TextView.class);
        target.mineTjDjMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_dj_money_tv, "field 'mineTjDjMoneyTv'", TextView.class);
        target.mineTjSuperiorIcon = Utils.findRequiredViewAsType(source, R.id.mine_tj_superior_icon, "field 'mineTjSuperiorIcon'", CircleImageView.class);
        target.mineTjSuperiorPhoneTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_superior_phone_tv, "field 'mineTjSuperiorPhoneTv'", TextView.class);
        target.mineTjSuperiorStuTv = Utils.findRequiredViewAsType(source, R.id.mine_tj_superior_stu_tv, "field 'mineTjSuperiorStuTv'", TextView.class);
        target.mineTjSubordinateListView = Utils.findRequiredViewAsType(source, R.id.mine_tj_subordinate_listView, "field 'mineTjSubordinateListView'", ListViewForScrollView.class);
        // The view is looked up once and used for both the field and the click binding, which is
        // why the description names both.
        view = Utils.findRequiredView(source, R.id.subordinate_more_tv, "field 'subordinateMoreTv' and method 'onViewClicked'");
        target.subordinateMoreTv = Utils.castView(view, R.id.subordinate_more_tv, "field 'subordinateMoreTv'", TextView.class);
        subordinateMoreTvView = view;
        // The debouncing listener drops a second click that arrives before the main loop has run
        // again, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.source_income_more_tv, "field 'sourceIncomeMoreTv' and method 'onViewClicked'");
        target.sourceIncomeMoreTv = Utils.castView(view, R.id.source_income_more_tv, "field 'sourceIncomeMoreTv'", TextView.class);
        sourceIncomeMoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mineTjNoListLine = Utils.findRequiredViewAsType(source, R.id.mine_tj_noList_line, "field 'mineTjNoListLine'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_invate_person_tv, "field 'addInvatePersonTv' and method 'onViewClicked'");
        target.addInvatePersonTv = Utils.castView(view, R.id.add_invate_person_tv, "field 'addInvatePersonTv'", TextView.class);
        addInvatePersonTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mineTjSourceIncomeListView = Utils.findRequiredViewAsType(source, R.id.mine_tj_source_income_listView, "field 'mineTjSourceIncomeListView'", ListViewForScrollView.class);
        target.noListXjLine = Utils.findRequiredViewAsType(source, R.id.xj_noList_line, "field 'noListXjLine'", AutoLinearLayout.class);
        // The back, bill and withdraw views have only a click binding and no field; all six
        // listeners call the same onViewClicked, which must tell the views apart by id.
        view = Utils.findRequiredView(source, R.id.mine_tj_back_icon, "method 'onViewClicked'");
        mineTjBackIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_tj_bill_tv, "method 'onViewClicked'");
        mineTjBillTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_tj_put_forward_tv, "method 'onViewClicked'");
        mineTjPutForwardTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineRecommendActivity target = this.target;
        // A second unbind fails fast here instead of clearing fields on an activity that has
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object outlives its
        // layout.
        target.minePointMoneyTv = null;
        target.mineTjPriceLine = null;
        target.mineTjKtMoneyTv = null;
        target.mineTjDjMoneyTv = null;
        target.mineTjSuperiorIcon = null;
        target.mineTjSuperiorPhoneTv = null;
        target.mineTjSuperiorStuTv = null;
        target.mineTjSubordinateListView = null;
        target.subordinateMoreTv = null;
        target.sourceIncomeMoreTv = null;
        target.mineTjNoListLine = null;
        target.addInvatePersonTv = null;
        target.mineTjSourceIncomeListView = null;
        target.noListXjLine = null;

        // Removing each listener drops the anonymous listener's reference to the target activity
        // before the stored view reference is cleared.
        subordinateMoreTvView.setOnClickListener(null);
        subordinateMoreTvView = null;
        sourceIncomeMoreTvView.setOnClickListener(null);
        sourceIncomeMoreTvView = null;
        addInvatePersonTvView.setOnClickListener(null);
        addInvatePersonTvView = null;
        mineTjBackIconView.setOnClickListener(null);
        mineTjBackIconView = null;
        mineTjBillTvView.setOnClickListener(null);
        mineTjBillTvView = null;
        mineTjPutForwardTvView.setOnClickListener(null);
        mineTjPutForwardTvView = null;

        // The base class is released last, reversing the order used in the constructor.
        super.unbind();
    }
}
