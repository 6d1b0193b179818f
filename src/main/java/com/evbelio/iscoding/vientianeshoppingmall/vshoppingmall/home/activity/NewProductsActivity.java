/*
 * Hosts a two-tab screen built on the activity_new_products layout. Each tab is a
 * NewProductsFragment that learns its tab from a "type" argument. The back and search buttons are
 * also handled here. Views are bound in onCreate after the base setup, and onViewClicked routes
 * clicks by view id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseNoLayoutTabActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.fragment.NewProductsFragment;

public class NewProductsActivity extends BaseNoLayoutTabActivity {

    /**
     * Handed to each tab's fragment when that fragment is created.
     */
    @BindView(R.id.new_products_icons)
    ImageView imageView;

    @Override
    protected String[] getiTitles() {
        // Two tabs. The array is also stored in the base titles field before being returned.
        titles = new String[]{"新品", "即将上架"};
        return titles;
    }

    @Override
    protected Fragment getFragment(int position) {
        BaseFragment baseFragment = new NewProductsFragment(mContext,imageView);
        Bundle bundle = new Bundle();
        // The tab position is sent as a string: "0" for the first tab and "1" for the second.
        bundle.putString("type",position+"");
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    public int getNoLayoutBaseLayout() {
        return R.layout.activity_new_products;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the activity's content, so binding follows the base
        // onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.new_products_head_back, R.id.new_products_search_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_products_head_back:
                finish();
                break;
            case R.id.new_products_search_line:
                // The search bar opens ShopHomeSearchActivity without finishing this screen.
                startActivity(new Intent(mContext, ShopHomeSearchActivity.class));
                break;
        }
    }
}
