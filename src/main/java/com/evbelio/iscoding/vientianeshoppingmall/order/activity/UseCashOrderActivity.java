/*
 * Shows the coupons that apply to one product so the user can pick one for an order, or turn
 * coupons down. initView reads the product id and quantity from the intent and attaches one
 * adapter to each of two RecyclerViews. initData then posts the coupon query for that product. A
 * successful reply hides the empty-state layout, fills the first list with usable coupons and
 * fills the second with unusable ones. Pressing the no-need button ends the screen with result
 * code 1002.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.content.Intent;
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
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.UnUseCouponAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.UseCouponAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.ConfirmOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.bean.CouponOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用优惠券
 */
public class UseCashOrderActivity extends BaseActivity implements CouponOrderRecyclerdapter.isCheck {
    @BindView(R.id.llyout_no_use)
    LinearLayout layout_no_use;
    @BindView(R.id.btn_no_need)
    Button btnNoNeed;
    @BindView(R.id.rlayout_all_view)
    AutoRelativeLayout layout_all_view;
    @BindView(R.id.layout_no_data)
    LinearLayout layout_no_data;
    @BindView(R.id.recy_coupon_order)
    RecyclerView coupon_order;
    @BindView(R.id.recy_coupon_order_un)
    RecyclerView coupon_order_un;
    /**
     * Usable coupons are shown through coupon_order, unusable ones through coupon_order_un.
     */
    private UseCouponAdapter useCouponAdapter;
    private UnUseCouponAdapter unUseCouponAdapter;
    private ConfirmOrderBean.DataBean dataBean;
    private String good_id;
    private String num;
    private String data;
    private String pro_name;
    String id = "0";
    String price = "0";
    private String ca_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_order;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.coupon_order);
        pro_name = getIntent().getStringExtra("pro_name");
        good_id = getIntent().getStringExtra("pro_id");
        // num is kept as received; if the extra is missing, the "" + num below sends the text
        // "null".
        num = getIntent().getStringExtra("num");

        coupon_order.setLayoutManager(new LinearLayoutManager(mContext));
        useCouponAdapter = new UseCouponAdapter(mContext);
        coupon_order.setAdapter(useCouponAdapter);

        coupon_order_un.setLayoutManager(new LinearLayoutManager(mContext));
        unUseCouponAdapter = new UnUseCouponAdapter(mContext);
        coupon_order_un.setAdapter(unUseCouponAdapter);
    }


    @Override
    public void initData() {
        // good_id was read in initView, so this call depends on initView having already run.
        getCoupon(good_id);//优惠券

    }

    @OnClick(R.id.btn_no_need)
    public void onViewClicked() {
        // "No need" returns result code 1002 with an intent that carries no extras. The caller can only
        // use the code.
        setResult(1002, new Intent(mContext, UseCashOrderActivity.class));
        finish();
    }

    private void getCoupon(String goods_id) {
        final Map<String, String> map = new HashMap<>();
        // -1 is sent when no user id is stored.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("goods_id", goods_id);
        map.put("is_pieces", "1");//1单商品，0满足条件的所有商品
        map.put("type", "1");//0全部 1可用 2不可用 3过期
        map.put("num", "" + num);
        HttpUtils.post(mContext, UrlConstant.POST_GOODS_COUPONS, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int flag) {
                CouponOrderBean bean = GsonSingle.getGson().fromJson(result, CouponOrderBean.class);
                // With any other code, both lists stay unchanged and layout_no_data keeps its
                // current visibility, with no message shown.
                if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                    layout_no_data.setVisibility(View.GONE);
                    useCouponAdapter.setList(bean.getData().getUsable());
                    unUseCouponAdapter.setList(bean.getData().getUnusabel());
                }
            }

            @Override
            public void onFailureListener(String result) {
                // A failure shows a fixed toast and leaves both lists as they were.
                ToastUtils.showShort(UseCashOrderActivity.this, "网络连接失败");
            }
        });
    }


    /**
     * Required by CouponOrderRecyclerdapter.isCheck; the body is empty, so a reported position has
     * no effect here.
     */
    @Override
    public void getCheckPosition(int whichOne) {

    }
}
