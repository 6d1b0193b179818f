/*
 * Shows either the user's subordinates or their income sources in one ListView, chosen by the
 * "type" string extra. For "1", initView sets the subordinate title and initData reads the
 * serialized "xjList" extra into a TjSubordinateAdapter. For "2", initView and initData use the
 * source-income title, the "syList" extra and a SourceIncomeAdapter. For any other value, no title
 * is set and no adapter is attached.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.SourceIncomeAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.TjSubordinateAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.TjSubordinateBean;

import java.util.ArrayList;
import java.util.List;

public class MineSubordinateActivivty extends BaseActivity {
    @BindView(R.id.pj_listView)
    ListView listView;

    /**
     * Each list is replaced by the deserialized list from the intent, not filled in place.
     */
    private List<TjSubordinateBean.DataBean.SonBean> list = new ArrayList<>();
    private List<TjSubordinateBean.DataBean.ProfitBean> syList = new ArrayList<>();
    private TjSubordinateAdapter tjSubordinateAdapter;
    private SourceIncomeAdapter sourceIncomeAdapter;
    @Override
    protected void initView() {
        super.initView();
        if (getIntent().getStringExtra("type").equals("1")) {
            this.initTitleView(R.string.mine_subordinate);
        } else if (getIntent().getStringExtra("type").equals("2")) {
            this.initTitleView(R.string.source_income);
        }
    }

    @Override
    public void initData() {
        if (getIntent().getStringExtra("type").equals("1")) {
            list.clear();
            // The cast is unchecked, so the extra must hold a Serializable list whose elements
            // really are SonBean; a wrong element type fails only when the adapter reads an item.
            list = (List<TjSubordinateBean.DataBean.SonBean>) getIntent().getSerializableExtra("xjList");
            tjSubordinateAdapter = new TjSubordinateAdapter(mContext);
            tjSubordinateAdapter.setData(list);
            listView.setAdapter(tjSubordinateAdapter);
        } else if (getIntent().getStringExtra("type").equals("2")) {
            syList.clear();
            syList = (List<TjSubordinateBean.DataBean.ProfitBean>) getIntent().getSerializableExtra("syList");
            sourceIncomeAdapter = new SourceIncomeAdapter(mContext);
            sourceIncomeAdapter.setData(syList);
            listView.setAdapter(sourceIncomeAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the listView field declared with @BindView.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the evaluation-list layout, which must contain the pj_listView id bound above.
        return R.layout.activity_evaluation_list;
    }

}
