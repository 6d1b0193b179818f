/*
 * Hosts the order list: a scrollable tab strip over a paging container with one child page per
 * order status. onCreateView binds the views, stores the context and calls initData. initData
 * styles the tabs and links the strip to the pager through IndicatorViewPager and MyAdapter.
 * MyAdapter draws each tab label from its names array and creates a ShopOrderChildFragment whose
 * "type" argument selects the status. onDestroyView releases the view bindings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import butterknife.Unbinder;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DisplayUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * 订单列表主页
 */

@SuppressLint("ValidFragment")
public class MallShopOrderFragment extends Fragment {


    @BindView(R.id.classification_indicators)
    ScrollIndicatorView classificationIndicator;
    @BindView(R.id.order_customViewPagers)
    CustomViewPager customViewPager;
    Unbinder unbinder;

    private Context mContext;
    /**
     * Set in initData and read by MyAdapter.getViewForTab to inflate tab views, so initData must
     * run before any tab is drawn.
     */
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Must run after ButterKnife.bind and after mContext is set, since it uses both bound views
     * and the context.
     */
    public void initData() {
        inflate = LayoutInflater.from(mContext);
        //设置滚动监听
        classificationIndicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(Color.parseColor("#21A8B6"), Color.parseColor("#2C2C2C")).setSize(14, 14));
        // The underline is drawn in the same teal as the selected text, with a height of 4.
        classificationIndicator.setScrollBar(new ColorBar(mContext, Color.parseColor("#21A8B6"), 4));
        ////预加载两页
        customViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(classificationIndicator, customViewPager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        //绑定初始化框架butterknife
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        // initData is called here so the views are bound and mContext is set before it runs.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑
        unbinder.unbind();
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * The order of these labels must match the switch cases in getFragmentForPage, since each
         * tab index picks its page there.
         */
        private String[] names = {"全部", "待付款", "待发货", "待收货", "待评价"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused as is; only a new one is inflated from tab_top, whose
            // root must be a TextView for the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position % names.length]);
            // A 10 dp horizontal padding is converted to pixels for the current screen.
            int padding = DisplayUtil.dipToPix(mContext, 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            ShopOrderChildFragment mallShopChildOrderFragment;
            Bundle bundle = new Bundle();
            //订单状态：全部、待付款、待发货、待收货、待评价
            switch (position) {
                case 0:
                    //全部
                    mallShopChildOrderFragment = new ShopOrderChildFragment();
                    bundle.putString("type", "all");
                    break;
                case 1:
                    //待付款
                    mallShopChildOrderFragment = new ShopOrderChildFragment();
                    bundle.putString("type", "0");
                    break;
                case 2:
                    //待发货
                    mallShopChildOrderFragment = new ShopOrderChildFragment();
                    bundle.putString("type", "2");
                    break;
                case 3:
                    //待收货
                    mallShopChildOrderFragment = new ShopOrderChildFragment();
                    bundle.putString("type", "3");
                    break;
                case 4:
                    //待评价
                    mallShopChildOrderFragment = new ShopOrderChildFragment();
                    bundle.putString("type", "4");
                    break;
                // Positions outside 0–4 fall back to the "all" list.
                default:
                    mallShopChildOrderFragment = new ShopOrderChildFragment();
                    bundle.putString("type", "all");
                    break;
            }
            mallShopChildOrderFragment.setArguments(bundle);
            return mallShopChildOrderFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so on a data-set change the pager
            // recreates the pages instead of keeping the old ones.
            return PagerAdapter.POSITION_NONE;
        }
    }

}
