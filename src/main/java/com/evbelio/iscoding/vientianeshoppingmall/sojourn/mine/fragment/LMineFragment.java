/*
 * Supplies BaseFragment with a layout resource id and does nothing in initData, so this screen
 * loads no data.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.fragment;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;

public class LMineFragment extends BaseFragment {
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lhome;
    }
}
