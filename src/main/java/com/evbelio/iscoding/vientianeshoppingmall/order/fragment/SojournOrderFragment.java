/*
 * Hosts a tabbed pager of sojourn orders. initData styles a scrollable indicator and links it to a
 * custom ViewPager through an IndicatorViewPager. Its adapter supplies five tab labels and, for
 * each page, a SojournOrderChildFragment carrying a "type" argument. onCreateView binds the views
 * and sets the context before calling initData, because initData uses both. onDestroyView releases
 * the bindings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * The lint check on fragment constructors is suppressed; the only constructor is public and empty.
 */
@SuppressLint("ValidFragment")
public class SojournOrderFragment extends Fragment {
    @BindView(R.id.classification_indicator)
    ScrollIndicatorView classificationIndicator;
    @BindView(R.id.order_customViewPager)
    CustomViewPager customViewPager;

    /**
     * Set in onCreateView from getContext; read by initData and by the tab views.
     */
    private Context mContext;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    Unbinder unbinder;

    public SojournOrderFragment() {

    }

    /**
     * Must run after the views are bound and mContext is set. The selected tab's text is #21A8B6
     * and the others are #2C2C2C, both at size 14, and a ColorBar of 4 in the selected colour
     * marks the current tab.
     */
    public void initData() {
        inflate = LayoutInflater.from(mContext);
        classificationIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#21A8B6"),
                Color.parseColor("#2C2C2C")).setSize(14, 14));
        classificationIndicator.setScrollBar(new ColorBar(mContext, Color.parseColor("#21A8B6"), 4));
        // Keeps up to two pages on each side of the current one alive, so up to five child pages
        // stay created.
        customViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(classificationIndicator, customViewPager);
        // Pages are managed through getChildFragmentManager, so the child fragments belong to this
        // fragment rather than to the activity.
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; as the binding class shows, a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Tab labels in page order are all, pending payment, pending group start, pending travel
         * and pending review; getCount follows this array's length.
         */
        private String[] names = {"全部", "待付款", "待起团", "待出行", "待评价"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        /**
         * convertView is inflated only when it is null and is then cast straight to TextView, so
         * the root of tab_top must be a TextView. The 10 dip horizontal padding is converted to
         * pixels for the screen's density.
         */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position % names.length]);
            int padding = DisplayUtil.dipToPix(mContext, 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        /**
         * Maps each page to a child type: page 0 gets "all", and pages 1 to 4 get their index
         * minus one, so page 3 gets "2". Any other index falls back to "all".
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            SojournOrderChildFragment mFragment;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    mFragment = new SojournOrderChildFragment();
                    bundle.putString("type", "all");
                    break;
                case 1:
                    mFragment = new SojournOrderChildFragment();
                    bundle.putString("type", "0");
                    break;
                case 2:
                    mFragment = new SojournOrderChildFragment();
                    bundle.putString("type", "1");
                    break;
                case 3:
                    mFragment = new SojournOrderChildFragment();
                    bundle.putString("type", "2");

                    break;
                case 4:
                    mFragment = new SojournOrderChildFragment();
                    bundle.putString("type", "3");

                    break;
                default:
                    mFragment = new SojournOrderChildFragment();
                    bundle.putString("type", "all");
                    break;
            }
            mFragment.setArguments(bundle);
            return mFragment;
        }


        /**
         * Returning POSITION_NONE makes the pager treat every page as gone when the data set
         * changes, so all pages are rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {

            return PagerAdapter.POSITION_NONE;
        }
    }
}
