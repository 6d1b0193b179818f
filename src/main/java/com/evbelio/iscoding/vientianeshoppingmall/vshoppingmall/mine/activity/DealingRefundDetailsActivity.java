/*
 * Shows the details and progress of one pending after-sales request, either a refund (type extra
 * "tk") or a goods return ("th"). initView picks the title from the type. initData sets the
 * progress-strip labels for that type and then calls refundJu, which posts a signed request for
 * the refund_id extra. refundJu fills the order number, amount, points and status text from the
 * reply. A LoadingDialog covers the request and is dismissed on both success and failure.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.RefundProgressBean;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/*
 * 待受理退款/退货详情
 * */
public class DealingRefundDetailsActivity extends BaseActivity {

    /**
     * These text views for order number, status, after-sales number, paid amount and points are
     * set only by refundJu, and only on a reply with msgCode "1000".
     */
    @BindView(R.id.dealing_tk_details_order_num_tv)
    TextView dealingTkDetailsOrderNumTv;
    @BindView(R.id.dealing_tk_details_stu_tv)
    TextView dealingTkDetailsStuTv;
    @BindView(R.id.dealing_tk_details_sh_num_tv)
    TextView dealingTkDetailsShNumTv;
    @BindView(R.id.dealing_tk_details_price_tv)
    TextView dealingTkDetailsPriceTv;
    @BindView(R.id.dealing_tk_details_point_tv)
    TextView dealingTkDetailsPointTv;
    /**
     * Progress strip: initData makes the first icon, second label, second icon and third label
     * visible only for a return.
     */
    @BindView(R.id.top_stu_one_tv)
    TextView topStuOneTv;
    @BindView(R.id.top_stu_one_icon)
    ImageView topStuOneIcon;
    @BindView(R.id.top_stu_two_tv)
    TextView topStuTwoTv;
    @BindView(R.id.top_stu_two_icon)
    ImageView topStuTwoIcon;
    @BindView(R.id.top_stu_three_tv)
    TextView topStuThreeTv;
    /**
     * Created in initData before refundJu is called, since refundJu shows it straight away.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dealing_refund_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout; code that touches those fields must run
        // after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The type extra must be present, since equals is called on it. Any value other than "tk"
        // or "th" leaves the title unset.
        if (getIntent().getStringExtra("type").equals("tk")) {
            initTitleView(R.string.refund_details);
        } else if (getIntent().getStringExtra("type").equals("th")) {
            initTitleView(R.string.return_goods_details);

        }
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // "tk" relabels only the first step as refund complete. "th" labels it as customer-service
        // acceptance and reveals the later steps.
        if (getIntent().getStringExtra("type").equals("tk")) {
            topStuOneTv.setText("完成退款");
        } else if (getIntent().getStringExtra("type").equals("th")) {
            topStuOneTv.setText("客服受理");
            topStuOneIcon.setVisibility(View.VISIBLE);
            topStuTwoTv.setVisibility(View.VISIBLE);
            topStuTwoIcon.setVisibility(View.VISIBLE);
            topStuThreeTv.setVisibility(View.VISIBLE);
        }
        refundJu();
    }

    private void refundJu() {
        // Dismissing a dialog that is still up before showing it keeps a single loading dialog on
        // screen if refundJu runs again.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");//用户ID
        map.put("refund_id", getIntent().getStringExtra("refund_id"));
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));//用户手机
        map.put("time", DateUtils.getUnixStamp() + "");//时间戳
        try {
            // On NoSuchAlgorithmException the request is sent without a sign entry.
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        LogUtil.d("退款/退货-待受理入参" + map.toString());
        HttpUtils.post(mContext, UrlConstant.SHOP_REFUND_JD_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int method) {
                // The dialog is closed first, so it goes away whatever the reply holds.
                loadingDialog.dismiss();
                RefundProgressBean bean = GsonSingle.getGson().fromJson(result, RefundProgressBean.class);
                // A null bean, as Gson returns for an empty result, shows a generic failure toast.
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                } else {
                    // Only msgCode "1000" fills the views; any other code shows the server's
                    // msgText instead.
                    if (bean.getMsgCode().equals("1000")) {
                        dealingTkDetailsOrderNumTv.setText("订单编号:" + bean.getData().getIndent_no());
                        dealingTkDetailsShNumTv.setText("售后单号:" + bean.getData().getIndent_no());
                        // Amount and points are appended exactly as returned. For example,
                        // price_pay 99.00 gives 订单金额:¥99.00, and integral 10 gives
                        // 商城积分:10(1个工作日到账).
                        dealingTkDetailsPriceTv.setText("订单金额:¥" + bean.getData().getPrice_pay());
                        dealingTkDetailsPointTv.setText("商城积分:" + bean.getData().getIntegral() + "(1个工作日到账)");
                        // Status codes 0 to 4 map to pending, rejected, awaiting return, returning
                        // and completed. Any other code leaves the status text as it was.
                        if (bean.getData().getStatus() == 0) {
                            dealingTkDetailsStuTv.setText("售后状态:待受理");
                        } else if (bean.getData().getStatus() == 1) {
                            dealingTkDetailsStuTv.setText("售后状态:已驳回");
                        } else if (bean.getData().getStatus() == 2) {
                            dealingTkDetailsStuTv.setText("售后状态:待退货");
                        } else if (bean.getData().getStatus() == 3) {
                            dealingTkDetailsStuTv.setText("售后状态:退货中");
                        } else if (bean.getData().getStatus() == 4) {
                            dealingTkDetailsStuTv.setText("售后状态:已完成");
                        }
                    } else {
                        ToastUtils.showShort(mContext, bean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String e) {
                // A network failure closes the dialog and shows the error string as a toast,
                // leaving the views unchanged.
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, e);
            }
        });
    }

}
