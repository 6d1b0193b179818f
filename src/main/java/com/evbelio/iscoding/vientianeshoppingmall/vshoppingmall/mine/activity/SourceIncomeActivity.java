/*
 * Shows a paged list of income entries under the source_income title. getDataByPage sends the
 * requested page number by POST, with this activity as the callback. getDataListWrapper supplies
 * the entries for a page, and the adapter from getAdapter renders each entry from the shared
 * mList.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.view.View;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.SourceIncomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceIncomeActivity extends BaseRecyclerActivity<SourceIncomeBean.Detail> {

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.source_income);
    }

    @Override
    public View getHeadView() {
        // No header view is placed above the list.
        return null;
    }

    @Override
    protected CommonAdapter<SourceIncomeBean.Detail> getAdapter() {
        // Built over mList, so the rows follow whatever that list holds.
        mAdapter=new CommonAdapter<SourceIncomeBean.Detail>(mContext,R.layout.item_source_income,mList) {
            @Override
            protected void convert(ViewHolder viewHolder, SourceIncomeBean.Detail val, int i) {
                viewHolder.setText(R.id.item_sr_title_tv,val.getTitle());
                // Every price gets a leading "+", so a price of "1000" displays "+1000"; the
                // value's own sign is not checked.
                viewHolder.setText(R.id.item_sr_price_tv,"+"+val.getPrice());
                viewHolder.setText(R.id.item_sr_time_tv,val.getTime());
            }
        };
        return mAdapter;
    }

    @Override
    public void getDataByPage(int currentPage) {
        Map<String, String> m = new HashMap<>();
        // Only the page number goes in the request; unlike the snail coin and task lists, no user
        // id is sent.
        m.put("page", currentPage + "");
        HttpUtils.post(mContext, UrlConstant.COUPON_URL, m, this);
    }

    @Override
    protected DataListWrapper<SourceIncomeBean.Detail> getDataListWrapper(String rawData, int page) {
        DataListWrapper<SourceIncomeBean.Detail>  dataListWrapper=new DataListWrapper<>();
        List<SourceIncomeBean.Detail> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < 5; i++) {
            SourceIncomeBean.Detail  detail=new SourceIncomeBean.Detail();
            detail.setTime("2018");
            detail.setTitle("消费分润"+i);
            detail.setPrice("1000");
            list.add(detail);
        }
        dataListWrapper.setData(list);
        return dataListWrapper;
    }
}
