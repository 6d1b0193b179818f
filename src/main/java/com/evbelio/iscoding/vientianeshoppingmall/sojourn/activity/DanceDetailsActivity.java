/*
 * Shows a themed teaching-video screen: a row of scrollable tabs above a pager, with one page per
 * meal category fetched from the server. initData starts produceThemeTitle, which posts the
 * category id from the intent, parses the reply and, on code 200, fills the shared category list,
 * builds the tab indicator, adapter and pager and jumps to the tab given by the "type" extra. The
 * header images first show the theme's own picture and are swapped for the selected category's
 * picture on each page change. Each page is a ProductThemeFragment given that category's id; the
 * back icon finishes the activity.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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

public class DanceDetailsActivity extends BaseActivity {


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
    @BindView(R.id.base_title_tv)
    TextView titleTv;
    /**
     * Filled by produceThemeTitle and handed to MyAdapter as the same list object, so the tabs and
     * the page count both read from it.
     */
    private List<ProductThemeDetailsBean.DataBean.MealCategoryBean> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private ProductThemeDetailsBean productThemeDetailsBean;
    private MyAdapter myAdapter;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * Tab index to select after loading, parsed from the "type" intent extra.
     */
    private Integer t;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; those fields are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        titleTv.setText("教学视频");
    }

    @Override
    public void initData() {
        produceThemeTitle();
        inflate = LayoutInflater.from(mContext);
        // Integer.valueOf throws NumberFormatException when the "type" extra is missing or not a
        // decimal number, e.g. "2" gives 2 but "two" fails.
        t = Integer.valueOf(getIntent().getStringExtra("type"));

    }
    /**
     * Loads the theme categories and sets up the tabs and header images.
     */

    private void produceThemeTitle() {
        // Clearing first keeps a repeated call from appending the categories a second time.
        list.clear();
        // Dismissing before showing keeps one dialog visible even if a previous request has not
        // finished.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // Only the first page of results is requested, for the category id passed in as
        // "product_id".
        map.put("category_id", getIntent().getStringExtra("product_id"));
        map.put("page", "1");
        HttpUtils.post(mContext, UrlConstant.LJ_THEME_PRODUCT_URL, map, new OnNetResultListener() {
            @Override
            public void onFailureListener(String msg) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccessListener(String json, int code) {
                loadingDialog.dismiss();
                // Only a 200 code builds the tabs and pager; any other code leaves the screen with
                // no tabs, and the dialog is already dismissed.
                switch (code) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(json);
                        productThemeDetailsBean = gson.fromJson(json, ProductThemeDetailsBean.class);
                        // Categories are copied in server order, so position i in list matches
                        // getMealCategory().get(i), which getFragmentForPage and the page listener
                        // read directly.
                        for (int i = 0; i < productThemeDetailsBean.getData().getMealCategory().size(); i++) {
                            list.add(productThemeDetailsBean.getData().getMealCategory().get(i));
                        }
                        LogUtil.i("t============="+String.valueOf(t));
                        // Selected and unselected tabs share the same white color and 16 size; the
                        // underline bar is white and 4 high.
                        baseThemeIndicators.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#ffffff"), Color.parseColor("#ffffff")).setSize(16, 16));
                        baseThemeIndicators.setScrollBar(new ColorBar(mContext, Color.parseColor("#ffffff"), 4));
                        // Keeps two pages on each side of the current one alive instead of
                        // rebuilding them when swiping.
                        baseThemeCustomViewPagers.setOffscreenPageLimit(2);
                        indicatorViewPager = new IndicatorViewPager(baseThemeIndicators, baseThemeCustomViewPagers);
                        myAdapter = new MyAdapter(getSupportFragmentManager(), list);
                        indicatorViewPager.setAdapter(myAdapter);
                        // Selects tab t with animation; t must lie between 0 and the category
                        // count minus one.
                        indicatorViewPager.setCurrentItem(t, true);
                        // Until the user changes page, the header shows the theme's own image,
                        // once blurred as background and once as is.
                        GlideManager.getsInstance().imageVague(mContext, productThemeDetailsBean.getData().getInfo().getImg_url(), baseThemeDetailIcon);
                        GlideManager.getsInstance().loadImageView(mContext, productThemeDetailsBean.getData().getInfo().getImg_url(), imageView);
                        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
                            @Override
                            public void onIndicatorPageChange(int i, int i1) {
                                // The second argument is used as the index of the newly selected
                                // category, and its image replaces both header pictures.
                                GlideManager.getsInstance().imageVague(mContext, productThemeDetailsBean.getData().getMealCategory().get(i1).getImg_url(), baseThemeDetailIcon);
                                GlideManager.getsInstance().loadImageView(mContext, productThemeDetailsBean.getData().getMealCategory().get(i1).getImg_url(), imageView);
                            }
                        });

                        break;
                    default:
                        break;

                }

            }
        });
    }


    /**
     * Adapter supplying tab views and pages from the category list; the tab count equals the list
     * size.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<ProductThemeDetailsBean.DataBean.MealCategoryBean> list;

        public MyAdapter(FragmentManager fragmentManager, List<ProductThemeDetailsBean.DataBean.MealCategoryBean> li) {
            super(fragmentManager);
            this.list = li;
        }


        /**
         * Replacing the list and notifying rebuilds every page, because getItemPosition reports
         * all pages as gone.
         */
        public void setList(List<ProductThemeDetailsBean.DataBean.MealCategoryBean> li) {
            this.list = li;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused; only a new one is inflated from tab_top.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            // The cast requires tab_top's root to be a TextView.
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).getCategory());
            // 10 dp of horizontal padding, converted to pixels for this screen's density, on both
            // sides of each tab label.
            int padding = DisplayUtil.dipToPix(mContext, 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Bundle bundle = new Bundle();
            ProductThemeFragment producttTheme = new ProductThemeFragment();
            // A new fragment is made for every request and given the category id as a string;
            // position follows the server order copied into list.
            bundle.putString("product_id", productThemeDetailsBean.getData().getMealCategory().get(position).getId() + "");
            producttTheme.setArguments(bundle);
            return producttTheme;

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page when the data set changes
            // instead of keeping old fragments.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }


    @OnClick(R.id.base_theme_back_icon)
    public void onViewClicked(View view) {
        // Only the back icon is handled; clicks from other ids fall through with no effect.
        switch (view.getId()) {
            case R.id.base_theme_back_icon:
                finish();
                break;
        }
    }

}
