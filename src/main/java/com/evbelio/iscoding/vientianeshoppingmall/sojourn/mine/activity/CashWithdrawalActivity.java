/*
 * Withdrawal screen: the bank and contact fields arrive prefilled from Intent extras, and the user
 * enters an amount and presses the withdraw button. After local checks, poundage posts the details
 * to POUNDAGE_URL for a fee quote. On a success code it opens a centred confirmation popup, whose
 * views getChildView fills with the entered details, the fee and the amount net of that fee. The
 * popup's confirm button calls withdrawAdd, which posts to WITH_DRAW_ADD_URL and, on msgCode
 * "1000", opens WithdrawFinishActivity and closes this screen. poundageBean and popupWindow are
 * shared across these steps, so the fee request must succeed before the popup is built.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ViewColor;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.RexUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.GetInt;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ImageActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.WithdrawFinishActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.PoundageBean;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 */
public class CashWithdrawalActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.cash_withdrawal_money_edit)
    EditText cashWithdrawalMoneyEdit;
    @BindView(R.id.cash_withdrawal_name_tv)
    TextView trueNameTv;
    @BindView(R.id.cash_withdrawal_phone_edit)
    EditText cashWithdrawalPhoneEdit;
    @BindView(R.id.cash_withdrawal_bank_num_edit)
    EditText cashWithdrawalBankNumEdit;
    @BindView(R.id.cash_withdrawal_bank_name_edit)
    EditText cashWithdrawalBankNameEdit;
    @BindView(R.id.cash_withdrawal_charge_tv)
    TextView chargeTv;
    /**
     * showPop builds a new one whenever none is showing; the callbacks in withdrawAdd dismiss it.
     */
    private CommonPopupWindow popupWindow;
    private TextView priceTv;
    private TextView phoneTv;
    private TextView nameTv;
    private TextView bankNameTv;
    private TextView bankNumTv;
    private TextView actualArrivalPriceTv;
    private Button cashBtn;
    private ImageView closeIcon;
    private LoadingDialog loadingDialog;
    /**
     * Fee reply from poundage. getChildView reads the fee from it, so it must be set before the
     * popup is created.
     */
    private PoundageBean poundageBean;
    /**
     * Percentage parsed from the "proportion" extra in initData.
     */
    private double proportion = 0;
    private TextView serviceChargeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.CashWithdrawal);
        // Shows the title bar's right-hand text as the withdrawal-rules label.
        saveTv.setText("提现规则");
        saveTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);

        cashWithdrawalBankNameEdit.setText(getIntent().getStringExtra("account_open"));
        trueNameTv.setText(getIntent().getStringExtra("account_name"));
        cashWithdrawalBankNumEdit.setText(getIntent().getStringExtra("account"));
        cashWithdrawalPhoneEdit.setText(getIntent().getStringExtra("mobile"));
        // The fee label shows the extra exactly as received.
        chargeTv.setText(MessageFormat.format("手续费{0}", getIntent().getStringExtra("proportion")));
       // Drops the last character of the extra, so "0.6%" becomes "0.6". A null or empty extra
       // makes this line throw.
       String temp = getIntent().getStringExtra("proportion").substring(0, getIntent().getStringExtra("proportion").length() - 1);
        LogUtil.i("手续费" + temp);
        // A remainder that is not a number makes parseDouble throw NumberFormatException.
        proportion = Double.parseDouble(temp);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cash_withdrawal_btn, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_withdrawal_btn:
                // The checks run in this order and stop at the first failure, each with its own
                // toast. The amount is only checked for being non-empty, not for being a number.
                if (TextUtils.isEmpty(cashWithdrawalPhoneEdit.getText().toString())) {
                    ToastUtils.showShort(mContext, "手机号不能为空!");
                    return;
                }
                if (!RexUtils.isMobileNO(cashWithdrawalPhoneEdit.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入正确格式的手机号码!");
                    return;
                }
                if (TextUtils.isEmpty(cashWithdrawalBankNumEdit.getText().toString())) {
                    ToastUtils.showShort(mContext, "提现账号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(cashWithdrawalBankNameEdit.getText().toString())) {
                    ToastUtils.showShort(mContext, "开户银行不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(cashWithdrawalMoneyEdit.getText().toString())) {
                    ToastUtils.showShort(mContext, "提现金额不能为空!");
                    return;
                }
                // The fee request uses the mobile saved in SharedPrefs rather than the phone
                // field. The popup only appears once the reply arrives.
                poundage(cashWithdrawalMoneyEdit.getText().toString(), cashWithdrawalBankNumEdit.getText().toString(), trueNameTv.getText().toString(), cashWithdrawalBankNameEdit.getText().toString());

                break;
            case R.id.save:
               Intent intent=new Intent(mContext,ImageActivity.class);
               intent.putExtra("type","5");
                startActivity(intent);
                break;
        }
    }

    public void showPop() {
        // Returning while the popup is showing stops a second fee reply from stacking another
        // popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_cash_withdrawal, null);
        ViewColor.measureWidthAndHeight(view);
        int width = ViewColor.h(mContext);
        // getChildView implements CommonPopupWindow.ViewInterface, and this activity is registered
        // through setViewOnclickListener as the callback for the popup layout.
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_cash_withdrawal)

                .setWidthAndHeight(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setOutsideTouchable(false)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .create();
        //弹出的位置
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_cash_withdrawal:

                priceTv = (TextView) view.findViewById(R.id.pop_cash_money_tv);
                phoneTv = (TextView) view.findViewById(R.id.pop_cash_phone_tv);
                actualArrivalPriceTv = (TextView) view.findViewById(R.id.pop_cash_actual_arrival_tv);
                serviceChargeTv = (TextView) view.findViewById(R.id.pop_cash_fee_tv);
                nameTv = (TextView) view.findViewById(R.id.pop_cash_name_tv);
                bankNumTv = (TextView) view.findViewById(R.id.pop_cash_bank_num_tv);
                bankNameTv = (TextView) view.findViewById(R.id.pop_cash_bank_name_tv);
                cashBtn = (Button) view.findViewById(R.id.pop_cash_confirm_btn);
                closeIcon = (ImageView) view.findViewById(R.id.pop_cash_close_icon);
                priceTv.setText(cashWithdrawalMoneyEdit.getText().toString());
                nameTv.setText(MessageFormat.format("姓名:{0}", trueNameTv.getText().toString()));
                bankNumTv.setText(MessageFormat.format("银行账号:{0}", cashWithdrawalBankNumEdit.getText().toString()));
                phoneTv.setText(MessageFormat.format("电话:{0}", cashWithdrawalPhoneEdit.getText().toString()));
                bankNameTv.setText(MessageFormat.format("开户银行:{0}", cashWithdrawalBankNameEdit.getText().toString()));

                serviceChargeTv.setText(MessageFormat.format("手续费: ¥{0}", poundageBean.getData().getPoundage()));
                double Poundage = poundageBean.getData().getPoundage();
                // GetInt.sub takes the entered amount and the fee. The amount text must parse as a
                // double here, because the form checks only that it is non-empty.
                double finishPrice = GetInt.sub(Double.parseDouble(cashWithdrawalMoneyEdit.getText().toString()), Poundage);
                actualArrivalPriceTv.setText(MessageFormat.format("实际到账:{0}", finishPrice));
                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                cashBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirm sends the actual request; the popup stays open until the reply
                        // decides what happens.
                        withdrawAdd();

                    }
                });
                break;
        }

    }

    /**
     * 申请提现
     */
    private void withdrawAdd() {
        // Dismissing first means show() never runs on a dialog that is already visible, so only
        // one loading dialog is up.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        // user_id is the saved "id", or 0 when none is saved, turned into a string.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        // Unlike poundage, this request sends the phone field's current text.
        map.put("mobile", cashWithdrawalPhoneEdit.getText().toString());
        map.put("account", cashWithdrawalBankNumEdit.getText().toString());
        map.put("account_name", trueNameTv.getText().toString());
        map.put("account_open", cashWithdrawalBankNameEdit.getText().toString());
        map.put("amount", cashWithdrawalMoneyEdit.getText().toString());
        map.put("remark", "");


        HttpUtils.post(mContext, UrlConstant.WITH_DRAW_ADD_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                LogUtil.d("申请提现" + result);
                loadingDialog.dismiss();
                // A non-200 status ends here without a message, and the popup stays open.
                if (statusCode != 200) {

                    return;
                }
                JsonBean jsonBean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (jsonBean == null) {
                    return;
                }
                // msgCode "1000" is the success case: the popup closes, the finish screen opens
                // and finish() removes this screen from the back stack. Any other code toasts the
                // server's msgText.
                if (jsonBean.getMsgCode().equals("1000")) {
                    popupWindow.dismiss();

                    Intent intent = new Intent(mContext, WithdrawFinishActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
                // A network failure closes the popup as well as the loader, so the user must
                // request the fee again to retry.
                popupWindow.dismiss();
                LogUtil.i(result);
            }
        });

    }

    /**
     * 提现获取手续费
     */
    private void poundage(String amount, String account, String name, String openBank) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("account", account);
        map.put("account_name", name);
        map.put("account_open", openBank);
        map.put("amount", amount);


        HttpUtils.post(mContext, UrlConstant.POUNDAGE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                LogUtil.d("提现获取手续费" + result);
                loadingDialog.dismiss();
                if (statusCode != 200) {

                    return;
                }
                Gson gson = GsonSingle.getGson();
                // Stored in the field so that getChildView can read the fee once showPop builds
                // the popup.
                poundageBean = gson.fromJson(result, PoundageBean.class);
                if (poundageBean == null) {
                    return;
                }
                // Only a success code leads to the popup. Otherwise the server's msgText is
                // toasted and the form stays editable.
                if (poundageBean.getMsgCode() == UrlConstant.SUCCESS) {

                    showPop();

                } else {
                    ToastUtils.showShort(mContext, poundageBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                // On failure only the loader is closed, because no popup exists yet.
                loadingDialog.dismiss();
                LogUtil.i(result);
            }
        });

    }
}
