/*
 * Shows a news centre screen made of a scrolling tab strip linked to a pager, with one tab per
 * news category fetched from the server. initView sets the title and creates the loading dialog.
 * initData styles the indicator, joins it to the pager through IndicatorViewPager, then calls
 * homeTitleList. On a 200 response the JSON is parsed into beanTitle, the category titles are
 * copied into names, and a new MyAdapter is set. The adapter builds each page from beanTitle at
 * the same index, so beanTitle must be assigned before any adapter exists.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DisplayUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean.JournalismTitleBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.fragment.JournalismCenterFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.HashMap;
import java.util.Map;

public class JournalismCenterActivity extends BaseActivity {
    /**
     * Assigned by JournalismCenterActivity_ViewBinding together with customViewPager, so neither
     * may be used before binding has run.
     */
    @BindView(R.id.order_home_indicators)
    ScrollIndicatorView classificationIndicator;
    @BindView(R.id.order_home_customViewPagers)
    CustomViewPager customViewPager;
    private LoadingDialog loadingDialog;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * Category titles from the last successful response, one per entry of the cate list, in server
     * order.
     */
    protected String[] names;
    /**
     * Parsed category response, kept after the callback because MyAdapter.getFragmentForPage reads
     * each page's title and id from it.
     */
    private JournalismTitleBean beanTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_home;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.JournalismCenter);
        loadingDialog=new LoadingDialog(mContext);
    }

    @Override
    public void initData() {
        inflate = LayoutInflater.from(mContext);
        // Selected and unselected tabs get different colours but the same size of 14, so tab text
        // keeps its size when the selection changes.
        classificationIndicator.setOnTransitionListener(
                new OnTransitionTextListener().setColor(Color.parseColor("#21A8B6"), Color.parseColor("#2C2C2C"))
                        .setSize(14, 14));
        // Draws a bar of thickness 4 in the selected colour under the current tab.
        classificationIndicator.setScrollBar(new ColorBar(mContext, Color.parseColor("#21A8B6"), 4));
        // Keeps two pages on each side of the current one alive, so up to five category fragments
        // can exist at once.
        customViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(classificationIndicator, customViewPager);
        homeTitleList();
    }

    /**
     * Requests the category list with cate_id "0" while showing the loading dialog; the callback
     * either builds the tabs or just closes the dialog.
     */
    private void homeTitleList() {
        // Dismissing first means a repeated call re-shows the dialog instead of calling show on a
        // dialog that is already showing.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String,String> map=new HashMap<>();
        map.put("cate_id","0");
        HttpUtils.getP(mContext, UrlConstant.LJ_NEWS_CENTER_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                    // Closed before the code is checked, so no response code leaves the dialog up.
                    loadingDialog.dismiss();
                switch (code) {
                    case 200:
                        Gson gson= GsonSingle.getGson();
                        beanTitle=gson.fromJson(result,JournalismTitleBean.class);
                        // Sized to the category count; three categories give a names array of
                        // length 3 and three tabs and pages.
                        names = new String[beanTitle.getData().getCate().size()];
                        for (int i=0;i<beanTitle.getData().getCate().size();i++){
                            names[i]=beanTitle.getData().getCate().get(i).getTitle();
                        }
                        // A new adapter is set on every success, with names passed in as its own
                        // copy of the titles.
                        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), names));
                        LogUtil.i(result);
                        break;
                    // Other codes leave the pager without an adapter, so on the first load no tabs
                    // appear.
                    default:
                        break;
                }
            }

            @Override
            public void onFailureListener(String result) {
                    // A failed request only hides the dialog, and the tabs stay as they were.
                    loadingDialog.dismiss();
            }
        });

    }

    /**
     * Supplies tab views from names and pages from beanTitle; getCount is the names length, so
     * both must describe the same categories.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {


        /**
         * Hides the outer names field; the adapter keeps the array it was built with even if the
         * activity field is replaced later.
         */
        private String[] names;

        public MyAdapter(FragmentManager fragmentManager, String[] names) {
            super(fragmentManager);
            this.names = names;
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused. The tab_top layout root must be a TextView because of
            // the cast that follows.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index in range; with 3 names, position 4 shows names[1].
            textView.setText(names[position % names.length]);
            // 10 dp converted to pixels and applied as left and right padding only.
            int padding = DisplayUtil.dipToPix(mContext, 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A fresh fragment is built each time, with arguments "type" holding the page position
            // and "title" and "id" taken from the category at that position.
            Bundle bundle=new Bundle();
            Fragment journalismCenterFragment=new JournalismCenterFragment();
            bundle.putInt("type",position);
            bundle.putString("title",beanTitle.getData().getCate().get(position).getTitle());
            bundle.putInt("id",beanTitle.getData().getCate().get(position).getId());
            journalismCenterFragment.setArguments(bundle);
            return journalismCenterFragment;
        }

        /**
         * POSITION_NONE makes the pager treat every existing page as removed when the data
         * changes, so pages are rebuilt rather than reused.
         */
        @Override
        public int getItemPosition(Object object) {
            return FragmentPagerAdapter.POSITION_NONE;
        }

    }
}
