/*
 * Shows the consultation history of one refund as a list of records, each with its own nested list
 * of log entries. The activity fills in three hooks that its list base class uses. getAdapter
 * binds each DataBean to a row, getDataByPage posts a signed request keyed by the refund_id and
 * stu intent extras, and getDataListWrapper turns the JSON reply into list data. The request
 * passes this activity itself as the result listener.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.XsHistoryAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ConsultHistoryBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultHistoryActivity extends BaseRecyclerActivity<ConsultHistoryBean.DataBean> {
    /**
     * Replaced on every row bind, so it refers only to the adapter of the most recently bound row.
     */
    private XsHistoryAdapter xsHistoryAdapter;

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.ConsultHistory);

    }

    @Override
    protected CommonAdapter<ConsultHistoryBean.DataBean> getAdapter() {
        // mAdapter and mList belong to the base class; the adapter reads its rows straight from
        // mList, so whatever the base class puts there is what gets shown.
        mAdapter = new CommonAdapter<ConsultHistoryBean.DataBean>(mContext, R.layout.item_xs_history, mList) {
            @Override
            protected void convert(ViewHolder holder, ConsultHistoryBean.DataBean bean, int position) {
                holder.setText(R.id.item_xs_history_name_tv, bean.getName());
                holder.setText(R.id.item_xs_history_time_tv, bean.getCreated_at());
                holder.setText(R.id.item_xs_history_title_tv, bean.getRemark());
                GlideManager.getsInstance().loadImageView(mContext, bean.getImages(), (CircleImageView) holder.getView(R.id.item_xs_history_icon));
                ((RecyclerView) holder.getView(R.id.item_xs_recyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
                xsHistoryAdapter = new XsHistoryAdapter(mContext);
                xsHistoryAdapter.setList(bean.getLogValue());
                ((RecyclerView) holder.getView(R.id.item_xs_recyclerView)).setAdapter(xsHistoryAdapter);
            }
        };
        return mAdapter;
    }

    @Override
    public void getDataByPage(int page) {
        // A load-more gesture never sends a request: it stops the load-more state, turns
        // pull-to-refresh back on and returns. Only a refresh fetches data, so the list holds a
        // single page.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshEnabled(true);
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The stored user id is sent as a string, with -1 passed as the fallback value to the
        // lookup.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("refund_id", getIntent().getStringExtra("refund_id"));
        map.put("status", getIntent().getStringExtra("stu"));
        map.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        map.put("time", DateUtils.getUnixStamp() + "");
        // If the signing algorithm is unavailable, the exception is only printed and the request
        // goes out with no sign entry.
        try {
            map.put("sign", GetKeySignUtils.getKeySignUtils(mContext) + "");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        HttpUtils.post(mContext, UrlConstant.SHOP_REFUND_LOG_URL, map, this);
    }

    @Override
    protected DataListWrapper<ConsultHistoryBean.DataBean> getDataListWrapper(String result, int page) {
        DataListWrapper<ConsultHistoryBean.DataBean> wrapper = new DataListWrapper<>();
        List<ConsultHistoryBean.DataBean> list = new ArrayList<>();
        List<Object> list1 = new ArrayList<>();
        list.clear();
        // Items are kept only when data is present and msgCode is "1000". A reply with another
        // code shows its msgText as a toast, and a reply with null data shows nothing; both yield
        // an empty list.
        ConsultHistoryBean bean = GsonSingle.getGson().fromJson(result, ConsultHistoryBean.class);
        if (bean.getData() != null) {
            if (bean.getMsgCode().equals("1000")) {
                for (int i = 0; i < bean.getData().size(); i++) {

                    for (int j = 0; j < bean.getData().get(i).getLogValue().size(); j++) {
                        list1.add(bean.getData().get(i).getLogValue().get(j));
                    }
                    list.add(bean.getData().get(i));
                }
            } else {
                ToastUtils.showShort(mContext, bean.getMsgText());
            }
        }
        wrapper.setData(list);
        return wrapper;

    }

    /**
     * Returning null supplies no header view for the list.
     */
    @Override
    public View getHeadView() {
        return null;
    }
}
