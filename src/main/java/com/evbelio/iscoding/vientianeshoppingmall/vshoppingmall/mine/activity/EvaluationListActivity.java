/*
 * Lists the order items passed in by the caller through the serializable "pjList" intent extra and
 * opens ReleaseEvaluationActivity for the item tapped. initData swaps in the passed list, hands it
 * to the adapter and adds a row click listener that reads the same list by position, passing that
 * item's id as the "ia_id" extra.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.EvaluationListAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ShopOrderChildBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：评价列表
 */
public class EvaluationListActivity extends BaseActivity {
    @BindView(R.id.pj_listView)
    ListView pjListView;
    private EvaluationListAdapter evaluationListAdapter;
    /**
     * Replaced wholesale in initData by the list from the intent, and read by position in the
     * click listener.
     */
    private List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean> goodsListBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.pj_list);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        // Clearing empties only the starting list; the next line points the field at the intent's
        // list, which the adapter and click listener share.
        goodsListBeanList.clear();
        goodsListBeanList = (List<ShopOrderChildBeans.DataBeanX.DataBean.DetailBean>) getIntent().getSerializableExtra("pjList");
        evaluationListAdapter = new EvaluationListAdapter(mContext);
        evaluationListAdapter.setData(goodsListBeanList);
        pjListView.setAdapter(evaluationListAdapter);
        pjListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, ReleaseEvaluationActivity.class);
                // The id is turned into text by concatenation, so an item with id 42 is passed as
                // "42".
                intent.putExtra("ia_id",""+goodsListBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
