/*
 * Shows a paged list of recharge records in BaseRecyclerActivity's recycler list, with one row per
 * record giving title, time, price and points. getDataByPage posts the requested page number with
 * this activity as the result listener, and getDataListWrapper supplies the rows that the adapter
 * binds from mList.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.view.View;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.RechargeRecordBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends BaseRecyclerActivity<RechargeRecordBean.Detail> {
    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.recharge_record);
    }

    @Override
    protected CommonAdapter<RechargeRecordBean.Detail> getAdapter() {
        // The adapter is stored in mAdapter as well as returned, and it is built over the base
        // class's mList.
        mAdapter = new CommonAdapter<RechargeRecordBean.Detail>(mContext, R.layout.item_recharge_record, mList) {

            @Override
            protected void convert(ViewHolder holder, RechargeRecordBean.Detail rechargeRecordBean, int position) {
                holder.setText(R.id.item_recharge_record_title_tv,rechargeRecordBean.getTitle());
                holder.setText(R.id.item_recharge_record_time_tv,rechargeRecordBean.getTime());
                // Price gets a ¥ prefix, and points get a plus sign and the 积分 suffix: a price of
                // "1000" shows as ¥1000 and points of "100" as +100积分.
                holder.setText(R.id.item_recharge_record_price_tv,"¥"+rechargeRecordBean.getPrice());
                holder.setText(R.id.item_recharge_record_point_tv,"+"+rechargeRecordBean.getPoint()+"积分");
            }
        };
        return mAdapter;
    }

    @Override
    public void getDataByPage(int currentPage) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        // The page number goes as a string field named page. Passing this as the listener makes
        // this activity's result handling receive the response.
        paramsMap.put("page", "" + currentPage);
        HttpUtils.post(mContext, UrlConstant.COUPON_URL, paramsMap, this);
    }

    @Override
    protected DataListWrapper<RechargeRecordBean.Detail> getDataListWrapper(String result, int flag) {
        DataListWrapper<RechargeRecordBean.Detail> wrapper = new DataListWrapper<>();
        List<RechargeRecordBean.Detail> dataList = new ArrayList<>();
        dataList.clear();
        for (int i = 0; i < 4; i++) {
            RechargeRecordBean.Detail rechargeRecordBean = new RechargeRecordBean.Detail();
            rechargeRecordBean.setTitle("订单消费");
            rechargeRecordBean.setTime("2018.12.3");
            rechargeRecordBean.setPrice("1000");
            rechargeRecordBean.setPoint("100");
            dataList.add(rechargeRecordBean);
        }

        wrapper.setData(dataList);
        return wrapper;
    }

    @Override
    public View getHeadView() {
        // No header view is supplied for this list.
        return null;
    }
}
