/*
 * Shows the travellers of a sojourn order as a list: initData takes the person list from the
 * "travelList" intent extra and hands it to a TravelInfoAdapter on the bound listView, and
 * initView sets the screen title.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.adapter.TravelInfoAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean.SojournOrderDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 出行人信息
 */
public class TravelInfoActivity extends BaseActivity {

    /***---出行人列表--***/
    @BindView(R.id.pj_listView)
    ListView listView;
    private List<SojournOrderDetailsBean.DataBean.PersonInfoBean> list = new ArrayList<>();
    private TravelInfoAdapter travelInfoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.trave_info);
    }

    @Override
    public void initData() {
        list.clear();
        // This replaces the list field, so the clear() above only empties the initial list; if the
        // extra is absent the field becomes null and the adapter then reports zero rows.
        list = (List<SojournOrderDetailsBean.DataBean.PersonInfoBean>) getIntent().getSerializableExtra("travelList");
        travelInfoAdapter = new TravelInfoAdapter(mContext,list);
        listView.setAdapter(travelInfoAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
