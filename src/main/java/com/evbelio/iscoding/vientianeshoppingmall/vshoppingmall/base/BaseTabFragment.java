/*
 * Fragment version of the tabbed pager. Pages come from getFragment through the child fragment
 * manager, so they are nested inside this fragment, and getiTitles sets their count and tab
 * titles. The pager and tab views are bound by ButterKnife from base_tab. Selecting a page calls
 * onFragmentShow on the matching entry of fragments when the subclass has filled it.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;

public abstract class BaseTabFragment extends BaseFragment {

  @BindView(R.id.main_vp)
  protected ViewPager viewPager;
  @BindView(R.id.main_tab_layout)
  protected TabLayout tabLayout;
  protected BaseFragment[] fragments;
  protected String[] titles;

  protected abstract Fragment getFragment(int position);

  protected abstract String[] getiTitles();

  private int index = 0;

  @Override
  protected void initView(View view) {
    super.initView(view);

    BaseTabPagerAdapter adapter = new BaseTabPagerAdapter(
            getChildFragmentManager(), getiTitles());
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
        // The guard skips positions past the end of fragments and null entries, and it does
        // nothing while the array is unset.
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

  class BaseTabPagerAdapter extends FragmentPagerAdapter {

    protected String[] titles;

    public BaseTabPagerAdapter(FragmentManager fm, String[] iTitles) {
      super(fm);
      titles = iTitles;
    }

    @Override
    public Fragment getItem(int position) {
      // Called only when the child FragmentManager has no fragment stored for this position.
      LogUtil.i("getItem======" + position);
      return getFragment(position);
    }

    @Override
    public int getCount() {
      // The page count equals the title count, so getFragment must cover every title index.
      return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }
  }
}
