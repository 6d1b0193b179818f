/*
 * Shows one shop order and the actions allowed for its current status. initData reads the order id
 * passed as the "orderId" extra and calls orderDetails, which fills the address, status, amounts
 * and goods list from the server reply. The same reply decides the text, visibility and click
 * handlers of the two bottom buttons. Cancel and delete go through a shared confirmation popup
 * whose wording and action come from the type field. Confirming receipt and paying call the server
 * directly. A successful cancel, delete or receipt confirmation closes the activity.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ContactKefuPop;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ViewColor;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.OrderDetailsGoodsAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ShoppingBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.utils.ZFBPayUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.GoodsDetailsActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.EvaluationListActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.OrderTrackActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MallShopOrderDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ShopOrderChildBeans;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements CommonPopupWindow.ViewInterface so the confirmation popup built in showAlls can hand
 * its inflated views back through getChildView.
 */
public class MallShopOrderDetailsActivity extends BaseActivity implements CommonPopupWindow.ViewInterface{

    /**
     * Buttons of the confirmation popup. They are looked up again in getChildView each time a
     * popup is built, so they always refer to the latest popup.
     */
    private Button confirm, cancel;
    private TextView content;
    /**
     * The one confirmation popup currently in use. It is created lazily by showAlls, so it stays
     * null until cancel or delete is first tapped.
     */
    private CommonPopupWindow popupWindows;
    /**
     * A list view that expands to its full height inside a scroll view. Its rows are the order's
     * goods, and taps are resolved against the list field.
     */
    @BindView(R.id.mall_order_details_listView)
    ListViewForScrollView listView;

    @BindView(R.id.mall_order_details_name_tv)
    TextView mallOrderDetailsNameTv; // 收货人
    @BindView(R.id.mall_order_details_phone_tv)
    TextView mallOrderDetailsPhoneTv; // 电话
    @BindView(R.id.mall_order_details_address_tv)
    TextView mallOrderDetailsAddressTv; // 收货地址
    @BindView(R.id.mall_order_details_dname_tv)
    TextView mallOrderDetailsDnameTv; // 店名
    @BindView(R.id.mall_order_details_stu_tv)
    TextView mallOrderDetailsStuTv; // 订单状态

    @BindView(R.id.mall_order_details_num_tv)
    TextView mallOrderDetailsNumTv; // 订单编号
    @BindView(R.id.mall_order_details_time_tv)
    TextView mallOrderDetailsTimeTv; // 下单时间
    @BindView(R.id.mall_order_details_paymode_tv)
    TextView mallOrderDetailsPaymodeTv; // 支付方式
    @BindView(R.id.mall_order_details_hd_tv)
    TextView mallOrderDetailsHdTv; // 优惠活动

    @BindView(R.id.mall_order_details_price_tv)
    TextView mallOrderDetailsPriceTv; // 商品合计价格
    @BindView(R.id.mall_order_details_tc_tv)
    TextView mallOrderDetailsTcTv; // 套餐价格
    @BindView(R.id.mall_order_details_ms_tv)
    TextView mallOrderDetailsMsTv; // 免配费
    @BindView(R.id.mall_order_details_point_tv)
    TextView mallOrderDetailsPointTv; // 积分抵值
    @BindView(R.id.mall_order_details_coupon_tv)
    TextView mallOrderDetailsCouponTv; // 优惠券
    @BindView(R.id.mall_order_details_sj_price_tv)
    TextView mallOrderDetailsSjPriceTv; // 实付
    @BindView(R.id.mall_order_details_get_point_tv)
    TextView mallOrderDetailsGetPointTv; // 交易完成后可获得 积分

    /**
     * Left action button. Depending on order status it cancels, opens logistics tracking, deletes,
     * or is hidden.
     */
    @BindView(R.id.order_details_del_tv)
    TextView delOrderTv; // 取消订单
    /**
     * Right action button. Depending on order status it pays, sends a shipping reminder, confirms
     * receipt, opens evaluation, deletes, or is hidden.
     */
    @BindView(R.id.order_details_pay_money_tv)
    TextView payMoneyTv; // 付款

    private OrderDetailsGoodsAdapter detailsGoodsAdapter;
    /**
     * This initial empty list is replaced in initData by the "pjList" intent extra, which can be
     * null if the caller did not pass it.
     */
    private List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean> pjLists = new ArrayList<>();
    /**
     * Shared by orderDetails and payOrder, and created in initData before either of them can run.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mallshop_order_details;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.order_details);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // The cast is unchecked. The list is not read here; it is only forwarded unchanged to
        // EvaluationListActivity when the evaluate button is tapped.
        pjLists = (List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean>)getIntent().getSerializableExtra("pjList");
        detailsGoodsAdapter = new OrderDetailsGoodsAdapter(mContext);
        orderDetails(); // 订单详情

        // Row taps use the list field, which orderDetails fills at the same moment it sets the
        // adapter, so positions line up with the rows shown. Before the reply arrives there are no
        // rows, so no tap can happen.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                // The goods id is turned into a string with "" + because the extra is read back as
                // text, for example 37 becomes "37".
                intent.putExtra("id", ""+list.get(position).getCa_id());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both customer-service rows share this handler, and view.getId() picks the branch. Only the
     * phone row opens a popup; the online row shows a not-yet-available toast.
     */
    @OnClick({R.id.mall_order_details_phone_kf_line, R.id.mall_order_details_online_kf_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mall_order_details_phone_kf_line: // 电话客服
                new ContactKefuPop(mContext, "400-000-0000").showAll(mContext, view);
                break;
            case R.id.mall_order_details_online_kf_line: // 在线客服
                ToastUtils.showShort(mContext,"暂未开放!");
                break;
        }
    }

    /**
     * Goods of the loaded order. It is read by the row click listener and replaced on every
     * successful details reply.
     */
    private List<MallShopOrderDetailsBean.DataBean.DetailBean> list = new ArrayList<>();
    private void orderDetails(){
        // Dismissing before showing keeps a second call from stacking a second spinner on an
        // already visible one.
        if (loadingDialog.isShowing()){ loadingDialog.dismiss(); }
        loadingDialog.show();
        Map<String,String> map=new HashMap<>();
        map.put("id",getIntent().getStringExtra("orderId"));
        // The logged-in user id is read from shared preferences with -1 as the default and sent as
        // text, so a missing id is sent as "-1".
        map.put("user_id",""+SharedPrefsUtil.getValue(mContext,"id",-1));
        HttpUtils.getP(mContext, UrlConstant.SHOP_ORDER_DETAILS_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int id) {
                loadingDialog.dismiss();
                // The callback's id is the response code, and only 200 is handled. Any other code
                // leaves the screen unfilled without a message, although the spinner is already
                // dismissed.
                switch (id){
                    case 200:
                        LogUtil.d("商城订单详情"+data);
                        // A null result from Gson, for example on an empty body, is reported as a
                        // failed request.
                        final MallShopOrderDetailsBean bean = GsonSingle.getGson().fromJson(data, MallShopOrderDetailsBean.class);
                        if (bean == null){
                            ToastUtils.showShort(mContext,"请求失败!");
                            return;
                        }
                        // A msgCode of "1000" is treated as success. Any other code shows the
                        // server's msgText and changes no views.
                        if (bean.getMsgCode().equals("1000")){
                            list.clear();
                            // The field is pointed at the reply's detail list, the same list given
                            // to the adapter, so row positions and clicked goods match.
                            list = bean.getData().getDetail();
                            detailsGoodsAdapter.setData(bean.getData().getDetail()); // 商品
                            listView.setAdapter(detailsGoodsAdapter);

                            // 收货信息
                            if (bean.getData().getAddress() != null){
                                // Address views are only filled when the reply has an address.
                                // Otherwise they keep their layout text. The full address joins
                                // province, city, area and street with no separators.
                                mallOrderDetailsNameTv.setText("收货人:" + bean.getData().getAddress().getName());
                                mallOrderDetailsPhoneTv.setText(bean.getData().getAddress().getMobile());
                                mallOrderDetailsAddressTv.setText("收货地址:" + bean.getData().getAddress().getDo_province()+bean.getData().getAddress().getDo_city()+bean.getData().getAddress().getDo_area()+bean.getData().getAddress().getAddress());
                            }

                            mallOrderDetailsDnameTv.setText(""); // 店名
                            // 订单状态 0:待付款 1:已取消 2:已付款(待发货) 3:已发货(待收货) 4:交易成功 5:售后中 6:售后完成
                            if (bean.getData().getStatus() == 0){ // 待付款
                                // Pending payment: both buttons are shown. The left one opens the
                                // popup in cancel mode (type 1) and the right one starts payment.
                                mallOrderDetailsStuTv.setText("待付款");
                                delOrderTv.setVisibility(View.VISIBLE);
                                payMoneyTv.setVisibility(View.VISIBLE);
                                delOrderTv.setText("取消订单");
                                payMoneyTv.setText("付款");
                                delOrderTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) { // 取消订单
                                        // type must be set before showAlls, because getChildView
                                        // reads it to choose the popup wording and the confirm
                                        // button reads it again when clicked.
                                        type = 1;
                                        showAlls(v);
                                    }
                                });
                                payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) { // 付款
                                        // Payment uses the id from the reply's data rather than
                                        // the "orderId" extra, and bean is final so this listener
                                        // can capture it.
                                        payOrder(""+bean.getData().getId());
                                    }
                                });

                            }else if (bean.getData().getStatus() == 2) { // 已付款(完成待发货)
                                // Paid and awaiting shipment: the left button is hidden and the
                                // right one only shows a local reminder toast with no server call.
                                // INVISIBLE keeps the button's space so the right button does not
                                // move.
                                mallOrderDetailsStuTv.setText("已付款");
                                delOrderTv.setVisibility(View.INVISIBLE);
                                payMoneyTv.setVisibility(View.VISIBLE);
                                payMoneyTv.setText("提醒发货");
                                payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) { // 提醒发货
                                        ToastUtils.showShort(mContext,"已提醒发货,请耐心等待!");
                                    }
                                });
                            }else if (bean.getData().getStatus() == 3) {// 已发货(待收货)
                                // Shipped: the left button opens tracking with the "orderId" extra
                                // passed as "indent_id", and the right one confirms receipt
                                // directly without a popup.
                                mallOrderDetailsStuTv.setText("已发货");
                                delOrderTv.setVisibility(View.VISIBLE);
                                payMoneyTv.setVisibility(View.VISIBLE);
                                delOrderTv.setText("物流查询");
                                payMoneyTv.setText("确认收货");
                                delOrderTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) { // 物流查询
                                        Intent intent = new Intent(mContext, OrderTrackActivity.class);
                                        intent.putExtra("indent_id", getIntent().getStringExtra("orderId"));
                                        startActivity(intent);
                                    }
                                });
                                payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) { // 确认收货
                                        confirmGetGoods();
                                    }
                                });
                            }else if (bean.getData().getStatus() == 4){ // 交易成功(评价)
                                // Completed: the left button opens the popup in delete mode (type
                                // 2), and the right one opens evaluation with the pjList received
                                // at start.
                                mallOrderDetailsStuTv.setText("交易成功");
                                delOrderTv.setVisibility(View.VISIBLE);
                                payMoneyTv.setVisibility(View.VISIBLE);
                                delOrderTv.setText("删除订单");
                                payMoneyTv.setText("评价");
                                delOrderTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) { // 删除订单
                                        type = 2;
                                        showAlls(v);
                                    }
                                });
                                payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) { // 评价
                                        Intent intent = new Intent(mContext, EvaluationListActivity.class);
                                        intent.putExtra("pjList", (Serializable) pjLists);
                                        startActivity(intent);
                                    }
                                });
                            } else if  (bean.getData().getStatus() == 1){ // 交易取消
                                // Cancelled: only the right slot is used, and it offers delete
                                // through the popup with type 2.
                                mallOrderDetailsStuTv.setText("已取消");
                                delOrderTv.setVisibility(View.INVISIBLE);
                                payMoneyTv.setVisibility(View.VISIBLE);
                                payMoneyTv.setText("删除订单");
                                payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) { // 删除订单
                                        type = 2;
                                        showAlls(v);
                                    }
                                });
                            } else if (bean.getData().getStatus() == 6) { // 售后完成
                                // After-sales finished behaves like a cancelled order: a single
                                // delete button in the right slot.
                                mallOrderDetailsStuTv.setText("售后完成");
                                delOrderTv.setVisibility(View.INVISIBLE);
                                payMoneyTv.setVisibility(View.VISIBLE);
                                payMoneyTv.setText("删除订单");
                                payMoneyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) { // 删除订单
                                        type = 2;
                                        showAlls(v);
                                    }
                                });
                            } else if (bean.getData().getStatus() == 5) { // 售后中
                                // During after-sales no action is offered, so both buttons are
                                // hidden. A status outside 0 to 6 matches no branch and leaves the
                                // buttons as the layout or an earlier reply left them.
                                mallOrderDetailsStuTv.setText("售后中");
                                delOrderTv.setVisibility(View.INVISIBLE);
                                payMoneyTv.setVisibility(View.INVISIBLE);
                            }

                            // 订单编号
                            mallOrderDetailsNumTv.setText("订单编号: "+ bean.getData().getIndent_no());
                            // 下单时间
                            mallOrderDetailsTimeTv.setText("下单时间: "+ bean.getData().getCreated_at());
                            // 支付方式
                            mallOrderDetailsPaymodeTv.setText("支付方式: "+ bean.getData().getDo_payment_mode());

                            // 商品合计价格
                            mallOrderDetailsPriceTv.setText("商品合计: ¥"+bean.getData().getPrice_total());
                            // 积分抵值
                            mallOrderDetailsPointTv.setText("积分抵值: - ¥"+bean.getData().getIntegral_total());
                            // 优惠券
                            mallOrderDetailsCouponTv.setText("优\t惠\t券: - ¥"+bean.getData().getPrice_coupon());
                            // 实付
                            mallOrderDetailsSjPriceTv.setText("实付:  ¥"+bean.getData().getPrice_pay());
                            // Amounts are shown exactly as the server sends them, with no local
                            // arithmetic, so the paid figure is not checked against the total
                            // minus points and coupon. For example, a preview of 12 shows as
                            // 交易完成可获得12积分.
                            mallOrderDetailsGetPointTv.setText("交易完成可获得"+bean.getData().getPreview()+"积分");
                        }else {
                            ToastUtils.showShort(mContext,bean.getMsgText());
                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String data) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext,data);
            }

        });
    }

    /**
     * The lint warning is suppressed for the soft input mode constants passed below.
     */
    @SuppressLint("WrongConstant")
    public void showAlls(View view) {
        // If a popup is already visible, the tap is ignored, so double taps do not open two
        // dialogs. type has still been updated by the caller.
        if (popupWindows != null && popupWindows.isShowing()){
            return;
        }
        // The layout is inflated only to measure its height. The builder inflates its own copy
        // from the resource id.
        View vs = LayoutInflater.from(mContext).inflate(R.layout.pop_order_remark,null);
        ViewColor.measureWidthAndHeight(vs);
        // Width comes from ViewColor.h and height from the measured content, so the popup is sized
        // to fit its text.
        int w = ViewColor.h(mContext);
        int h = vs.getMeasuredHeight();
        //R.layout.pop_order_remark 弹出的布局
        popupWindows = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_order_remark)
                .setWidthAndHeight(w, h)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindows.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindows.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Centred over the whole window. The tapped view is only used as the anchor for the window
        // token.
        popupWindows.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 弹窗操作类型：1 取消订单，2 删除订单
     */
    private int type = 0;
    /**
     * Not read anywhere in this class.
     */
    private int pos = -1;
    @Override
    public void getChildView(View view,final int layoutResId) {
        // Only the confirmation layout is handled, and this is the only popup layout this activity
        // builds.
        if (layoutResId == R.layout.pop_order_remark) { // 确认订单
            cancel = view.findViewById(R.id.tj_cancel);
            confirm = view.findViewById(R.id.tj_confirm);
            content = view.findViewById(R.id.tj_content_tv);

            // With type 0 no popup has been requested yet, so the content view keeps the layout's
            // default text.
            if (type == 1){
                content.setText("确定取消该订单吗？");
            }else if (type == 2){
                content.setText("确定删除该订单吗？");
            }

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindows.dismiss();
                }
            });
            // The confirm button reads type at click time, so it runs whichever action opened this
            // popup: 1 cancels, 2 deletes. Any other value does nothing.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1){ // 取消订单
                        cancelOrder();
                    }else if (type == 2){ // 删除订单
                        delOrder();
                    }
                }
            });
        }
    }

    // 取消订单
    private void cancelOrder() {
        // Sends the same user_id and "orderId" pair as orderDetails. No loading dialog is shown,
        // so only toasts report progress.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("id", getIntent().getStringExtra("orderId"));
        HttpUtils.getP(mContext, UrlConstant.SHOP_CANCEL_ORDER_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int id) {
                JsonBean bean = GsonSingle.getGson().fromJson(data, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                    // Safe to call dismiss here without a null check, because this method is only
                    // reached from the popup's confirm button, which means the popup exists.
                    popupWindows.dismiss();
                    // Finishing returns to the previous screen, since this order's details are out
                    // of date after cancelling.
                    finish();
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String data) {
                ToastUtils.showShort(mContext, data);
            }
        });
    }

    // 删除订单
    private void delOrder() {
        // Mirrors cancelOrder but calls the delete endpoint. It is reached from the completed,
        // cancelled and after-sales-finished states through the popup with type 2.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("id", getIntent().getStringExtra("orderId"));
        HttpUtils.getP(mContext, UrlConstant.SHOP_DEL_ORDER_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int id) {
                // Replies are parsed into the generic JsonBean because only msgCode and msgText
                // are needed.
                JsonBean bean = GsonSingle.getGson().fromJson(data, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                    popupWindows.dismiss();
                    finish();
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String data) {
                ToastUtils.showShort(mContext, data);
            }
        });
    }

    // 确认收货
    private void confirmGetGoods() {
        // Reached only from the shipped state's right button. The request is sent right away with
        // no confirmation popup.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("id", getIntent().getStringExtra("orderId"));
        HttpUtils.getP(mContext, UrlConstant.SHOP_CONFIRM_ORDER_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int id) {
                // A null parse result and a non-"1000" code are both shown as toasts and the
                // screen stays open.
                JsonBean bean = GsonSingle.getGson().fromJson(data, JsonBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                if (bean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                    // 确认收货不经过弹窗，弹窗可能从未创建
                    if (popupWindows != null) {
                        popupWindows.dismiss();
                    }
                    // Closing after a confirmed receipt means the stale shipped status is not left
                    // on screen.
                    finish();
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String data) {
                ToastUtils.showShort(mContext, data);
            }
        });
    }

    // 支付宝 支付
    private void payOrder(String id) {
        // The same dismiss-then-show guard as orderDetails keeps only one spinner visible.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String,String> map =new HashMap<>();
        map.put("user_id",""+SharedPrefsUtil.getValue(mContext,"id",-1));
        // The order id comes from the loaded details. type "shop" is sent with it, so this payment
        // endpoint can tell shop orders from other order kinds.
        map.put("order_id",id);
        map.put("type","shop");
        // The callback parameter id shadows the method's id argument, so inside the callback id is
        // the response code, not the order id.
        HttpUtils.getP(mContext, UrlConstant.PAY_ORDER_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int id) {
                LogUtil.i(data);
                loadingDialog.dismiss();
                Gson gson= GsonSingle.getGson();
                LogUtil.i(data);
                ShoppingBean bean = gson.fromJson(data, ShoppingBean.class);
                if (bean == null){
                    ToastUtils.showShort(mContext,"请求失败!");
                    return;
                }
                if(bean.getMsgCode().equals("1000")){
                    // The server's payPara payload is passed unchanged to ZFBPayUtils together
                    // with this activity. This screen does not refresh itself after payment.
                    ZFBPayUtils.ZFBPay(bean.getData().getPayPara(),mContext,MallShopOrderDetailsActivity.this);
                }else {
                    ToastUtils.showShort(mContext,bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String data) {
                // Unlike the other requests, a payment failure only hides the spinner and shows no
                // toast.
                loadingDialog.dismiss();
            }
        });
    }

}
