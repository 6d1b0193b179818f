/*
 * Shows one points-mall exchange order before it is confirmed. The goods image, name and
 * snail-coin price come from intent extras, and the delivery address comes from an intent extra
 * or, later, from a sticky AddressListBean event on the EventBus. The text in noAddress also works
 * as state: while it reads the add-address prompt, the confirm button refuses to go on, and an
 * incoming address clears it. Confirming opens a SignPop whose yes button calls confirmExchange.
 * That method posts the goods id, addressId and stored user id, and finishes the activity on
 * message code 1000.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.SignPop;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.AddressListBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ExchangeDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换订单详情页面
 */

public class ExchangeOrderDetailActivity extends BaseActivity {
    @BindView(R.id.no_address_icon)
    ImageView addressIcon;
    @BindView(R.id.activity_confirm_order_not_address)
    TextView noAddress;//无收货地址
    @BindView(R.id.confirm_order_per_name)
    TextView confirmOrderPerName;//用户姓名
    @BindView(R.id.confirm_order_per_phone)
    TextView confirmOrderPerPhone;//用户手机号
    @BindView(R.id.confirm_order_per_address)
    TextView confirmOrderPerAddress;//收货地址
    @BindView(R.id.address_line)
    AutoLinearLayout addressLine;
    @BindView(R.id.exchange_goods_icon)
    ImageView exchangeGoodsIcon;
    @BindView(R.id.exchange_goods_name_tv)
    TextView exchangeGoodsNameTv;
    @BindView(R.id.exchange_goods_snail_tv)
    TextView exchangeGoodsSnailTv;
    @BindView(R.id.confirm_order_snail_tv)
    TextView confirmOrderSnailTv;
    /**
     * Address passed in through the addressBean extra; null means the page opens in the no-address
     * state.
     */
    private ExchangeDetailsBean.DataBean.AddressBean addressBeans;//收货地址实体类
    private LoadingDialog loadingDialog;
    /**
     * Sent as address_id; stays empty until an address arrives from the extra or an event, where
     * an id of 12 becomes "12".
     */
    private String addressId = "";
    /**
     * Exchange kind from the type extra, read only to pick the confirmation text.
     */
    private String type;//兑换类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_order_details;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.order_details);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        type = getIntent().getStringExtra("type");
        addressBeans = (ExchangeDetailsBean.DataBean.AddressBean) getIntent().getSerializableExtra("addressBean");
        // With an address, its values fill the rows; province, city, area and street are joined
        // with no separator.
        if (addressBeans != null) {
            confirmOrderPerName.setText(addressBeans.getName());
            confirmOrderPerPhone.setText(addressBeans.getMobile());
            confirmOrderPerAddress.setText(addressBeans.getProvince_value() + addressBeans.getCity_value() + addressBeans.getArea_value() + addressBeans.getAddress());
            addressId = addressBeans.getId() + "";
        } else {
            // This prompt text is what the confirm button checks, so it must match the string
            // compared in onViewClicked exactly.
            noAddress.setText("点击添加新的收获地址");
            addressIcon.setVisibility(View.VISIBLE);
            addressLine.setVisibility(View.GONE);
            confirmOrderPerName.setText("");
            confirmOrderPerPhone.setText("");
        }
        GlideManager.getsInstance().loadImageView(mContext, getIntent().getStringExtra("url"), exchangeGoodsIcon);
        exchangeGoodsNameTv.setText(getIntent().getStringExtra("title"));
        // Both price labels show the same snail extra after the snail-coin label.
        exchangeGoodsSnailTv.setText("蜗牛币: " + getIntent().getStringExtra("snail"));
        confirmOrderSnailTv.setText("蜗牛币: " + getIntent().getStringExtra("snail"));
    }

    @OnClick({R.id.activity_confirm_order_address, R.id.confirm_exchange_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_confirm_order_address://地址选择
                // Opens the address list; a chosen address is expected back as a sticky
                // AddressListBean, handled in onEventMainThread.
                Intent address = new Intent(mContext, CommonInfoActivity.class);
                address.putExtra("type", "1");
                address.putExtra("ConfirmOrderActivity", "ConfirmOrderActivity");
                startActivity(address);
                break;
            case R.id.confirm_exchange_btn://确定兑换
                // Blocks confirmation while the no-address prompt is still shown;
                // onEventMainThread replaces it with empty text once an address is chosen.
                if (noAddress.getText().toString().equals("点击添加新的收获地址")) {
                    ToastUtils.showShort(mContext, "请选择收货地址！");
                    return;
                }
                String msg = "";
                // Type 1 asks about goods, 2 about points and 3 about a coupon; any other type
                // leaves the message empty.
                if (type.equals("1")) {
                    msg = "确认兑换商品?";
                } else if (type.equals("2")) {
                    msg = "确认兑换积分?";
                } else if (type.equals("3")) {
                    msg = "确认兑换优惠券?";
                }
                SignPop signPop = new SignPop(mContext, msg);
                signPop.showAll(mContext);
                // The yes button is reached through a static field of SignPop, so the listener is
                // attached after showAll, and each click on it starts one exchange request.
                SignPop.yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmExchange();
                    }
                });
                break;
        }
    }

    /**
     * 事件绑定
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With sticky delivery, an AddressListBean posted before this registration is handed to
        // onEventMainThread as soon as the activity registers.
        EventBus.getDefault().register(this);
    }

    /**
     * 事件解绑
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops address events reaching the views of a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * eventbus接收地址
     *
     * @param contentList 地址参数
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressListBean contentList) {
        if (contentList == null) {
            LogUtil.e("=====================编辑地址给反null了===============================");
        } else {
            confirmOrderPerName.setText(contentList.getName());
            confirmOrderPerPhone.setText(contentList.getMobile());
            confirmOrderPerAddress.setText(contentList.getProvince_value() + contentList.getCity_value() + contentList.getArea_value() + contentList.getAddress());
            addressId = contentList.getId() + "";
            // Removing the sticky event stops it being delivered again on a later registration,
            // such as the next time this page opens.
            EventBus.getDefault().removeStickyEvent(contentList);
            // Showing the address row and clearing the prompt lifts the block in the confirm
            // handler.
            addressIcon.setVisibility(View.GONE);
            addressLine.setVisibility(View.VISIBLE);
            noAddress.setText("");
        }
    }

    /**
     * 积分商城兑换
     *
     */
    private void confirmExchange() {
        // Dismissing before show keeps a single loading dialog on screen if a second request
        // starts.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("address_id", addressId);
        // The user id comes from shared preferences with default 0, so a missing id is sent as
        // "0".
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        LogUtil.i("兑换入参" + params.toString());
        HttpUtils.getP(mContext, UrlConstant.CONFIRM_EXCHANGE_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String content, int errorNo) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.e("兑换返回" + content);
                JsonBean exchange = gson.fromJson(content, JsonBean.class);
                // A body that parses to null ends with only the loading dialog closed.
                if (exchange != null) {
                    // Code 1000 closes the confirmation popup, shows success and finishes the
                    // page; other codes show the server's msgText and leave the popup open for
                    // another try.
                    if (exchange.getMsgCode().equals("1000")) {//兑换成功
                        SignPop.popupWindow.dismiss();
                        ToastUtils.showShort(mContext, "兑换成功!");
                        ExchangeOrderDetailActivity.this.finish();
                    } else {//兑换失败
                        ToastUtils.showShort(mContext, exchange.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String errorMsg) {
                // On network failure only the loading dialog closes; the confirmation popup stays
                // up.
                loadingDialog.dismiss();
            }
        });
    }
}
