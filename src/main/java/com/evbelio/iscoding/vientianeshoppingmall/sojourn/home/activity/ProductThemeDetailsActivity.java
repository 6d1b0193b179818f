/*
 * Shows one product theme's categories as a tab strip over a swipeable pager, plus two header
 * images. initData starts the POST for the theme. It also reads the "type" extra, which the
 * success callback uses as the starting tab. On a 200 reply the callback parses the JSON, copies
 * the categories into list, builds the indicator, pager and MyAdapter, and loads the theme image.
 * After that, each tab change reloads both header images from the selected category. MyAdapter
 * makes a tab label and a ProductThemeFragment for each category, by position, in the order the
 * server sent them.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DisplayUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.ProductThemeDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.fragment.ProductThemeFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductThemeDetailsActivity extends BaseActivity {

    @BindView(R.id.base_theme_detail_icon)
    ImageView baseThemeDetailIcon;
    @BindView(R.id.base_theme_detail_icons)
    ImageView imageView;
    @BindView(R.id.detail_top_title_line)
    AutoRelativeLayout detailTopTitleLine;
    @BindView(R.id.base_theme_indicators)
    ScrollIndicatorView baseThemeIndicators;
    @BindView(R.id.base_theme_customViewPagers)
    CustomViewPager baseThemeCustomViewPagers;
    private LoadingDialog loadingDialog;
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Holds the categories for the tabs, in server order. MyAdapter keeps this same instance, so
     * the tab count follows its size.
     */
    private List<ProductThemeDetailsBean.DataBean.MealCategoryBean> list = new ArrayList<ProductThemeDetailsBean.DataBean.MealCategoryBean>();
    private MyAdapter myAdapter;
    private ProductThemeDetailsBean productThemeDetailsBean;
    @BindView(R.id.base_title_tv)
    TextView titleTv;
    /**
     * Index of the tab to open first. It is read from the "type" extra and unboxed at
     * setCurrentItem, so it must be set before the success callback runs.
     */
    private Integer type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_theme_details;
    }

    @Override
    protected void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        titleTv.setText("产品主题");
    }

    @Override
    public void initData() {
        produceThemeTitle();
        inflate = LayoutInflater.from(mContext);
        // Integer.valueOf throws NumberFormatException if the "type" extra is missing or not a
        // whole number.
        type = Integer.valueOf(getIntent().getStringExtra("type"));
    }

    private void produceThemeTitle() {
        // Clearing first keeps a repeat request from adding the same categories again.
        list.clear();
        // Dismissing any open dialog before show() leaves exactly one loading state, whichever
        // callback ends it.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The server gets the "product_id" extra as category_id and always page 1, so only the
        // first page of results is loaded.
        map.put("category_id", getIntent().getStringExtra("product_id"));
        map.put("page", "1");
        HttpUtils.post(mContext, UrlConstant.LJ_THEME_PRODUCT_URL, map, new OnNetResultListener() {
            @Override
            public void onFailureListener(String s) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccessListener(String s, int code) {
                loadingDialog.dismiss();
                // Only code 200 builds the screen; any other code just closes the dialog and
                // leaves the pager empty.
                switch (code) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(s);
                        productThemeDetailsBean = gson.fromJson(s, ProductThemeDetailsBean.class);
                        for (int i = 0; i < productThemeDetailsBean.getData().getMealCategory().size(); i++) {
                            list.add(productThemeDetailsBean.getData().getMealCategory().get(i));
                        }
                        LogUtil.i("t=============" + String.valueOf(type));
                        // Selected and unselected tabs get the same white colour and size 16, so
                        // only the slide bar marks the current tab.
                        baseThemeIndicators.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#ffffff"), Color.parseColor("#ffffff")).setSize(16, 16));
                        baseThemeIndicators.setScrollBar(new ColorBar(mContext, Color.parseColor("#ffffff"), 4));
                        // Keeps two pages on each side of the current one alive, so nearby
                        // category fragments are not rebuilt when swiping a short way.
                        baseThemeCustomViewPagers.setOffscreenPageLimit(2);
                        indicatorViewPager = new IndicatorViewPager(baseThemeIndicators, baseThemeCustomViewPagers);
                        myAdapter = new MyAdapter(getSupportFragmentManager(), list);
                        indicatorViewPager.setAdapter(myAdapter);
                        // Jumps with animation to the tab at index type. For example, type 2 opens
                        // the third category, which must exist in the reply.
                        indicatorViewPager.setCurrentItem(type, true);
                        // At first both header views show the theme's own image: imageVague draws
                        // it into the background icon, loadImageView into the foreground view.
                        GlideManager.getsInstance().imageVague(mContext, productThemeDetailsBean.getData().getInfo().getImg_url(), baseThemeDetailIcon);
                        GlideManager.getsInstance().loadImageView(mContext, productThemeDetailsBean.getData().getInfo().getImg_url(), imageView);
                        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
                            @Override
                            public void onIndicatorPageChange(int preItem, int currentItem) {
                                // currentItem indexes getMealCategory directly, which works
                                // because list was filled from it in the same order.
                                GlideManager.getsInstance().imageVague(mContext, productThemeDetailsBean.getData().getMealCategory().get(currentItem).getImg_url(), baseThemeDetailIcon);
                                GlideManager.getsInstance().loadImageView(mContext, productThemeDetailsBean.getData().getMealCategory().get(currentItem).getImg_url(), imageView);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back icon's click through
        // ProductThemeDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.base_theme_back_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_theme_back_icon:
                finish();
                break;
        }
    }

    /**
     * Pager adapter that gives each category both a tab label and a fragment page, by the same
     * position.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<ProductThemeDetailsBean.DataBean.MealCategoryBean> list;

        public MyAdapter(FragmentManager fragmentManager, List<ProductThemeDetailsBean.DataBean.MealCategoryBean> list) {
            super(fragmentManager);
            this.list = list;
        }

        /**
         * Swaps in a new list and notifies the pager; together with getItemPosition, every page is
         * then rebuilt.
         */
        public void setList(List<ProductThemeDetailsBean.DataBean.MealCategoryBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // The inflated tab_top root is cast straight to TextView below, so that layout's
                // root must be a TextView.
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).getCategory());
            // Adds 10dp of horizontal padding, converted to pixels, so the labels in the scrolling
            // strip do not touch.
            int padding = DisplayUtil.dipToPix(mContext, 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Bundle bundle = new Bundle();
            // A new fragment is built for each page the pager asks for. Its only argument is the
            // category id as a string under "product_id".
            BaseFragment fragment = new ProductThemeFragment();
            bundle.putString("product_id", productThemeDetailsBean.getData().getMealCategory().get(position).getId() + "");
            fragment.setArguments(bundle);
            return fragment;
        }


        // Always recreate pages when the data set changes
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
