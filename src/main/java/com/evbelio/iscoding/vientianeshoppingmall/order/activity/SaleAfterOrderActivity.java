/*
 * Shows the after-sale service screen as three swipeable tabs, each backed by a fragment, and
 * opens on the tab whose index arrives as the "type" intent extra. initView sets the title;
 * initData then parses the extra, styles the ScrollIndicatorView and joins it to the
 * CustomViewPager through an IndicatorViewPager whose adapter is MyAdapter. MyAdapter supplies
 * both the tab label views and the page fragments, and gives each fragment its own "type" argument
 * as a string. The tab views use the LayoutInflater that initData stores before it calls
 * setAdapter, so that assignment has to stay ahead of the adapter.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.activity;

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

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DisplayUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.order.fragment.SaleAfterOrderFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment.SaleAfterApplyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class SaleAfterOrderActivity extends BaseActivity {
    @BindView(R.id.order_sale_service_indicator)
    ScrollIndicatorView classificationIndicator;
    @BindView(R.id.order_sale_service_customViewPager)
    CustomViewPager customViewPager;

    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Tab index parsed from the intent; 0, 1 and 2 select the three tabs.
     */
    private Integer type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_after_order;
    }


    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.sale_after_service);
    }

    @Override
    public void initData() {
        // Integer.valueOf throws NumberFormatException when the extra is absent or not a decimal
        // number: "1" gives 1, but "" or "one" throws.
        type=Integer.valueOf(getIntent().getStringExtra("type"));
        inflate = LayoutInflater.from(mContext);
        classificationIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#21A8B6"), Color.parseColor("#2C2C2C")).setSize(14, 14));
        // The scroll bar reuses the first text colour, so the highlighted tab and its underline
        // match; 4 is the bar's height argument.
        classificationIndicator.setScrollBar(new ColorBar(mContext, Color.parseColor("#21A8B6"), 4));
        // A limit of 2 with three pages keeps every page alive: from page 0, pages 1 and 2 are
        // both within reach, so swiping never destroys a fragment.
        customViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(classificationIndicator, customViewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Runs after setAdapter so the index refers to pages that exist; true animates the move to
        // that tab.
        indicatorViewPager.setCurrentItem(type, true);
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * The array length drives getCount, so adding a title adds a tab; getFragmentForPage would
         * then need a matching case or the new page falls to the default.
         */
        private String[] names = new String[]{"售后申请", "处理中", "申请记录"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is given; the cast below requires the root of
            // tab_top to be a TextView.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index in range; for positions 0 to 2 it is the position itself.
            textView.setText(names[position % names.length]);
            // 10 dp converted to pixels for this screen's density, applied to the left and right
            // only.
            int pix = DisplayUtil.dipToPix(mContext, 10);
            textView.setPadding(pix, 0, pix, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            SaleAfterApplyFragment saleAfterOrderFragment = null;
            SaleAfterOrderFragment saleAfterProcessedFragment;
            Bundle bundle = new Bundle();
            // Page 0 and any unknown position get SaleAfterApplyFragment with type "0"; pages 1
            // and 2 share SaleAfterOrderFragment and differ only in their type argument, "1" or
            // "2".
            switch (position) {
                case 0:
                    saleAfterOrderFragment = new SaleAfterApplyFragment();
                    bundle.putString("type", "0");
                    break;
                case 1:
                    saleAfterProcessedFragment = new SaleAfterOrderFragment();
                    bundle.putString("type", "1");
                    saleAfterProcessedFragment.setArguments(bundle);
                  return saleAfterProcessedFragment;
                case 2:
                    saleAfterProcessedFragment = new SaleAfterOrderFragment();
                    bundle.putString("type", "2");
                    saleAfterProcessedFragment.setArguments(bundle);
                    return saleAfterProcessedFragment;
                default:
                    saleAfterOrderFragment = new SaleAfterApplyFragment();
                    bundle.putString("type", "0");
                    break;
            }
            // Reached only from case 0 and default, the two paths where saleAfterOrderFragment has
            // been assigned.
            saleAfterOrderFragment.setArguments(bundle);
            return saleAfterOrderFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the ViewPager that no existing page keeps its position, so a
            // data-set change removes and rebuilds every page instead of reusing them.
            return PagerAdapter.POSITION_NONE;
        }
    }

}
