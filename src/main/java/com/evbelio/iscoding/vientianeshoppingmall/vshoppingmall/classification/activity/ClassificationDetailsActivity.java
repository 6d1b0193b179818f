/*
 * Shows one tab per second-level category, with a scrolling tab strip above a swipeable pager.
 * initView sets the title from the "name" extra and reads the category list from the "list" extra.
 * initData turns the "type" extra into the tab to open, styles the strip and joins strip and pager
 * through an adapter. Each page is a fresh ClassifyDetailsFragment that gets the category id as
 * "code" and the shared "name". initData builds its adapter from the list that initView assigns,
 * so initView must run first, or the adapter gets the empty starting list.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DisplayUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.ClassifyDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.fragment.ClassifyDetailsFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.ShopHomeSearchActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class ClassificationDetailsActivity extends BaseActivity {


    @BindView(R.id.scview_clafition_de)
    ScrollIndicatorView scviewClafitionDe;
    @BindView(R.id.cvpager_clafition_de)
    CustomViewPager cvpagerClafitionDe;

    private IndicatorViewPager indicatorViewPager;
    private MyAdapter adapter;
    private Intent intent;

    private LayoutInflater inflate;
    private Integer type;

    private List<ClassifyDetailsBean.DataBean.SecondCategoryBean> list=new ArrayList<>();
    private int code=-1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification_details;
    }

    @Override
    protected void initView() {
        super.initView();
        // The same "name" extra becomes the title here and is passed on to every page fragment.
        initTitleView(getIntent().getStringExtra("name"));
        searchIcon.setVisibility(View.GONE);
        searchIcon.setImageResource(R.mipmap.btn_search_nor);
        // Unchecked cast of the serialized extra; if "list" is absent this yields null and the
        // adapter's getCount() throws when it calls size().
        list= (List<ClassifyDetailsBean.DataBean.SecondCategoryBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    public void initData() {
        intent = getIntent();
        // "type" arrives as a string holding a tab index, such as "2" to open the third tab; a
        // missing or non-numeric value throws NumberFormatException here.
        type = Integer.valueOf(getIntent().getStringExtra("type"));
        inflate=LayoutInflater.from(mContext);
        // Selected tab text uses the first color and unselected text the second, both at size 14,
        // so only the color shows the selection.
        scviewClafitionDe.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#21A8B6"), Color.parseColor("#1e1e1e")).setSize(14, 14));
        scviewClafitionDe.setScrollBar(new ColorBar(mContext, Color.parseColor("#21A8B6"), 4));
        // Keeps two pages on each side of the current one alive, so the fragments next to it are
        // not rebuilt while swiping.
        cvpagerClafitionDe.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(scviewClafitionDe, cvpagerClafitionDe);
        adapter = new MyAdapter(getSupportFragmentManager(),list);
        indicatorViewPager.setAdapter(adapter);
        indicatorViewPager.setCurrentItem(type,true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the two @BindView fields and the search click handler through
        // ClassificationDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.search:
                startActivity(new Intent(mContext,ShopHomeSearchActivity.class));
                break;
        }
    }

    /**
     * Supplies the strip with one tab view per list entry and the pager with one fragment per
     * entry, so tab i and page i always refer to list.get(i).
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
       

        private List<ClassifyDetailsBean.DataBean.SecondCategoryBean> list;

        public MyAdapter(FragmentManager fragmentManager, List<ClassifyDetailsBean.DataBean.SecondCategoryBean> list) {
            super(fragmentManager);
            this.list=list;
        }
        public void setList(List<ClassifyDetailsBean.DataBean.SecondCategoryBean> list) {
            this.list = list;
            // Because getItemPosition returns POSITION_NONE, this notify makes the pager drop and
            // rebuild every page for the new list.
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates tab_top only when there is no recycled view; a reused view is just given
            // new text and padding.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).getTitle());
            // Ten dp of horizontal padding on each side, turned into pixels for the current screen
            // density.
            int padding = DisplayUtil.dipToPix(mContext,10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new fragment is made on each call, so its data comes only from the arguments
            // bundle.
            ClassifyDetailsFragment classifyDetailsFragment=new ClassifyDetailsFragment();
            Bundle bundle=new Bundle();
             bundle.putInt("code",list.get(position).getId());
            LogUtil.i("code============="+list.get(position).getId());
            bundle.putString("name",intent.getStringExtra("name"));
            classifyDetailsFragment.setArguments(bundle);
            return classifyDetailsFragment;
        }
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
