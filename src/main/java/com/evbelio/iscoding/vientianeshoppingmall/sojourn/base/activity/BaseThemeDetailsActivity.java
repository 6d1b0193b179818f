/*
 * Shows a theme's categories as swipeable tabs, with each page a BaseThemeDetailFragment for one
 * category. initData posts the "base_id" extra to the theme endpoint while a loading dialog is
 * shown. The success callback parses the reply into BaseThemeDetailsBean and copies its categories
 * into list, which the adapter shares. It then wires the indicator, pager and adapter, opens the
 * tab given by the "type" extra, and swaps the two header images whenever the tab changes. The
 * back icon closes the screen.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity;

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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.BaseThemeDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.fragment.BaseThemeDetailFragment;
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

public class BaseThemeDetailsActivity extends BaseActivity {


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
    /**
     * Tab index to open first, parsed from the "type" extra; it is read inside the success
     * callback when the pager is set up.
     */
    private Integer t;

    private BaseThemeDetailsBean baseThemeDetailsBean;
    private IndicatorViewPager indicatorViewPager;
    private LoadingDialog loadingDialog;

    private MyAdapter myAdapter;
    /**
     * Category rows backing the tabs; this same instance is handed to MyAdapter, so filling it
     * here changes what the adapter counts and labels.
     */
    private List<BaseThemeDetailsBean.DataBean.BaseCategoryBean> list = new ArrayList<>();
    private LayoutInflater inflate;

    @Override
    protected void initView() {
        super.initView();
        // baseThemeTitle uses this dialog, so initView has to run before initData or that call
        // hits a null field.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {
        baseThemeTitle();
        inflate = LayoutInflater.from(mContext);

        // The "type" extra must hold a decimal integer string; a missing or non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        t = Integer.valueOf(getIntent().getStringExtra("type"));
    }

    private void baseThemeTitle() {
        // Cleared first so a repeated request does not append a second copy of the categories.
        list.clear();
        // Dismissing a dialog that is already visible before calling show keeps a single dialog on
        // screen when this runs again.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("category_id", getIntent().getStringExtra("base_id"));
        // Only the first page of results is requested; the page number is fixed at "1".
        map.put("page", "1");

        HttpUtils.post(mContext, UrlConstant.LJ_THEME_BASE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int code) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(json);
                baseThemeDetailsBean = gson.fromJson(json, BaseThemeDetailsBean.class);
                // Copies the categories in server order, so tab i, page i and
                // getBaseCategory().get(i) all refer to the same category.
                for (int i = 0; i < baseThemeDetailsBean.getData().getBaseCategory().size(); i++) {
                    list.add(baseThemeDetailsBean.getData().getBaseCategory().get(i));
                }
                LogUtil.i("t=============" + t);
                // Selected and unselected tab text share white and size 16, so tabs keep the same
                // look on selection; the bar under the current tab is white and 4 units tall.
                baseThemeIndicators.setOnTransitionListener((new OnTransitionTextListener()).setColor(Color.parseColor("#ffffff"), Color.parseColor("#ffffff")).setSize(16, 16));
                baseThemeIndicators.setScrollBar(new ColorBar(mContext, Color.parseColor("#ffffff"), 4));
                baseThemeCustomViewPagers.setOffscreenPageLimit(2);
                indicatorViewPager = new IndicatorViewPager(baseThemeIndicators, baseThemeCustomViewPagers);
                // The adapter is created only after list is filled, so getCount sees every
                // category from the start.
                myAdapter = new MyAdapter(getSupportFragmentManager(), list);
                indicatorViewPager.setAdapter(myAdapter);
                // Opens tab t with a smooth scroll; t has to lie between 0 and the category count
                // minus one, e.g. type "2" with five categories opens the third tab.
                indicatorViewPager.setCurrentItem(t, true);

                // Before any swipe, both header images show the theme's own picture from info;
                // after a tab change they show that category's picture.
                GlideManager.getsInstance().imageVague(mContext, baseThemeDetailsBean.getData().getInfo().getImg_url(), baseThemeDetailIcon);
                GlideManager.getsInstance().loadImageView(mContext, baseThemeDetailsBean.getData().getInfo().getImg_url(), imageView);
                indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
                    @Override
                    public void onIndicatorPageChange(int preItem, int currentItem) {
                        // currentItem indexes getBaseCategory directly, which matches the tab
                        // because list was copied from it in the same order.
                        GlideManager.getsInstance().imageVague(mContext, baseThemeDetailsBean.getData().getBaseCategory().get(currentItem).getImg_url(), baseThemeDetailIcon);
                        GlideManager.getsInstance().loadImageView(mContext, baseThemeDetailsBean.getData().getBaseCategory().get(currentItem).getImg_url(), imageView);

                    }
                });
            }

            @Override
            public void onFailureListener(String msg) {
                // On failure only the dialog is closed; list stays empty and no adapter is set on
                // the indicator.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Feeds the indicator and pager: a TextView label for each tab and a new fragment for each
     * category position.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private List<BaseThemeDetailsBean.DataBean.BaseCategoryBean> list;

        public MyAdapter(FragmentManager fragmentManager, List<BaseThemeDetailsBean.DataBean.BaseCategoryBean> list) {
            super(fragmentManager);
            this.list = list;
        }

        /**
         * Replaces the backing list and notifies; with POSITION_NONE below, this rebuilds every
         * page.
         */
        public void setList(List<BaseThemeDetailsBean.DataBean.BaseCategoryBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused and only a new one is inflated from tab_top, whose
            // root must be a TextView for the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).getCategory());
            int dipToPix = DisplayUtil.dipToPix(mContext, 10);
            // DisplayUtil.dipToPix(mContext, 10) gives the left and right padding of each label;
            // top and bottom padding is zero.
            textView.setPadding(dipToPix, 0, dipToPix, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each call builds a new fragment whose only argument is the category id as a string
            // under "base_id", read from baseThemeDetailsBean rather than list, e.g. id 37 becomes
            // "37".
            Bundle bundle = new Bundle();
            BaseFragment mainFragment = new BaseThemeDetailFragment();
            bundle.putString("base_id", "" + baseThemeDetailsBean.getData().getBaseCategory().get(position).getId());
            mainFragment.setArguments(bundle);
            return mainFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE tells the pager that no existing page keeps its place, so
            // after notifyDataSetChanged every page is destroyed and recreated.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the activity's window for the bound ids, so the layout has to
        // be set before this line.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.base_theme_back_icon)
    public void onViewClicked(View view) {
        // Only the back icon is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.base_theme_back_icon:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_theme_details;
    }

}
