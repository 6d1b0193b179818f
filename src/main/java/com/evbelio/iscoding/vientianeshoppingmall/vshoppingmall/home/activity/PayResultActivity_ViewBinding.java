/*
 * Connects PayResultActivity to its view tree. It assigns the six result views and the next button
 * to the activity's fields. It gives the next button and the look-order button debounced listeners
 * that both call onViewClicked. unbind nulls all seven fields, detaches both listeners, throws if
 * run a second time, and finally releases the base binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class PayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayResultActivity target;

  private View view2131297090;

  private View view2131297089;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // The decor view is the root, so every lookup covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.resultTitleTv = Utils.findRequiredViewAsType(source, R.id.result_title_tv, "field 'resultTitleTv'", TextView.class);
    target.resuleOrderNumTv = Utils.findRequiredViewAsType(source, R.id.resule_order_num_tv, "field 'resuleOrderNumTv'", TextView.class);
    target.resultOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.result_order_price_tv, "field 'resultOrderPriceTv'", TextView.class);
    target.resultPayMonethTv = Utils.findRequiredViewAsType(source, R.id.result_pay_moneth_tv, "field 'resultPayMonethTv'", TextView.class);
    target.resultGetPointTv = Utils.findRequiredViewAsType(source, R.id.result_get_point_tv, "field 'resultGetPointTv'", TextView.class);
    // A single lookup serves both as the resultNextBtn field and as a click target. castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.result_next_btn, "field 'resultNextBtn' and method 'onViewClicked'");
    target.resultNextBtn = Utils.castView(view, R.id.result_next_btn, "field 'resultNextBtn'", Button.class);
    // The view is kept so that unbind can remove its listener.
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The look-order button gets only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.result_look_order_btn, "method 'onViewClicked'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // Once target is null, the bindings were already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.resultTitleTv = null;
    target.resuleOrderNumTv = null;
    target.resultOrderPriceTv = null;
    target.resultPayMonethTv = null;
    target.resultGetPointTv = null;
    target.resultNextBtn = null;

    // The listeners are detached so that the views no longer call into the activity.
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;

    super.unbind();
  }
}
