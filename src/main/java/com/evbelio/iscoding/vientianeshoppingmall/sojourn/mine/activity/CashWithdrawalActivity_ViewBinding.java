/*
 * Connects a cash-withdrawal screen's layout to its activity. The constructor looks up four edit
 * fields and two text views by id and stores them on the target. It then routes clicks on the
 * withdrawal button and the save view to the activity's onViewClicked. unbind reverses this: it
 * nulls the target's view fields and detaches both listeners before the base binding clears its
 * own part, and it may run only once per binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class CashWithdrawalActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind runs; a null value marks the bindings as already cleared.
   */
  private CashWithdrawalActivity target;

  /**
   * Kept so unbind can remove the click listener that was set on this view.
   */
  private View cashWithdrawalBtnView;
  private View saveView;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    // The base binding runs first, so the views it binds are already in place before this class
    // adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.cashWithdrawalBankNumEdit = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_bank_num_edit, "field 'cashWithdrawalBankNumEdit'", EditText.class);
    target.cashWithdrawalBankNameEdit = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_bank_name_edit, "field 'cashWithdrawalBankNameEdit'", EditText.class);
    target.cashWithdrawalPhoneEdit = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_phone_edit, "field 'cashWithdrawalPhoneEdit'", EditText.class);
    target.cashWithdrawalMoneyEdit = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_money_edit, "field 'cashWithdrawalMoneyEdit'", EditText.class);
    target.trueNameTv = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_name_tv, "field 'trueNameTv'", TextView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_charge_tv, "field 'chargeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_withdrawal_btn, "method 'onViewClicked'");
    cashWithdrawalBtnView = view;
    // Both click targets share one handler, and the activity tells them apart by view id. The
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashWithdrawalBankNumEdit = null;
    target.cashWithdrawalBankNameEdit = null;
    target.cashWithdrawalPhoneEdit = null;
    target.cashWithdrawalMoneyEdit = null;
    target.trueNameTv = null;
    target.chargeTv = null;

    cashWithdrawalBtnView.setOnClickListener(null);
    cashWithdrawalBtnView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Base cleanup runs last, after this class has dropped its own references.
    super.unbind();
  }
}
