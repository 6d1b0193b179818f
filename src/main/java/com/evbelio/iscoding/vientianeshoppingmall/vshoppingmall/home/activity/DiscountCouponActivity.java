/*
 * Shows the coupon list in a pull-to-refresh recycler screen and lets a logged-in user claim a
 * coupon. getDataByPage posts one request to the coupon URL with this activity as the listener,
 * and getDataListWrapper turns the reply into DiscountCouponBean rows. convert binds each row in
 * three parts: the coupon's use state picks the button text and artwork, a tap on the bottom strip
 * expands or collapses the details text, and a tap on the button of a claimable coupon posts a
 * take request. A successful take sets the refresh layout refreshing so the list is loaded again,
 * and the single loadingDialog is shared by every row's request.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.CouponTakeBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.DiscountCouponBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.Map;

public class DiscountCouponActivity extends BaseRecyclerActivity<DiscountCouponBean> {

    /**
     * Created in initView and shared by all rows. It is shown while a take request is running and
     * dismissed on either success or failure.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initView() {
        // The base setup runs first. noDataIcon and noDataTv, used below, are fields of the base
        // class.
        super.initView();
        initTitleView(R.string.coupon_center);
        loadingDialog = new LoadingDialog(this);
        // Empty-state icon and message, used when the list holds no coupons.
        noDataIcon.setImageResource(R.mipmap.btn_youhui_nor);
        noDataTv.setText("暂无优惠券  " + "大波优惠即将来袭");
    }

    @Override
    protected CommonAdapter<DiscountCouponBean> getAdapter() {
        // Rows are built from mList with the item_coupon layout. The adapter is also stored in
        // mAdapter, as well as being returned.
        mAdapter = new CommonAdapter<DiscountCouponBean>(mContext, R.layout.item_coupon,mList) {
            @Override
            protected void convert(final ViewHolder holder, final DiscountCouponBean discountCouponBean, final int position) {
                holder.setText(R.id.item_coupon_price_tv,discountCouponBean.getMinus_money());
                // start_time and end_time are parsed as long timestamps, each is formatted by
                // DateUtils.timeStampToStrDian, and the two are joined with a hyphen into one
                // range string.
                holder.setText(R.id.item_coupon_time_tv,DateUtils.timeStampToStrDian(Long.valueOf(discountCouponBean.getStart_time()))+"-"+
                        DateUtils.timeStampToStrDian(Long.valueOf(discountCouponBean.getEnd_time())));
                holder.setText(R.id.item_coupon_content_tv,discountCouponBean.getTitle());
                holder.setText(R.id.item_coupon_details_tv,discountCouponBean.getInfo());
                // The use state string from the server picks the button text and artwork. "已使用"
                // gets the grey backgrounds and keeps its own text. "立即使用" and "立即领取" share the
                // normal backgrounds and show "去使用" and "领取".
                if (discountCouponBean.getUse().equals("已使用")){
                    holder.getView(R.id.item_coupon_use_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_coupon_use_tv,"已使用");
                    holder.getView(R.id.item_yh_bg_line).setBackgroundResource(R.mipmap.btn_huisediyhj_nor);
                    holder.getView(R.id.item_yh_top_line).setBackgroundResource(R.mipmap.btn_huiseyhj_nor);
                    holder.getView(R.id.item_yh_bottom_line).setBackgroundResource(R.mipmap.btn_huisediyhj_nor);
                }else if (discountCouponBean.getUse().equals("立即使用")){
                    holder.getView(R.id.item_coupon_use_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_coupon_use_tv,"去使用");
                    holder.getView(R.id.item_yh_bg_line).setBackgroundResource(R.mipmap.btn_youhuijuanchang_nor);
                    holder.getView(R.id.item_yh_top_line).setBackgroundResource(R.mipmap.btn_yhq_bg);
                    holder.getView(R.id.item_yh_bottom_line).setBackgroundResource(R.mipmap.btn_youhuijuanchang_nor);

                }else if (discountCouponBean.getUse().equals("立即领取")){
                    holder.getView(R.id.item_coupon_use_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_coupon_use_tv,"领取");
                    holder.getView(R.id.item_yh_bg_line).setBackgroundResource(R.mipmap.btn_youhuijuanchang_nor);
                    holder.getView(R.id.item_yh_top_line).setBackgroundResource(R.mipmap.btn_yhq_bg);
                    holder.getView(R.id.item_yh_bottom_line).setBackgroundResource(R.mipmap.btn_youhuijuanchang_nor);
                }
                ((TextView)holder.getView(R.id.item_coupon_details_tv)).setSingleLine(true);
                ((TextView)holder.getView(R.id.item_coupon_details_tv)).setEllipsize(TextUtils.TruncateAt.END);
                ((ImageView)holder.getView(R.id.item_coupon_icon)).setImageResource(R.mipmap.jt_white);
                // Rows are recycled, so the details text and the arrow are reset to one ellipsized
                // line just before this listener is set. Without that, a row expanded for an
                // earlier coupon would show the next coupon expanded.
                holder.getView(R.id.item_yh_bottom_line).setOnClickListener(new View.OnClickListener() {
                    // The toggle state belongs to this listener, and convert() creates a new
                    // listener on every bind. So each bind starts the toggle as collapsed,
                    // matching the collapsed text and arrow set just above.
                    Boolean flag = true;
                    @Override
                    public void onClick(View v) {
                        // The first tap expands the text to multiple lines with no ellipsis and
                        // switches the arrow to jt_whites. The next tap restores the one-line
                        // look.
                        if (flag){
                            flag = false;
                            ((TextView)holder.getView(R.id.item_coupon_details_tv)).setSingleLine(false);
                            ((TextView)holder.getView(R.id.item_coupon_details_tv)).setEllipsize(null);
                            ((ImageView)holder.getView(R.id.item_coupon_icon)).setImageResource(R.mipmap.jt_whites);
                        }else {
                            flag = true;
                            ((TextView)holder.getView(R.id.item_coupon_details_tv)).setSingleLine(true);
                            ((TextView)holder.getView(R.id.item_coupon_details_tv)).setEllipsize(TextUtils.TruncateAt.END);
                            ((ImageView)holder.getView(R.id.item_coupon_icon)).setImageResource(R.mipmap.jt_white);
                        }
                    }
                });
                // Only a claimable coupon reacts to this tap; for any other state the click does
                // nothing.
                holder.getView(R.id.item_coupon_use_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (discountCouponBean.getUse().equals("立即领取")){
                            // No stored user id, read with -1 as the default, sends the user to
                            // phone login instead of making the request.
                            if (SharedPrefsUtil.getValue(mContext, "id", -1) == -1) {
                                startActivity(new Intent(mContext, PhoneLoginActivity.class));
                            } else {
                                // Dismissing first leaves one dialog state if an earlier request
                                // is still showing it.
                                if (loadingDialog.isShowing()){
                                    loadingDialog.dismiss();
                                }
                                loadingDialog.show();
                                Map<String,String> map = new HashMap<>();
                                // The coupon's id is sent as "cou_id", and the user id is sent as a
                                // decimal string.
                                map.put("cou_id",discountCouponBean.getId());
                                map.put("user_id",SharedPrefsUtil.getValue(mContext, "id", -1)+"");
                                HttpUtils.post(mContext, UrlConstant.COUPON_TAKE_URL,map,new OnNetResultListener(){

                                    @Override
                                    public void onSuccessListener(String json, int statusCode) {
                                        // The dialog is closed before parsing, so it goes away
                                        // whatever the reply contains.
                                        loadingDialog.dismiss();
                                        Gson gson = GsonSingle.getGson();
                                        LogUtil.i(json);
                                        CouponTakeBean shopBean = gson.fromJson(json, CouponTakeBean.class);
                                        // The server's message text is toasted in both branches.
                                        // Only a success code also sets the layout refreshing,
                                        // which reloads the list so the coupon's new state shows.
                                        if (shopBean.getMsgCode() == UrlConstant.SUCCESS){
                                            swipeToLoadLayout.setRefreshing(true);
                                            ToastUtils.showShort(mContext,shopBean.getMsgText());
                                        }else {
                                            ToastUtils.showShort(mContext,shopBean.getMsgText());
                                        }
                                    }

                                    @Override
                                    public void onFailureListener(String message) {
                                        // On a network failure only the dialog is closed; no
                                        // message is shown.
                                        loadingDialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        };
        return mAdapter;
    }

    @Override
    public void getDataByPage(int page) {
        // The coupon list comes from one request that carries no page number. So a load-more
        // gesture is ended at once and refresh is re-enabled, instead of fetching again.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshEnabled(true);
            return;
        }
        // This activity itself is the result listener for the list request.
        HttpUtils.post(mContext, UrlConstant.COUPON_URL,this);
    }

    @Override
    protected DataListWrapper<DiscountCouponBean> getDataListWrapper(String result, int page) {
        // The page number is not used; the base overload parses the reply into DiscountCouponBean
        // items.
        return getDataListWrapper(result, DiscountCouponBean.class);
    }

    @Override
    public View getHeadView() {
        // No header view is placed above the coupon list.
        return null;
    }
}
