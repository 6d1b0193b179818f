/*
 * Shows the user's bill entries as a paged list on top of BaseRecyclerActivity. getDataByPage
 * requests one page with the stored user id and passes this activity as the listener;
 * getDataListWrapper turns each response into the rows the base class adds, and the adapter
 * colours each row's text and amount by its status.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.BillBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillActivity extends BaseRecyclerActivity<BillBean.DataBean> {
    /**
     * 初始化组件
     */
    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.bill);
        noDataTv.setText("暂无账单");
    }

    @Override
    protected CommonAdapter<BillBean.DataBean> getAdapter() {
        // The adapter is built over mList, the base class's list, and is also stored in mAdapter.
        mAdapter = new CommonAdapter<BillBean.DataBean>(mContext, R.layout.item_bill, mList) {
            @Override
            protected void convert(ViewHolder holder, final BillBean.DataBean dataBean, int position) {
                holder.setText(R.id.item_bill_content_tv, dataBean.getDo_status());
                holder.setText(R.id.item_bill_apply_time_tv, dataBean.getCreated_at());
                holder.setText(R.id.item_bill_price_tv, dataBean.getAmount());
                // Status 1, 2 and 0 each set their own colour on both the text and the amount; any
                // other status sets none, so the row keeps the colour its view had before.
                if (dataBean.getStatus() == 1) {
                    ((TextView) holder.getView(R.id.item_bill_content_tv)).setTextColor(Color.parseColor("#1ABC9C"));
                    ((TextView) holder.getView(R.id.item_bill_price_tv)).setTextColor(Color.parseColor("#1ABC9C"));
                } else if (dataBean.getStatus() == 2) {
                    ((TextView) holder.getView(R.id.item_bill_content_tv)).setTextColor(Color.parseColor("#AA332B"));
                    ((TextView) holder.getView(R.id.item_bill_price_tv)).setTextColor(Color.parseColor("#AA332B"));
                } else if (dataBean.getStatus() == 0) {
                    ((TextView) holder.getView(R.id.item_bill_content_tv)).setTextColor(Color.parseColor("#2c2c2c"));
                    ((TextView) holder.getView(R.id.item_bill_price_tv)).setTextColor(Color.parseColor("#2c2c2c"));
                }
            }
        };
        return mAdapter;
    }

    @Override
    public void getDataByPage(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // A missing stored id is sent as "0".
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        // The page number comes from the base class; the response returns to this activity as the
        // result listener.
        HttpUtils.getP(mContext, UrlConstant.WITHDRAW_LIST_URL, map, this);
    }

    @Override
    protected DataListWrapper<BillBean.DataBean> getDataListWrapper(String response, int code) {
        DataListWrapper<BillBean.DataBean> objectDataListWrapper = new DataListWrapper<>();
        List<BillBean.DataBean> data = new ArrayList<>();
        data.clear();
        // Rows are added only when the HTTP code is 200 and msgCode matches SUCCESS; any other
        // response yields an empty list instead of an error.
        if (code == 200) {
            BillBean bean = GsonSingle.getGson().fromJson(response, BillBean.class);
            // Every item of the page is copied in order into data.
            if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    data.add(bean.getData().get(i));
                }
            }
        }
        // The wrapper is always returned, even with an empty list, so the base class always gets a
        // result for the page.
        objectDataListWrapper.setData(data);
        return objectDataListWrapper;
    }

    @Override
    public View getHeadView() {
        // Returning null adds no header above the list.
        return null;
    }
}
