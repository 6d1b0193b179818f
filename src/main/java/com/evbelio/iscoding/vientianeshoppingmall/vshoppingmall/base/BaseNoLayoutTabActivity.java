package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

/**
 * Tab screen whose layout comes from the subclass. The layout must hold the main_vp ViewPager and
 * the main_tab_layout TabLayout.
 */
public abstract class BaseNoLayoutTabActivity extends BaseTabActivity {

    @Override
    protected int getLayoutId() {
        return getNoLayoutBaseLayout();
    }

    public abstract int getNoLayoutBaseLayout();
}
