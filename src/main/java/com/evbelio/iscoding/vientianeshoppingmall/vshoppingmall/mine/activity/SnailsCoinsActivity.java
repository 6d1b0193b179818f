/*
 * Shows a paged list of the user's snail coin log entries, with the current balance in a label
 * above it. getDataByPage requests one page for the stored user id and passes this activity as the
 * callback. getDataListWrapper parses a raw response string, updates the balance label and returns
 * that page's entries. The adapter from getAdapter renders rows from the shared mList. The balance
 * label is bound by ButterKnife in onCreate, after super.onCreate.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseRecyclerNoLayoutActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.SnailCoinDetailsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 蜗牛币明细
 */
public class SnailsCoinsActivity extends BaseRecyclerNoLayoutActivity<SnailCoinDetailsBean.DataBeanX.LogsBean.DataBean>{

    /**
     * Null until ButterKnife.bind runs in onCreate; getDataListWrapper writes the balance text
     * into it.
     */
    @BindView(R.id.now_snail_coin_num_tv)
    TextView nowSnailCoinNumTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds nowSnailCoinNumTv to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public View getHeadView() {
        // No header view is placed above the list.
        return null;
    }

    @Override
    protected CommonAdapter<SnailCoinDetailsBean.DataBeanX.LogsBean.DataBean> getAdapter() {
        // The adapter is built over mList, so whatever entries that list holds are what convert
        // renders.
        this.mAdapter = new CommonAdapter<SnailCoinDetailsBean.DataBeanX.LogsBean.DataBean>
                (mContext, R.layout.item_snails_coins_details, mList) {
            @Override
            protected void convert(ViewHolder holder, SnailCoinDetailsBean.DataBeanX.LogsBean.DataBean dataBean, int position) {
                holder.setText(R.id.item_snail_coins_title_tv,dataBean.getRemark());
                holder.setText(R.id.item_snail_coins_time_tv,dataBean.getCreated_at());
                // Type 1 gets a "+" prefix, type 2 a "-", and any other type shows the bare
                // amount. For example, type 2 with snail 30 displays "-30".
                holder.setText(R.id.item_snail_coins_num_tv,(dataBean.getType() == 1 ? "+" : (dataBean.getType() == 2 ? "-" : ""))+dataBean.getSnail());
            }
        };
        return this.mAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.snail_coin_details);
        // Empty-state image and message shown when the list has no entries.
        this.noDataIcon.setImageResource(R.mipmap.btn_zanwuduihuan_nor);
        this.noDataTv.setText("暂无明细记录");
    }

    @Override
    public void getDataByPage(int currentPage) {
        Map<String,String> map=new HashMap<>();
        // Page and user id are sent as strings, and user_id falls back to 0 when none is stored.
        // For example, page 2 with no stored id sends page=2 and user_id=0.
        map.put("page",currentPage+"");
        map.put("user_id",""+SharedPrefsUtil.getValue(mContext,"id",0));
        // This activity is passed as the request callback.
        HttpUtils.getP(mContext, UrlConstant.SNAIL_DETAILS_URL,map,this);
    }

    @Override
    protected DataListWrapper<SnailCoinDetailsBean.DataBeanX.LogsBean.DataBean> getDataListWrapper(String rawData) {
        DataListWrapper<SnailCoinDetailsBean.DataBeanX.LogsBean.DataBean>  dataListWrapper=new DataListWrapper<>();
        List<SnailCoinDetailsBean.DataBeanX.LogsBean.DataBean> list = new ArrayList<>();
        SnailCoinDetailsBean snailCoinDetailsBean= GsonSingle.getGson().fromJson(rawData, SnailCoinDetailsBean.class);
        // A response without a data block returns an empty page and shows no message.
        if(snailCoinDetailsBean.getData()!=null){
            // Code "1000" marks success; any other code shows the server's msgText and also yields
            // an empty page.
            if (snailCoinDetailsBean.getMsgCode().equals("1000")) {
                if(snailCoinDetailsBean.getData().getSnail()!=null){
                    // The balance label changes only when the response carries a balance;
                    // otherwise it keeps its earlier text.
                    nowSnailCoinNumTv.setText("当前蜗牛币:"+snailCoinDetailsBean.getData().getSnail());
                }

                // Entries are copied one by one. A missing logs block or entry list leaves the
                // page empty, but the balance update above still applies.
                if(snailCoinDetailsBean.getData().getLogs()!=null){
                    if(snailCoinDetailsBean.getData().getLogs().getData()!=null){
                        for (int i = 0; i < snailCoinDetailsBean.getData().getLogs().getData().size(); i++) {
                            list.add(snailCoinDetailsBean.getData().getLogs().getData().get(i));
                        }
                    }
                }
            }else {
                ToastUtils.showShort(mContext,snailCoinDetailsBean.getMsgText());
            }
        }
        // The wrapper always holds a list, possibly empty, never null.
        dataListWrapper.setData(list);
        return dataListWrapper;
    }

    @Override
    public int getNoLayoutBaseLayout() {
        return R.layout.activity_snail_coin_details;
    }
}
