/*
 * Hosts two tabs in a view pager linked to an indicator, travel persons at 0 and addresses at 1,
 * with one add button whose text follows the selected tab. That text is the only record of the
 * active tab: the tab-click and page-change listeners rewrite it, and the click handler compares
 * it to choose AddTravelPersonActivity or AddAddressActivity. The "ConfirmOrderActivity" extra is
 * read in initView and passed by the adapter to the address fragment, and the optional "type"
 * extra selects the starting tab.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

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
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DisplayUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment.AddressListFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment.TravelPersonFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 *    desc:常用信息activity界面
 */
public class CommonInfoActivity extends BaseActivity {

    @BindView(R.id.cy_info_indicators)
    ScrollIndicatorView classificationIndicator;
    @BindView(R.id.cy_info_customViewPagers)
    CustomViewPager customViewPager;
    @BindView(R.id.cy_info_add_tv)
    TextView addInfoTv;
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    private Intent intentAddress;
    /**
     * Stays null unless the launching intent carries the "ConfirmOrderActivity" extra; only then
     * does the address fragment get an "orderAddressType" argument.
     */
    private String orderAddressType = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_info;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.cy_info);
        intentAddress = getIntent();
        orderAddressType = intentAddress.getStringExtra("ConfirmOrderActivity");
        LogUtil.i("aa======" + orderAddressType);
    }

    @Override
    public void initData() {
        // Starts with the tab 0 label to match the pager's default first page; every label string
        // set here and below must match the ones compared in onViewClicked exactly.
        addInfoTv.setText("+ 新建出行人");
        // The adapter's tab views inflate with this, so it must be set before the adapter is
        // attached below.
        inflate = LayoutInflater.from(mContext);
        //1.设置指示器
        classificationIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(
                Color.parseColor("#21A8B6"), Color.parseColor("#2C2C2C")).setSize(14, 14));
        //滚动条颜色
        classificationIndicator.setScrollBar(new ColorBar(mContext, Color.parseColor("#21A8B6"), 4));
        //2.设置ViewPager
        customViewPager.setOffscreenPageLimit(2);
        //3.将指示器和ViewPager进行绑定
        indicatorViewPager = new IndicatorViewPager(classificationIndicator, customViewPager);
        //4.设置Fragment适配器
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        indicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                if (position == 0) {
                    addInfoTv.setText("+ 新建出行人");
                } else {
                    addInfoTv.setText("+ 新建收货地址");
                }
                // Returning false lets the indicator go on to select the clicked tab, whose label
                // is already set.
                return false;
            }
        });
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            /**
             *
             * @param preItem The previous item to be selected in Indicator.
             * @param currentItem The current item to be selected in Indicator.
             */
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // With two pages these two cases cover every real switch, including swipes that
                // the item-click listener never sees.
                if (preItem == 0 && currentItem == 1) {
                    addInfoTv.setText("+ 新建收货地址");
                } else if (preItem == 1 && currentItem == 0) {
                    addInfoTv.setText("+ 新建出行人");
                }
            }
        });
        // The extra is optional, but when present it must parse as an integer or Integer.valueOf
        // throws; for example, "1" opens the address tab. The listeners are registered above so
        // that this switch can update the label.
        if (getIntent().getStringExtra("type") != null) {
            Integer integer = Integer.valueOf(getIntent().getStringExtra("type"));
            LogUtil.i(integer + "================");
            indicatorViewPager.setCurrentItem(integer, true);  //第二个参数确定是否存在滚动动画
        }
    }

    @OnClick({R.id.cy_info_add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cy_info_add_tv:
                // Example: on the address tab the text is the address label, so this opens
                // AddAddressActivity. Both targets receive type "1", and text matching neither
                // label does nothing.
                if (addInfoTv.getText().toString().equals("+ 新建出行人")) {
                    Intent intent = new Intent(mContext, AddTravelPersonActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else if (addInfoTv.getText().toString().equals("+ 新建收货地址")) {
                    Intent intent = new Intent(mContext, AddAddressActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * The array length sets the page count, so a third name would also need a case in
         * getFragmentForPage.
         */
        private String[] names = {"出行人", "地址"};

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
                // Reuses the tab view when one is passed in; the root of tab_top must be a
                // TextView for the cast below.
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position % names.length]);
            // 10 dp is converted to pixels so the horizontal padding scales with screen density.
            int padding = DisplayUtil.dipToPix(mContext, 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each call creates a new fragment and bundle; the bundle stays empty unless the
            // address page has an order type to pass.
            Bundle bundle = new Bundle();
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new TravelPersonFragment();
                    break;
                case 1:
                    fragment = new AddressListFragment();
                    if (orderAddressType != null) {
                        bundle.putString("orderAddressType", orderAddressType);
                    }
                    break;
                default:
                    fragment = new TravelPersonFragment();
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes the pager rebuild its pages whenever the
            // adapter is notified, instead of keeping the existing fragments.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
