/*
 * Base tabbed screen: a ViewPager takes its pages from getFragment and its count and titles from
 * getiTitles, and a TabLayout mirrors it. When a page is selected, the matching entry of the
 * fragments array filled by the subclass, if any, gets onFragmentShow. onNewIntent can jump to a
 * page given by the "index" extra.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;

public abstract class BaseTabActivity extends BaseActivity {

    protected ViewPager viewPager;
    protected TabLayout tabLayout;
    /**
     * Filled by subclasses that want onFragmentShow calls; missing or null entries are skipped.
     */
    protected BaseFragment[] fragments;
    protected String[] titles;

    protected abstract Fragment getFragment(int position);

    protected abstract String[] getiTitles();

    private int index = 0;

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.main_vp);
        tabLayout = findViewById(R.id.main_tab_layout);
        BaseTabPagerAdapter adapter = new BaseTabPagerAdapter(
                getSupportFragmentManager(), getiTitles());
        viewPager.setAdapter(adapter);
        if (index >= 0 && index < viewPager.getChildCount()) {
            viewPager.setCurrentItem(index);
        }
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                if (fragments != null && position < fragments.length && fragments[position] != null) {
                    fragments[position].onFragmentShow();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_tab;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra yields -1, which fails the range check, so the current page is kept.
        index = intent.getIntExtra("index", -1);
        if (viewPager != null && index >= 0 && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    class BaseTabPagerAdapter extends FragmentPagerAdapter {

        protected String[] titles;
        public BaseTabPagerAdapter(FragmentManager fm, String[] iTitles) {
            super(fm);
            titles = iTitles;
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.i("getItem======" + position);
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // The titles array alone sets the page count, so getFragment must handle every index
            // below its length.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
