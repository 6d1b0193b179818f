/*
 * Attaches the views of a refund-record details screen to fields of
 * ApplyRecordRefundDetailsActivity and routes clicks on one row to its onViewClicked method, while
 * unbind undoes all of it. The one-argument constructor passes the window's decor view as the root
 * to search, and the two-argument constructor does the work. That constructor calls the base
 * binding first, then looks up sixteen required views, then attaches the click listener. Each
 * lookup fails with an exception if the id is absent or the view has another type. unbind may run
 * only once per binding; a second call throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class ApplyRecordRefundDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity while bound; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private ApplyRecordRefundDetailsActivity target;

    /**
     * Kept only so unbind can detach the click listener it sets.
     */
    private View view2131297635;

    @UiThread
    public ApplyRecordRefundDetailsActivity_ViewBinding(ApplyRecordRefundDetailsActivity target) {
        // The decor view is the root of the whole window, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyRecordRefundDetailsActivity_ViewBinding(final ApplyRecordRefundDetailsActivity target, View source) {
        // The base binding runs first, so its fields are bound before this class binds its own.
        super(target, source);

        this.target = target;

        // The quoted "field '...'" text only appears in the exception message when the view is
        // missing or has the wrong type.
        target.srecordTkTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.srecord_tk_total_price_tv, "field 'srecordTkTotalPriceTv'", TextView.class);
        target.srecordTkMethodTv = Utils.findRequiredViewAsType(source, R.id.srecord_tk_method_tv, "field 'srecordTkMethodTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.s_record_tk_listView, "field 'listView'", ListViewForScrollView.class);
        target.srecordTkDetailsFwtypeTv = Utils.findRequiredViewAsType(source, R.id.srecord_tk_details_fwtype_tv, "field 'srecordTkDetailsFwtypeTv'", TextView.class);
        target.srecordTkDetailsReasonTv = Utils.findRequiredViewAsType(source, R.id.srecord_tk_details_reason_tv, "field 'srecordTkDetailsReasonTv'", TextView.class);
        target.srecordTkDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.srecord_tk_details_price_tv, "field 'srecordTkDetailsPriceTv'", TextView.class);
        target.srecordTkDetailsTmoneyTv = Utils.findRequiredViewAsType(source, R.id.srecord_tk_details_tmoney_tv, "field 'srecordTkDetailsTmoneyTv'", TextView.class);
        target.srecordTkDetailsJnumTv = Utils.findRequiredViewAsType(source, R.id.srecord_tk_details_jnum_tv, "field 'srecordTkDetailsJnumTv'", TextView.class);
        target.srecordTkDetailsStimeTv = Utils.findRequiredViewAsType(source, R.id.srecord_tk_details_stime_tv, "field 'srecordTkDetailsStimeTv'", TextView.class);
        target.srecordTkDetailsOrdernumTv = Utils.findRequiredViewAsType(source, R.id.srecord_tk_details_ordernum_tv, "field 'srecordTkDetailsOrdernumTv'", TextView.class);
        target.srecordTkDetailsRemarkTv = Utils.findRequiredViewAsType(source, R.id.srecord_tk_details_remark_tv, "field 'srecordTkDetailsRemarkTv'", TextView.class);
        target.sRefundTopStuOneTv = Utils.findRequiredViewAsType(source, R.id.s_refund_top_stu_one_tv, "field 'sRefundTopStuOneTv'", TextView.class);
        target.sjuTopOneIcon = Utils.findRequiredViewAsType(source, R.id.sju_top_one_icon, "field 'sjuTopOneIcon'", ImageView.class);
        target.sRefundTopStuTwoTv = Utils.findRequiredViewAsType(source, R.id.s_refund_top_stu_two_tv, "field 'sRefundTopStuTwoTv'", TextView.class);
        target.sjuTopTwoIcon = Utils.findRequiredViewAsType(source, R.id.sju_top_two_icon, "field 'sjuTopTwoIcon'", ImageView.class);
        target.sRefundTopStuThreeTv = Utils.findRequiredViewAsType(source, R.id.s_refund_top_stu_three_tv, "field 'sRefundTopStuThreeTv'", TextView.class);
        // No type is needed here because the view is used only to take a click listener.
        view2131297635 = Utils.findRequiredView(source, R.id.srecord_tk_ls_line, "method 'onViewClicked'");
        // The debouncing listener drops a click that arrives before the previous click has been
        // let through on the main thread, so a double tap calls onViewClicked once.
        view2131297635.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyRecordRefundDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail at the check above instead
        // of touching views again.
        this.target = null;

        target.srecordTkTotalPriceTv = null;
        target.srecordTkMethodTv = null;
        target.listView = null;
        target.srecordTkDetailsFwtypeTv = null;
        target.srecordTkDetailsReasonTv = null;
        target.srecordTkDetailsPriceTv = null;
        target.srecordTkDetailsTmoneyTv = null;
        target.srecordTkDetailsJnumTv = null;
        target.srecordTkDetailsStimeTv = null;
        target.srecordTkDetailsOrdernumTv = null;
        target.srecordTkDetailsRemarkTv = null;
        target.sRefundTopStuOneTv = null;
        target.sjuTopOneIcon = null;
        target.sRefundTopStuTwoTv = null;
        target.sjuTopTwoIcon = null;
        target.sRefundTopStuThreeTv = null;

        // Removing the listener drops the view's reference to this binding and, through it, to the
        // activity.
        view2131297635.setOnClickListener(null);
        view2131297635 = null;

        // The base binding is cleared last, after this class has released its own fields.
        super.unbind();
    }
}
