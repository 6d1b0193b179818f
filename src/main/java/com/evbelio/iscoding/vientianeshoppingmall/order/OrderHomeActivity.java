/*
 * Sets up an order screen with two swipeable tabs, one holding SojournOrderFragment and one
 * MallShopOrderFragment, linked to a scrolling tab indicator through IndicatorViewPager. The text
 * of the title bar's saveTv button follows the selected tab, updated by both a tab-click listener
 * and a page-change listener. onViewClicked reads that text back to choose which refund screen to
 * open. An optional "type" string extra in the launch intent picks the starting tab.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DisplayUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.SaleAfterOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.SojournRefundOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.fragment.MallShopOrderFragment;
import com.evbelio.iscoding.vientianeshoppingmall.order.fragment.SojournOrderFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * 订单首页
 */
public class OrderHomeActivity extends BaseActivity {


    /**
     * Both views are filled in by OrderHomeActivity_ViewBinding before initData uses them.
     */
    @BindView(R.id.order_home_indicators)
    ScrollIndicatorView classificationIndicator;
    @BindView(R.id.order_home_customViewPagers)
    CustomViewPager customViewPager;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_home;
    }


    @Override
    protected void initView() {
        super.initView();
        // saveTv starts with the first tab's label because page 0 is shown unless the intent asks
        // for another.
        initTitleView(R.string.order);
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("退款订单");
    }

    /**
     * -1 means no starting tab was requested, and it stays -1 when the "type" extra is absent.
     */
    private Integer currentType = -1;

    @Override
    public void initData() {
        // The inflater is cached here for MyAdapter.getViewForTab to build tab views.
        inflate = LayoutInflater.from(mContext);
        //设置滑动时字体颜色的渐变
        classificationIndicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(Color.parseColor("#21A8B6"), Color.parseColor("#2C2C2C")).setSize(14, 14));

        // The bar uses the same colour as the selected tab text, with a thickness of 4.
        classificationIndicator.setScrollBar(new ColorBar(mContext, Color.parseColor("#21A8B6"), 4));

        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        customViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(classificationIndicator, customViewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        indicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Position 0 is the sojourn tab, and any other position is the mall tab.
                if (position == 0) {
                    saveTv.setText("退款订单");
                } else {
                    saveTv.setText("售后/退款");
                }
                // Returns false to the indicator's click callback.
                return false;
            }
        });
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Only moves between the two pages change the label, and with just two pages these
                // are the only changes.
                if (preItem == 0 && currentItem == 1) {
                    saveTv.setText("售后/退款");
                } else if (preItem == 1 && currentItem == 0) {
                    saveTv.setText("退款订单");
                }
            }
        });

        // The extra is parsed with Integer.valueOf, so a non-numeric string throws
        // NumberFormatException. For example, "1" opens the mall tab with animation, while "-1"
        // keeps the default page.
        if (getIntent().getStringExtra("type") != null) {
            currentType = Integer.valueOf(getIntent().getStringExtra("type"));
            if (currentType != -1) {
                indicatorViewPager.setCurrentItem(currentType, true);
            }
        }
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                // The screen is chosen by exact text, so these literals must match the labels set
                // in initView and the listeners. Any other text does nothing.
                if (saveTv.getText().toString().equals("退款订单")) {
                    startActivity(new Intent(mContext, SojournRefundOrderActivity.class));
                } else if (saveTv.getText().toString().equals("售后/退款")) {
                    Intent intent = new Intent(mContext, SaleAfterOrderActivity.class);
                    // The type is passed as the string "0", not an int.
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
                break;
        }
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * The array length sets the page count, and its order sets the tab order.
         */
        private String[] names = new String[]{"旅居订单", "商城订单"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }

            TextView textView = (TextView) convertView;
            // The modulo keeps the index inside the array for any position.
            textView.setText(names[position % names.length]);
            // A 10 dp horizontal padding is converted to pixels for this device.
            int padding = DisplayUtil.dipToPix(mContext, 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Every fragment gets an empty arguments bundle.
            Bundle bundle = new Bundle();
            Fragment fragment;
            switch (position) {
                case 0: {
                    fragment = new SojournOrderFragment();
                    break;
                }

                case 1:
                    fragment = new MallShopOrderFragment();
                    break;
                // Positions past 1 fall back to the sojourn fragment.
                default:
                    fragment = new SojournOrderFragment();
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page whenever the adapter
            // reports a data change.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }
}
