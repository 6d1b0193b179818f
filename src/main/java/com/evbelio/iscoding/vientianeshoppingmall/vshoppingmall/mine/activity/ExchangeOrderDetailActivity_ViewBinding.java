/*
 * Connects ExchangeOrderDetailActivity's @BindView fields and @OnClick handler to views in the
 * inflated layout, and undoes that on unbind. The constructor looks up each field's view by id and
 * casts it. It then hooks the address row and the confirm button to onViewClicked through
 * debouncing listeners, and keeps both views so unbind can detach them. unbind may run only once:
 * it nulls every bound field, clears the two listeners and then lets BaseActivity_ViewBinding
 * release its own bindings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class ExchangeOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared in unbind; null here marks the bindings as already released.
     */
    private ExchangeOrderDetailActivity target;

    /**
     * Views carrying click listeners, kept only so unbind can remove them.
     */
    private View view2131296307;
    private View view2131296510;

    @UiThread
    public ExchangeOrderDetailActivity_ViewBinding(ExchangeOrderDetailActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeOrderDetailActivity_ViewBinding(ExchangeOrderDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent or the view is not
        // the declared type, so layout and fields must stay in step.
        target.addressIcon = Utils.findRequiredViewAsType(source, R.id.no_address_icon, "field 'addressIcon'", ImageView.class);
        target.noAddress = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_not_address, "field 'noAddress'", TextView.class);
        target.confirmOrderPerName = Utils.findRequiredViewAsType(source, R.id.confirm_order_per_name, "field 'confirmOrderPerName'", TextView.class);
        target.confirmOrderPerPhone = Utils.findRequiredViewAsType(source, R.id.confirm_order_per_phone, "field 'confirmOrderPerPhone'", TextView.class);
        target.confirmOrderPerAddress = Utils.findRequiredViewAsType(source, R.id.confirm_order_per_address, "field 'confirmOrderPerAddress'", TextView.class);
        target.addressLine = Utils.findRequiredViewAsType(source, R.id.address_line, "field 'addressLine'", AutoLinearLayout.class);
        target.exchangeGoodsIcon = Utils.findRequiredViewAsType(source, R.id.exchange_goods_icon, "field 'exchangeGoodsIcon'", ImageView.class);
        target.exchangeGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.exchange_goods_name_tv, "field 'exchangeGoodsNameTv'", TextView.class);
        target.exchangeGoodsSnailTv = Utils.findRequiredViewAsType(source, R.id.exchange_goods_snail_tv, "field 'exchangeGoodsSnailTv'", TextView.class);
        target.confirmOrderSnailTv = Utils.findRequiredViewAsType(source, R.id.confirm_order_snail_tv, "field 'confirmOrderSnailTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_confirm_order_address, "method 'onViewClicked'");
        view2131296307 = view;
        // The debouncing listener ignores further clicks until the main thread's next pass, so a
        // quick double tap on confirm runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same handler, which tells the two views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_exchange_btn, "method 'onViewClicked'");
        view2131296510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeOrderDetailActivity target = this.target;
        // A second unbind throws instead of running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressIcon = null;
        target.noAddress = null;
        target.confirmOrderPerName = null;
        target.confirmOrderPerPhone = null;
        target.confirmOrderPerAddress = null;
        target.addressLine = null;
        target.exchangeGoodsIcon = null;
        target.exchangeGoodsNameTv = null;
        target.exchangeGoodsSnailTv = null;
        target.confirmOrderSnailTv = null;

        // Each listener captured the activity, so clearing it releases that reference from the
        // views.
        view2131296307.setOnClickListener(null);
        view2131296307 = null;
        view2131296510.setOnClickListener(null);
        view2131296510 = null;

        // The base class is unbound last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
