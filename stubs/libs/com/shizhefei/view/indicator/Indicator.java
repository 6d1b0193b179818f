// Stand-in for ViewPagerIndicator, written for this project.
package com.shizhefei.view.indicator;

import android.view.View;

/**
 * A row of tabs, one per page of an IndicatorViewPager.
 */
public interface Indicator {

    /** Rebuilds the tabs from the adapter, one view per page. */
    void setAdapter(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter);

    void setCurrentItem(int item);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    interface OnIndicatorItemClickListener {
        /** Returns true when the click is handled here and the page should not change. */
        boolean onItemClick(View clickItemView, int position);
    }
}
