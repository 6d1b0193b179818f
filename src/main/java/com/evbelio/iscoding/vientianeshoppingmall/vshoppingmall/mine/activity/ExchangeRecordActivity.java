/*
 * Lists the user's points-mall exchange orders page by page inside BaseRecyclerNoLayoutActivity.
 * getDataByPage sends the page number and stored user id, with the activity itself as the result
 * listener. getDataListWrapper turns the JSON reply into rows. The adapter draws each order with a
 * status label and, for orders awaiting receipt, a button that opens order tracking. initView
 * swaps in an exchange-specific empty-state image and text.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ExchangeOrderListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换记录
 */

public class ExchangeRecordActivity extends BaseRecyclerNoLayoutActivity<ExchangeOrderListBean.DataBeanX.DataBean> {
    @Override
    public int getNoLayoutBaseLayout() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public View getHeadView() {
        // No header row above the list.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.exchange_record);
        noDataIcon.setImageResource(R.mipmap.btn_zanwuduihuan_nor);
        // The empty-state icon gets wrap-content size and a 95-pixel left margin; setMargins takes
        // pixels, not dp, so the offset changes with screen density.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(95, 0, 0, 0);
        noDataIcon.setLayoutParams(layoutParams1);
        noDataTv.setText("暂无兑换记录");
    }

    @Override
    protected CommonAdapter<ExchangeOrderListBean.DataBeanX.DataBean> getAdapter() {
        // Rows bind to mList, so the adapter shows whatever the paging code has put in that list.
        mAdapter = new CommonAdapter<ExchangeOrderListBean.DataBeanX.DataBean>(mContext, R.layout.item_exchange_order, mList) {
            @Override
            protected void convert(ViewHolder holder, final ExchangeOrderListBean.DataBeanX.DataBean dataBean, final int position) {
                holder.setText(R.id.item_exchange_id_tv, "兑换编号:" + dataBean.getOrder_no());
                holder.setText(R.id.item_exchange_time_tv, dataBean.getOrder_date());
                // Status 1 reads pending shipment and 3 completed, both without the logistics
                // button; 2 reads awaiting receipt and shows it, since only then is there a
                // shipment to track.
                if (dataBean.getStatus() == 1) {
                    holder.setText(R.id.item_exchange_stu_tv, "待发货");
                    holder.getView(R.id.item_exchange_logistics_btn).setVisibility(View.GONE);
                } else if (dataBean.getStatus() == 2) {
                    holder.setText(R.id.item_exchange_stu_tv, "待收货");
                    holder.getView(R.id.item_exchange_logistics_btn).setVisibility(View.VISIBLE);
                } else if (dataBean.getStatus() == 3) {
                    holder.setText(R.id.item_exchange_stu_tv, "已完成");
                    holder.getView(R.id.item_exchange_logistics_btn).setVisibility(View.GONE);
                }
                GlideManager.getsInstance().loadImageView(mContext, dataBean.getImg_url(), (ImageView) holder.getView(R.id.item_exchange_icon));
                holder.setText(R.id.item_exchange_goods_name_tv, dataBean.getName());
                // Unit price and order total both get the snail-coin suffix; quantity is shown as
                // X followed by the count, such as X2.
                holder.setText(R.id.exchange_goods_snail_tv, dataBean.getPrice() + "蜗牛币");
                holder.setText(R.id.item_exchange_goods_num_tv, "X" + dataBean.getNum());
                holder.setText(R.id.item_exchange_order_total_snail_tv, "订单总额: " + dataBean.getTotal() + "蜗牛币");
                // The click reads the order id from mList at the bound position and passes it as
                // the string extra indent_id to OrderTrackActivity.
                holder.getView(R.id.item_exchange_logistics_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, OrderTrackActivity.class);
                        intent.putExtra("indent_id", mList.get(position).getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        return mAdapter;
    }

    @Override
    public void getDataByPage(int page) {
        Map<String, String> params = new HashMap<>();
        // The page goes out as a string; the user id defaults to 0 when not stored, giving "0".
        params.put("page", page + "");
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        // Passing this makes the activity itself the listener for the reply.
        HttpUtils.getP(mContext, UrlConstant.EXCHANGE_ORDER_LIST_URL, params, this);
    }

    @Override
    protected DataListWrapper<ExchangeOrderListBean.DataBeanX.DataBean> getDataListWrapper(final String result) {
        // A wrapper is returned in every case, holding rows on code 1000 and an empty list
        // otherwise.
        DataListWrapper<ExchangeOrderListBean.DataBeanX.DataBean> dataListWrapper = new DataListWrapper<>();
        List dataArray = new ArrayList();
        ExchangeOrderListBean exchangeOrderListBean = GsonSingle.getGson().fromJson(result, ExchangeOrderListBean.class);
        // When data is null, the list comes back empty; an error code still shows its message.
        if (exchangeOrderListBean != null) {
            // Only code 1000 yields rows; a page with three orders, for example, copies all three
            // into dataArray in server order.
            if (exchangeOrderListBean.getMsgCode().equals("1000")) { // 请求成功
                if (exchangeOrderListBean.getData() != null && exchangeOrderListBean.getData().getData() != null) {
                    for (int i = 0; i < exchangeOrderListBean.getData().getData().size(); i++) {
                        dataArray.add(exchangeOrderListBean.getData().getData().get(i));
                    }
                }
            } else {
                ToastUtils.showShort(mContext, exchangeOrderListBean.getMsgText());
            }
        }

        dataListWrapper.setData(dataArray);
        return dataListWrapper;
    }
}
