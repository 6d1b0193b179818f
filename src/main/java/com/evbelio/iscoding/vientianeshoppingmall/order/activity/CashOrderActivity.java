/*
 * Shows the coupons available for one product, split into a usable list and an unusable list.
 * initView reads the product extras from the launching Intent and gives each RecyclerView its own
 * adapter. initData then calls getCoupon, which posts the product id and the stored user id to the
 * coupons endpoint. On a success code it hides the empty-state layout and hands each list to its
 * adapter. getCoupon depends on good_id and both adapters, so initView must have run first; the
 * "no need" button simply closes the screen.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.CouponOrderRecyclerdapter;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.CouponOrderUnRecyclerdapter;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ConfirmOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.CouponOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

//优惠券
public class CashOrderActivity extends BaseActivity implements CouponOrderRecyclerdapter.isCheck {
    @BindView(R.id.recy_coupon_order)
    RecyclerView recy_coupon_order;
    @BindView(R.id.recy_coupon_order_un)
    RecyclerView recy_coupon_order_un;
    @BindView(R.id.btn_no_need)
    Button btnNoNeed;
    private String data;
    private ConfirmOrderBean.DataBean dataBean;
    private String pro_name;
    private String good_id;
    private String num;
    private CouponOrderRecyclerdapter couponOrderRecyclerdapter;
    CouponOrderUnRecyclerdapter couponOrderUnRecyclerdapter;
    @BindView(R.id.llyout_no_use)
    LinearLayout llyout_no_use;
    @BindView(R.id.rlayout_all_view)
    AutoRelativeLayout rlayout_all_view;
    String id = "0";
    String price = "0";
    private String ca_id;
    @BindView(R.id.layout_no_data)
    LinearLayout layout_no_data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_order;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.coupon_order);
        // getStringExtra returns null for an absent key, so a missing "pro_id" makes good_id null
        // and getCoupon sends null as goods_id.
        pro_name = getIntent().getStringExtra("pro_name");

        good_id = getIntent().getStringExtra("pro_id");
        num = getIntent().getStringExtra("num");

        // A RecyclerView lays out nothing without a layout manager; each list here is a plain
        // vertical list.
        recy_coupon_order.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapters start empty and are filled only by the success branch of getCoupon, so
        // until then both lists show no rows.
        couponOrderRecyclerdapter = new CouponOrderRecyclerdapter(mContext);
        recy_coupon_order.setAdapter(couponOrderRecyclerdapter);

        recy_coupon_order_un.setLayoutManager(new LinearLayoutManager(mContext));
        couponOrderUnRecyclerdapter = new CouponOrderUnRecyclerdapter(mContext);
        recy_coupon_order_un.setAdapter(couponOrderUnRecyclerdapter);
    }

    @Override
    public void initData() {
        getCoupon(good_id);
    }

    @Override
    public void getCheckPosition(int position) {

    }

    /**
     * Closes the screen without passing any coupon choice back, so the caller sees the same result
     * as pressing back.
     */
    @OnClick(R.id.btn_no_need)
    public void onViewClicked() {
        finish();
    }

    //获取优惠券
    private void getCoupon(String shoppingID) {

        Map<String, String> map = new HashMap();
        // The stored user id is read as an int with default -1 and turned into a string, so a
        // device with no saved id sends "-1".
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("goods_id", shoppingID);
        map.put("type", "2");

        HttpUtils.post(mContext, UrlConstant.POST_GOODS_COUPONS, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String bodyStr, int messageCode) {
                // The whole response body is parsed with the shared Gson instance into
                // CouponOrderBean, whose data holds both coupon lists.
                CouponOrderBean couponOrderBean = GsonSingle.getGson().fromJson(bodyStr, CouponOrderBean.class);
                // Any other message code leaves the screen as it was: layout_no_data stays visible
                // and both lists stay empty.
                if (couponOrderBean.getMsgCode() == UrlConstant.SUCCESS) {
                    layout_no_data.setVisibility(View.GONE);
                    couponOrderRecyclerdapter.setList(couponOrderBean.getData().getUsable());
                    // Unusable coupons go to the second adapter, so the two lists are filled from
                    // one response and always update together.
                    couponOrderUnRecyclerdapter.setList(couponOrderBean.getData().getUnusabel());
                }
            }

            @Override
            public void onFailureListener(String bodyStr) {
                // On failure only a short toast is shown; the lists and the empty-state layout are
                // not touched.
                ToastUtils.showShort(CashOrderActivity.this, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
            }
        });
    }
}
