/*
 * Wires the ten views that DealingRefundDetailsActivity declares with @BindView to the widgets in
 * its layout, and clears them again on unbind. The base class binding runs first in the
 * constructor and last in unbind. Base views are therefore bound before, and released after, the
 * views handled here.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class DealingRefundDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so that unbind can clear the fields; it is null once unbind has run.
     */
    private DealingRefundDetailsActivity target;

    @UiThread
    public DealingRefundDetailsActivity_ViewBinding(DealingRefundDetailsActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DealingRefundDetailsActivity_ViewBinding(DealingRefundDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup finds the view by id under source and casts it to the field's type. The
        // quoted field name labels the error ButterKnife raises when the view is missing or of
        // another type.
        target.dealingTkDetailsOrderNumTv = Utils.findRequiredViewAsType(source, R.id.dealing_tk_details_order_num_tv, "field 'dealingTkDetailsOrderNumTv'", TextView.class);
        target.dealingTkDetailsStuTv = Utils.findRequiredViewAsType(source, R.id.dealing_tk_details_stu_tv, "field 'dealingTkDetailsStuTv'", TextView.class);
        target.dealingTkDetailsShNumTv = Utils.findRequiredViewAsType(source, R.id.dealing_tk_details_sh_num_tv, "field 'dealingTkDetailsShNumTv'", TextView.class);
        target.dealingTkDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.dealing_tk_details_price_tv, "field 'dealingTkDetailsPriceTv'", TextView.class);
        target.dealingTkDetailsPointTv = Utils.findRequiredViewAsType(source, R.id.dealing_tk_details_point_tv, "field 'dealingTkDetailsPointTv'", TextView.class);
        target.topStuOneTv = Utils.findRequiredViewAsType(source, R.id.top_stu_one_tv, "field 'topStuOneTv'", TextView.class);
        target.topStuOneIcon = Utils.findRequiredViewAsType(source, R.id.top_stu_one_icon, "field 'topStuOneIcon'", ImageView.class);
        target.topStuTwoTv = Utils.findRequiredViewAsType(source, R.id.top_stu_two_tv, "field 'topStuTwoTv'", TextView.class);
        target.topStuTwoIcon = Utils.findRequiredViewAsType(source, R.id.top_stu_two_icon, "field 'topStuTwoIcon'", ImageView.class);
        target.topStuThreeTv = Utils.findRequiredViewAsType(source, R.id.top_stu_three_tv, "field 'topStuThreeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DealingRefundDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its references to the views before the base
        // class clears its own.
        target.dealingTkDetailsOrderNumTv = null;
        target.dealingTkDetailsStuTv = null;
        target.dealingTkDetailsShNumTv = null;
        target.dealingTkDetailsPriceTv = null;
        target.dealingTkDetailsPointTv = null;
        target.topStuOneTv = null;
        target.topStuOneIcon = null;
        target.topStuTwoTv = null;
        target.topStuTwoIcon = null;
        target.topStuThreeTv = null;

        super.unbind();
    }
}
