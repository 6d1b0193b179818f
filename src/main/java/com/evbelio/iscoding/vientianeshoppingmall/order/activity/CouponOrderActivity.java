/*
 * Shows the coupons that can and cannot be used for an item and sends the chosen one back to the
 * calling screen. initView gives two lists a vertical layout and an adapter each. initData reads
 * the "ca_id" extra and posts it, together with the stored user id, to fetch coupons. The callback
 * calls setList on both adapters, so they have to exist before a response arrives. A successful
 * response fills the usable list through the inner adapter and the unusable list through a
 * separate adapter, and it hides the no-data layout. Tapping a usable coupon's button finishes
 * with result 101, and the no-need button finishes with result 1003.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券
 */
public class CouponOrderActivity extends BaseActivity implements CouponOrderRecyclerdapter.isCheck {
    @BindView(R.id.recy_coupon_order)
    RecyclerView recy_coupon_order;
    @BindView(R.id.recy_coupon_order_un)
    RecyclerView recy_coupon_order_un;
    @BindView(R.id.btn_no_need)
    Button btnNoNeed;
    @BindView(R.id.llyout_no_use)
    LinearLayout layout_no_use;
    @BindView(R.id.rlayout_all_view)
    AutoRelativeLayout layout_all_view;
    /**
     * This layout is hidden only when a response carries the success code. A failure or any other
     * code leaves it as it was.
     */
    @BindView(R.id.layout_no_data)
    LinearLayout layout_no_data;
    /**
     * The inner, non-static adapter is used here rather than an imported one, so that its row taps
     * can call this activity's setResult and finish.
     */
    private CouponOrderRecyclerAdapter couponOrderRecyclerAdapter;
    CouponOrderUnRecyclerdapter couponOrderUnRecyclerdapter;
    private ConfirmOrderBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_order;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.coupon_order);
        // Until setList runs, the inner adapter has no list and reports zero rows.
        recy_coupon_order.setLayoutManager(new LinearLayoutManager(mContext));
        couponOrderRecyclerAdapter = new CouponOrderRecyclerAdapter(mContext);
        recy_coupon_order.setAdapter(couponOrderRecyclerAdapter);

        recy_coupon_order_un.setLayoutManager(new LinearLayoutManager(mContext));
        couponOrderUnRecyclerdapter = new CouponOrderUnRecyclerdapter(mContext);
        recy_coupon_order_un.setAdapter(couponOrderUnRecyclerdapter);

    }


    private String data;

    private String ca_id;

    private String coupon_id;

    @Override
    public void initData() {
        data = getIntent().getStringExtra("data");
        // The "ca_id" extra is sent as the goods id. If the extra is missing, null goes into the
        // request map, which HashMap accepts.
        ca_id = getIntent().getStringExtra("ca_id");
        getCoupon(ca_id);
    }

    @OnClick(R.id.btn_no_need)
    public void onViewClicked() {
        // Finishes with code 1003 and an intent that carries no extras, unlike the 101 result that
        // a row tap returns.
        setResult(1003,new Intent(mContext,UseCashOrderActivity.class));
        finish();
    }

    /**
     * 获取优惠券
     * @param goodsId 商品id
     */
    private void getCoupon(String goodsId) {
        Map<String, String> param = new HashMap<>();
        // The stored "id" value is turned into a string, with -1 given as the default. The "type"
        // field is fixed at "2".
        param.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        param.put("goods_id", goodsId);
        param.put("type", "2");
        HttpUtils.post(mContext, UrlConstant.POST_GOODS_COUPONS, param, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int msgCode) {
                // The whole body is parsed, but the lists change only when the body's own msgCode
                // equals UrlConstant.SUCCESS. Any other code leaves the screen unchanged.
                CouponOrderBean couponOrderBean = GsonSingle.getGson()
                        .fromJson(response, CouponOrderBean.class);
                if (couponOrderBean.getMsgCode() == UrlConstant.SUCCESS) {
                    layout_no_data.setVisibility(View.GONE);
                    // setList replaces the adapter's list and calls notifyDataSetChanged, so every
                    // visible row is bound again.
                    couponOrderRecyclerAdapter.setList(couponOrderBean.getData().getUsable());
                    couponOrderUnRecyclerdapter.setList(couponOrderBean.getData().getUnusabel());

                }
            }

            @Override
            public void onFailureListener(String error) {
                // Only a short toast is shown on failure. Both lists and the no-data layout keep
                // their current state.
                ToastUtils.showShort(CouponOrderActivity.this, "网络连接失败");
            }
        });
    }

    String id = "0";//优惠券的id
    String price = "0";//优惠券的使用价格

    @Override
    public void getCheckPosition(int position) {


    }

    /**
     * Adapter for the usable coupons. Its list stays null until setList is called, and
     * getItemCount treats null as zero rows.
     */
    public class CouponOrderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<CouponOrderBean.DataBean.Usable> list;

        public CouponOrderRecyclerAdapter(Context context) {
            this.context = context;
        }

        public List<CouponOrderBean.DataBean.Usable> getList() {
            return list;
        }

        public void setList(List<CouponOrderBean.DataBean.Usable> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            // Every row inflates item_cash_voucher whatever the viewType. It is inflated without
            // attaching, because the RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cash_voucher, parent, false);
            return new CouponOrderActivity.CouponOrderRecyclerAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder creates only this ViewHolder type.
            CouponOrderActivity.CouponOrderRecyclerAdapter.ViewHolder holder1 = (CouponOrderActivity.CouponOrderRecyclerAdapter.ViewHolder) holder;

            // MessageFormat puts the value after the currency sign, so 50 becomes "¥ 50". If the
            // getter returns a number, locale grouping applies, and 1000 becomes "¥ 1,000" in an
            // English locale.
            holder1.itemCashVoucherMoney.setText(MessageFormat.format("¥ {0}", list.get(position).getRated_money()));
            holder1.itemCashVoucherCondition.setText(MessageFormat.format("立减{0}", list.get(position).getMinus_money()));
            holder1.itemCashVoucherClass.setText(list.get(position).getInfo());

            // The check mark is made visible on every usable row.
            holder1.checkImage.setVisibility(View.VISIBLE);

            // type_range values 1, 2 and 3 choose the label and a red, blue or dark blue pair of
            // backgrounds. Any other value sets none of these, so a recycled row keeps the label
            // and colours it had before.
            if (list.get(position).getType_range() == 1) {
                //全场
                holder1.titleTv.setText("全场劵");
                holder1.titleTv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_red));
                holder1.useCashTv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_red));
            } else if (list.get(position).getType_range() == 2) {
                //品牌
                holder1.titleTv.setText("品牌劵");
                holder1.titleTv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_blue));
                holder1.useCashTv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_blue));
            } else if (list.get(position).getType_range() == 3) {
                //指定
                holder1.titleTv.setText("指定劵");
                holder1.titleTv.setBackground(context.getResources().getDrawable(R.drawable.item_cash_dark_blue));
                holder1.useCashTv.setBackground(context.getResources().getDrawable(R.drawable.cash_voucher_dark_blue));
            }

            // Each bind sets a new listener that replaces the old one and uses the position
            // captured at bind time. The result intent carries "minus_money" and "cashId" under
            // code 101, and then the activity finishes.
            holder1.useCashTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ConfirmOrderActivity.class);
                    intent.putExtra("minus_money", list.get(position).getMinus_money());
                    intent.putExtra("cashId", list.get(position).getId());
                    setResult(101, intent);
                    finish();
                }
            });


        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, so binding never runs before setList has been called.
            return list == null ? 0 : list.size();
        }

        /**
         * Holds the views of one coupon row. ButterKnife.bind fills them in the constructor
         * through the matching _ViewBinding class.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_cash_voucher_money)
            TextView itemCashVoucherMoney;
            @BindView(R.id.item_cash_voucher_condition)
            TextView itemCashVoucherCondition;
            @BindView(R.id.item_cash_voucher_class)
            TextView itemCashVoucherClass;
            @BindView(R.id.use_cash_tv)
            TextView useCashTv;
            @BindView(R.id.title_tv)
            TextView titleTv;
            @BindView(R.id.check_image)
            ImageView checkImage;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
