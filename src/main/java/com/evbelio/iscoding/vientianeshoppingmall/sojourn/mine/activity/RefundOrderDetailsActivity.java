/*
 * Shows the details of a sojourn refund order. initData creates the loading dialog and requests
 * the order using the "id" intent extra and the stored user id. When the response carries the
 * success code, the callback copies its fields into the screen's text views; otherwise it shows
 * the server message. The dialog is dismissed on every outcome, and a tap on the customer-service
 * row opens a contact popup.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity;

import android.os.Bundle;
import android.view.View;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ContactKefuPop;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean.SojournRefundOrderDetailBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 旅居 退款订单详情
 */
public class RefundOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tk_details_stu_tv)
    TextView tkDetailsStuTv;
    @BindView(R.id.tk_details_time_tv)
    TextView tkDetailsTimeTv;
    @BindView(R.id.tk_details_pttk_time_tv)
    TextView tkDetailsPttkTimeTv;
    @BindView(R.id.tk_details_tkfinish_time_tv)
    TextView tkDetailsTkfinishTimeTv;
    @BindView(R.id.tk_details_total_price_tv)
    TextView tkDetailsTotalPriceTv;
    @BindView(R.id.tk_details_title_tv)
    TextView tkDetailsTitleTv;
    @BindView(R.id.tk_details_tc_type_tv)
    TextView tkDetailsTcTypeTv;
    @BindView(R.id.tk_details_cx_time_tv)
    TextView tkDetailsCxTimeTv;
    @BindView(R.id.tk_details_price_tv)
    TextView tkDetailsPriceTv;
    @BindView(R.id.tk_details_tk_time_tv)
    TextView tkDetailsTkTimeTv;
    @BindView(R.id.tk_details_order_num_tv)
    TextView tkDetailsOrderNumTv;
    @BindView(R.id.tk_details_method_tv)
    TextView tkDetailsMethodTv;
    @BindView(R.id.tk_details_remark_tv)
    TextView tkDetailsRemarkTv;
    @BindView(R.id.tk_details_order_money_tv)
    TextView tkDetailsOrderMoneyTv;
    @BindView(R.id.tk_details_tk_money_tv)
    TextView tkDetailsTkMoneyTv;

    /**
     * Created in initData and shared by the request method and its callbacks.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_order_details;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.order_details);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // The dialog is created before the request because the request shows it at once.
        lvjuRefundOrderDetails();
    }


    /**
     * 退款详情
     */
    private void lvjuRefundOrderDetails() {
        // Hides a still-visible dialog before showing it again, so a repeated request leaves only
        // one dialog on screen.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String,String> map = new HashMap<>();
        // The order id comes from the launching intent's "id" string extra; a missing extra puts
        // null into the map.
        map.put("id",getIntent().getStringExtra("id"));
        // A missing user id falls back to -1, which is sent as "-1".
        map.put("user_id",SharedPrefsUtil.getValue(mContext,"id",-1) + "");
        HttpUtils.getP(mContext, UrlConstant.LVJU_TK_DETAILS_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int code) {
                LogUtil.d("旅居退款订单详情" + s);
                // Unlike the footprint request, the HTTP code is not checked here, so the body is
                // parsed whatever the code is.
                loadingDialog.dismiss();
                SojournRefundOrderDetailBean bean = GsonSingle.getGson().fromJson(s,
                        SojournRefundOrderDetailBean.class);
                // A body that parses to null shows a generic "请求失败" (request failed) toast.
                if(bean == null){
                    ToastUtils.showShort(mContext,"请求失败!");
                    return;
                }
                if(bean.getMsgCode() == UrlConstant.SUCCESS){
                    // The status time and the refund-finished time both show updated_at, and
                    // tkDetailsTkTimeTv shows it once more with a "退款时间" (refund time) prefix.
                    tkDetailsStuTv.setText(bean.getData().getDo_status());
                    tkDetailsTimeTv.setText(bean.getData().getUpdated_at());
                    tkDetailsPttkTimeTv.setText(bean.getData().getPay_date());
                    tkDetailsTkfinishTimeTv.setText(bean.getData().getUpdated_at());
                    // amount is shown twice: as the total here and as the refund amount below,
                    // each prefixed with ¥.
                    tkDetailsTotalPriceTv.setText("¥" + bean.getData().getAmount());
                    tkDetailsTitleTv.setText(bean.getData().getDo_meal_id());
                    tkDetailsTcTypeTv.setText(bean.getData().getDo_type());
                    tkDetailsCxTimeTv.setText(bean.getData().getTravel_date());
                    // The price line combines unit price and count; for example, price 99 and num
                    // 2 give "¥99 x2份".
                    tkDetailsPriceTv.setText("¥" + bean.getData().getPrice() + " x" + bean.getData().getNum() +"份");
                    tkDetailsTkTimeTv.setText("退款时间: " + bean.getData().getUpdated_at());
                    tkDetailsOrderNumTv.setText("订单编号: " + bean.getData().getOrder_no());
                    // A null remark shows "暂无" (none yet) instead of the text "null".
                    if(bean.getData().getApproval_remark() == null){
                        tkDetailsRemarkTv.setText("审核留言: 暂无");
                    }else {
                        tkDetailsRemarkTv.setText("审核留言: " + bean.getData().getApproval_remark());
                    }
                    // The order amount uses getTotal, while the refund amount uses getAmount.
                    tkDetailsOrderMoneyTv.setText("订单金额: ¥" + bean.getData().getTotal());
                    tkDetailsTkMoneyTv.setText("退款金额: ¥" + bean.getData().getAmount());
                }else {
                    ToastUtils.showShort(mContext,bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String s) {
                // Failure hides the dialog and shows the failure message in a toast as received.
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext,s);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the customer-service row is wired to clicks.
     */
    @OnClick({ R.id.tk_details_phone_kf_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_details_phone_kf_line://联系客服
                // Opens the contact popup with a fixed number string, passing the tapped view.
                new ContactKefuPop(mContext,"400-000-0000").showAll(mContext,view);
                break;
        }
    }
}
