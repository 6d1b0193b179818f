/*
 * Shows one after-sales record, either a refund or a return. The intent's "stu" extra picks the
 * title ("tk" for refund, "th" for return). Its "type" extra sets the first progress text, and
 * "thok" also reveals the further progress views. refundDetails then posts refund_id with the user
 * id, mobile, time and a signature. A response with msgCode "1000" fills the detail rows, stores
 * the review status in stu and lists the returned goods. Tapping the history row opens
 * ConsultHistoryActivity with that status and the same refund_id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.RefundGoodsAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.RefundProgressBean;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请记录退货/退款/详情
 */
public class ApplyRecordRefundDetailsActivity extends BaseActivity {

    @BindView(R.id.sju_top_one_icon)
    ImageView sjuTopOneIcon;
    @BindView(R.id.sju_top_two_icon)
    ImageView sjuTopTwoIcon;
    @BindView(R.id.s_refund_top_stu_one_tv)
    TextView sRefundTopStuOneTv;
    @BindView(R.id.s_refund_top_stu_two_tv)
    TextView sRefundTopStuTwoTv;
    @BindView(R.id.s_refund_top_stu_three_tv)
    TextView sRefundTopStuThreeTv;
    @BindView(R.id.srecord_tk_method_tv)
    TextView srecordTkMethodTv;
    @BindView(R.id.srecord_tk_details_fwtype_tv)
    TextView srecordTkDetailsFwtypeTv;
    @BindView(R.id.srecord_tk_details_reason_tv)
    TextView srecordTkDetailsReasonTv;
    @BindView(R.id.srecord_tk_details_price_tv)
    TextView srecordTkDetailsPriceTv;
    @BindView(R.id.srecord_tk_details_tmoney_tv)
    TextView srecordTkDetailsTmoneyTv;
    @BindView(R.id.srecord_tk_details_jnum_tv)
    TextView srecordTkDetailsJnumTv;
    @BindView(R.id.srecord_tk_total_price_tv)
    TextView srecordTkTotalPriceTv;
    @BindView(R.id.srecord_tk_details_stime_tv)
    TextView srecordTkDetailsStimeTv;
    @BindView(R.id.srecord_tk_details_ordernum_tv)
    TextView srecordTkDetailsOrdernumTv;
    @BindView(R.id.srecord_tk_details_remark_tv)
    TextView srecordTkDetailsRemarkTv;
    @BindView(R.id.s_record_tk_listView)
    ListViewForScrollView listView;

    private Intent intent;

    /**
     * Replaced by the response's own list on success, rather than filled in place.
     */
    private List<RefundProgressBean.DataBean.IndentBean> list = new ArrayList<>();
    private RefundGoodsAdapter refundGoodsAdapter;

    private LoadingDialog loadingDialog;

    /**
     * Stays "" until a successful response sets it, so a history tap before that passes an empty
     * status.
     */
    private String stu = "";    //审核状态


    @Override
    protected int getLayoutId() {
        return R.layout.activity_srecord_refund_details;
    }

    @Override
    protected void initView() {
        super.initView();
        // If "stu" is neither "tk" nor "th", initTitleView is not called.
        if (getIntent().getStringExtra("stu").equals("tk")) {
            initTitleView(R.string.refund_details);
        } else if (getIntent().getStringExtra("stu").equals("th")) {
            initTitleView(R.string.return_goods_details);
        }

    }

    @Override
    public void initData() {
        // Created here because refundDetails, called at the end of this method, shows it at once.
        loadingDialog = new LoadingDialog(mContext);
        //状态
        if (getIntent().getStringExtra("type").equals("tkok")) {
            sRefundTopStuOneTv.setText("完成退款");
        } else if (getIntent().getStringExtra("type").equals("tkfail")) {
            sRefundTopStuOneTv.setText("申请失败");
        } else if (getIntent().getStringExtra("type").equals("thfail")) {
            sRefundTopStuOneTv.setText("申请失败");
        } else if (getIntent().getStringExtra("type").equals("thok")) {
            sRefundTopStuOneTv.setText("客服受理");
            // "thok" is the only case that makes the two icons and the second and third step texts
            // visible.
            sjuTopOneIcon.setVisibility(View.VISIBLE);
            sjuTopTwoIcon.setVisibility(View.VISIBLE);
            sRefundTopStuTwoTv.setVisibility(View.VISIBLE);
            sRefundTopStuThreeTv.setVisibility(View.VISIBLE);
        }

        refundDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.srecord_tk_ls_line)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.srecord_tk_ls_line:
                intent = new Intent(mContext, ConsultHistoryActivity.class);
                intent.putExtra("stu", stu);   //审核状态
                intent.putExtra("refund_id", getIntent().getStringExtra("refund_id"));
                startActivity(intent);
                break;
        }
    }

    /**
     * 退款/退货/详情
     */
    private void refundDetails() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("refund_id", getIntent().getStringExtra("refund_id"));
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("time", DateUtils.getUnixStamp() + "");
        // If the signing algorithm is missing, the stack trace is printed and the request goes out
        // without "sign".
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtil.d("退款/退货-详情中入参" + map.toString());
        HttpUtils.post(mContext, UrlConstant.SHOP_REFUND_JD_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int statusCodeForBase) {
                loadingDialog.dismiss();
                RefundProgressBean refundProgressBean = GsonSingle.getGson().fromJson(response, RefundProgressBean.class);
                // Gson returns null for an empty body, which falls to the "请求失败!" toast below.
                if (refundProgressBean != null) {
                    if (refundProgressBean.getMsgCode().equals("1000")) {
                        stu = refundProgressBean.getData().getStatus() + "";    //审核状态
                        // A status_type other than "TK" or "TH" leaves the service type text
                        // unchanged.
                        if (refundProgressBean.getData().getStatus_type().equals("TK")) {
                            srecordTkDetailsFwtypeTv.setText("服务类型:退款");
                        } else if (refundProgressBean.getData().getStatus_type().equals("TH")) {
                            srecordTkDetailsFwtypeTv.setText("服务类型:退款退货");
                        }
                        srecordTkDetailsReasonTv.setText("退款原因: " + refundProgressBean.getData().getReason_value());
                        srecordTkDetailsPriceTv.setText("订单金额: ¥" + refundProgressBean.getData().getPrice_total());
                        srecordTkDetailsTmoneyTv.setText("退款金额: ¥" + refundProgressBean.getData().getPrice_refund());
                        srecordTkDetailsJnumTv.setText("申请件数:" + refundProgressBean.getData().getQuantity());
                        // The total row shows price_refund, the same value as the refund amount
                        // row, not price_total.
                        srecordTkTotalPriceTv.setText("¥" + refundProgressBean.getData().getPrice_refund());
                        srecordTkDetailsStimeTv.setText("申请时间:" + refundProgressBean.getData().getCreated_at());
                        srecordTkDetailsOrdernumTv.setText("售后单号:" + refundProgressBean.getData().getIndent_no());
                        srecordTkDetailsRemarkTv.setText("审核留言:" + refundProgressBean.getData().getRemark_customer());
                        // Clears the old list object before the field is pointed at the new
                        // response list; a fresh adapter is built on each response.
                        list.clear();
                        list = refundProgressBean.getData().getIndent();
                        refundGoodsAdapter = new RefundGoodsAdapter(mContext);
                        refundGoodsAdapter.setData(list);
                        listView.setAdapter(refundGoodsAdapter);
                    } else {
                        ToastUtils.showShort(mContext, refundProgressBean.getMsgText());
                    }
                } else {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
            }

            @Override
            public void onFailureListener(String errorMsgForBase) {
                loadingDialog.dismiss();
                // Network failures show the error text passed in by HttpUtils.
                ToastUtils.showShort(mContext, errorMsgForBase);
            }
        });
    }
}
