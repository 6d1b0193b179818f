/*
 * Shows one after-sales return request and, in one mode, lets the user submit the return's courier
 * details. The "type" intent extra picks the layout in initData: "ths" shows the submit button and
 * the two input fields, while "tht" hides the button and shows read-only courier lines. Both modes
 * then call refundJu, which posts the "refund_id" extra with user id, mobile, time and sign, and
 * fills the labels from the reply. In "ths" mode a tap on the save view runs onViewClicked, which
 * checks both inputs before confirm posts them and closes the screen on success. The single
 * loadingDialog is shared by both requests.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.RefundProgressBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 类名：处理退货详情
 */
public class DealingReturnGoodsDetailsActivity extends BaseActivity {
    @BindView(R.id.top_stu_one_tvs)
    TextView topStuOneTvs;
    @BindView(R.id.top_stu_one_icons)
    ImageView topStuOneIcons;
    @BindView(R.id.dealing_th_details_order_num_tv)
    TextView dealingThDetailsOrderNumTv;
    @BindView(R.id.dealing_th_details_stu_tv)
    TextView dealingThDetailsStuTv;
    @BindView(R.id.dealing_th_details_sh_num_tv)
    TextView dealingThDetailsShNumTv;
    @BindView(R.id.dealing_th_details_price_tv)
    TextView dealingThDetailsPriceTv;
    @BindView(R.id.dealing_th_details_point_tv)
    TextView dealingThDetailsPointTv;
    @BindView(R.id.dealing_th_details_address_tv)
    TextView dealingThDetailsAddressTv;
    @BindView(R.id.dealing_th_details_wl_tv)
    TextView dealingThDetailsWlTv;
    @BindView(R.id.dealing_th_details_wl_num_tv)
    TextView dealingThDetailsWlNumTv;
    /**
     * Container of the read-only courier company and number lines, made visible only in "tht"
     * mode.
     */
    @BindView(R.id.refund_show_wl_line)
    AutoLinearLayout refundShowWlLine;
    @BindView(R.id.dealing_th_details_wl_edit)
    EditText dealingThDetailsWlEdit;
    @BindView(R.id.dealing_th_details_wl_num_edit)
    EditText dealingThDetailsWlNumEdit;
    /**
     * Container of the two courier input fields, made visible only in "ths" mode.
     */
    @BindView(R.id.refund_write_wl_line)
    AutoLinearLayout refundWriteWlLine;
    /**
     * Created in initData before refundJu runs, so both network calls can show and dismiss the
     * same dialog.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dealing_return_goods_details;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.apply_return_goods);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // Any "type" other than "ths" or "tht" keeps the layout's default visibility but still
        // loads the request details below.
        if(getIntent().getStringExtra("type").equals("ths")){
            saveTv.setVisibility(View.VISIBLE);
            saveTv.setText("提交");
            refundShowWlLine.setVisibility(View.GONE);
            refundWriteWlLine.setVisibility(View.VISIBLE);

        }else if(getIntent().getStringExtra("type").equals("tht")){
            saveTv.setVisibility(View.GONE);
            // Recolours the first progress step's label and swaps its icon, marking that step in
            // the read-only view.
            topStuOneTvs.setTextColor(Color.parseColor("#21A8B6"));
            topStuOneIcons.setImageResource(R.mipmap.btn_jindutiao_nor);
            refundShowWlLine.setVisibility(View.VISIBLE);
            refundWriteWlLine.setVisibility(View.GONE);

        }
        // Runs after the mode is set, because the reply handler reads the same "type" extra to
        // decide whether to fill the courier lines.
        refundJu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void refundJu() {
        // Dismissing before showing keeps a single visible dialog if a request is started while
        // one is still on screen.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();

        // The stored id is an int that defaults to -1, so a user with no saved id sends the string
        // "-1".
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        params.put("refund_id", getIntent().getStringExtra("refund_id"));
        params.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        params.put("time", "" + DateUtils.getUnixStamp());
        try {
            // The sign is built only from the context; if the hash algorithm is missing the
            // request is sent without a "sign" entry.
            params.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtil.d("退款/退货-待退货/退货中入参" + params.toString());
        HttpUtils.post(mContext, UrlConstant.SHOP_REFUND_JD_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int i) {
                loadingDialog.dismiss();
                // A null parse result, such as from an empty body, is reported as a failed
                // request; any other reply is judged by its message code.
                RefundProgressBean refundProgressBean = GsonSingle.getGson().fromJson(result, RefundProgressBean.class);
                if (refundProgressBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (refundProgressBean.getMsgCode().equals("1000")) {
                    // Only the read-only mode fills the courier lines, since in "ths" mode those
                    // lines are hidden and the user types the values instead.
                    if(getIntent().getStringExtra("type").equals("tht")){
                        dealingThDetailsWlTv.setText("物流公司: "+refundProgressBean.getData().getExpress_company());
                        dealingThDetailsWlNumTv.setText("物流单号: "+refundProgressBean.getData().getExpress_code());
                    }
                    dealingThDetailsOrderNumTv.setText("订单编号:"+refundProgressBean.getData().getIndent_no());
                    dealingThDetailsShNumTv.setText("售后单号:"+refundProgressBean.getData().getRefund_id());
                    dealingThDetailsPriceTv.setText("订单金额:¥"+refundProgressBean.getData().getPrice_pay());
                    // The points value is placed between fixed text, so an integral of 50 shows
                    // "商城积分:50(1个工作日到账)".
                    dealingThDetailsPointTv.setText("商城积分:"+refundProgressBean.getData().getIntegral()+"(1个工作日到账)");
                    dealingThDetailsAddressTv.setText(refundProgressBean.getData().getAddress());

                    // Status 0 to 4 map to pending acceptance, rejected, awaiting return,
                    // returning and completed; for example 3 shows "售后状态:退货中". Any other value
                    // leaves the status label unchanged.
                    if(refundProgressBean.getData().getStatus()==0){
                        dealingThDetailsStuTv.setText("售后状态:待受理");
                    }else if(refundProgressBean.getData().getStatus()==1){
                        dealingThDetailsStuTv.setText("售后状态:已驳回");
                    }else if(refundProgressBean.getData().getStatus()==2){
                        dealingThDetailsStuTv.setText("售后状态:待退货");
                    }else if(refundProgressBean.getData().getStatus()==3){
                        dealingThDetailsStuTv.setText("售后状态:退货中");
                    }else if(refundProgressBean.getData().getStatus()==4){
                        dealingThDetailsStuTv.setText("售后状态:已完成");
                    }
                } else {
                    // A reply with a code other than "1000" shows the server's own message text.
                    ToastUtils.showShort(mContext, refundProgressBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, result);

            }

        });
    }

    /**
     * Bound only to the save view, which is visible only in "ths" mode; the company field is
     * checked first, so with both fields empty only the company prompt appears.
     */
    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                if(TextUtils.isEmpty(dealingThDetailsWlEdit.getText().toString())){
                    ToastUtils.showShort(mContext,"请填写物流公司！");
                    return;
                }
                if(TextUtils.isEmpty(dealingThDetailsWlNumEdit.getText().toString())){
                    ToastUtils.showShort(mContext,"请填写快递单号！");
                    return;
                }
                confirm();
                break;

        }
    }
    /**
     * Posts the typed courier company and number against the same refund id used by refundJu. On
     * code "1000" it shows the server message and finishes the activity; on any other code the
     * screen stays open with the inputs kept, so the user can correct them and submit again.
     */
    private void confirm() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();

        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        params.put("refund_id", getIntent().getStringExtra("refund_id"));
        params.put("express_company", dealingThDetailsWlEdit.getText().toString());
        params.put("express_code", dealingThDetailsWlNumEdit.getText().toString());
        params.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        params.put("time", "" + DateUtils.getUnixStamp());
        try {
            params.put("sign", "" + GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtil.d("退货填写物流信息入参" + params.toString());
        HttpUtils.post(mContext, UrlConstant.SHOP_REFUND_LOGISTICS_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int i) {
                loadingDialog.dismiss();
                JsonBean jsonBean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (jsonBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (jsonBean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    finish();
                } else {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, result);

            }

        });
    }

}
