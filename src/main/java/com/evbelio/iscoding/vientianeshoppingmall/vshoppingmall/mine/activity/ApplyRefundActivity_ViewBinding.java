/*
 * Attaches ApplyRefundActivity's reason label and description field, and sends clicks on the
 * reason row and on the save view to its onViewClicked, which tells them apart by view id. Both
 * click listeners are debounced, so a quick double tap submits once. Lookups throw if an id is
 * missing or a view has another type. unbind may run once per binding, and it detaches both
 * listeners before clearing the base binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class ApplyRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyRefundActivity target;

  private View view2131296679;

  private View view2131297534;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // The decor view covers the whole window, so this constructor needs the activity's content to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tkReasonTv = Utils.findRequiredViewAsType(source, R.id.tk_reason_tv, "field 'tkReasonTv'", TextView.class);
    target.tkRemarkEdit = Utils.findRequiredViewAsType(source, R.id.tk_remark_edit, "field 'tkRemarkEdit'", EditText.class);
    view2131296679 = Utils.findRequiredView(source, R.id.get_tk_reason_line, "method 'onViewClicked'");
    view2131296679.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297534 = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2131297534.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind lands here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tkReasonTv = null;
    target.tkRemarkEdit = null;

    // Detaching the listeners drops the views' references to the activity.
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;

    super.unbind();
  }
}
