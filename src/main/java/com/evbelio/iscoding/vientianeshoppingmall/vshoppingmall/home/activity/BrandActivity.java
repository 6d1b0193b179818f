/*
 * Brand street screen that loads the whole brand list from BRAND_URL with one GET and shows it
 * through SortAdapter in a ListView that has a header row, next to a letter SideBar. A loading
 * dialog is shown for each request. Both the success and failure callbacks close that dialog along
 * with any running refresh or load-more animation. Pull-to-refresh sets requestPage to 1 and
 * repeats the same request. No page parameter is ever sent, so page and requestPage only decide
 * whether list is cleared.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.SideBar;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.SortAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.BrandClassBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌街
 */
public class BrandActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.country_lvcountry)
    ListView listView;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    private LoadingDialog loadingDialog;
    /**
     * page and requestPage both start at 1 and are never advanced here, so every successful
     * response counts as a first-page load.
     */
    protected int page=1;
    protected int requestPage=page;
    private SortAdapter sortAdapter;
    /**
     * The list is handed to SortAdapter in initView and cleared on page-1 successes, but fresh
     * rows reach the adapter through setList rather than being added here.
     */
    private List<BrandClassBean.DataBean> list = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView("品牌街");
        loadingDialog = new LoadingDialog(mContext);
        sortAdapter = new SortAdapter(mContext, list);
        listView.setAdapter(sortAdapter);
        // The header takes ListView position 0, so ListView positions are one higher than adapter
        // positions; the side bar handler adds 1 to make up for it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.brand_header, null);
        listView.addHeaderView(view);


    }

    @Override
    public void initData() {
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestPage =1;
                getData();
            }
        });
    }

    public void getData( ) {
        // Closes a dialog left open by a request still in flight before showing it again, so
        // overlapping refreshes share one dialog.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        HttpUtils.get(mContext, UrlConstant.BRAND_URL, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response,int statusCode) {
                loadingDialog.dismiss();
                // Refresh and load-more states are ended before the body is parsed, and the same
                // happens on failure.
                if (refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    LogUtil.i("===========onSuccessResponse==========setLoadingMore");
                    refreshLayout.finishLoadMore();
                }
                LogUtil.i(response);
                BrandClassBean  brandClassBean= GsonSingle.getGson().fromJson(response, BrandClassBean.class);
                // The list is updated only when msgCode equals UrlConstant.SUCCESS; any other code
                // shows msgText as a short toast.
                if (brandClassBean.getMsgCode()==UrlConstant.SUCCESS){
                if (requestPage ==1){
                    LogUtil.e("===========加载第一页数据=======");
                 list.clear();
                 page=1;
                }
                    // A null or empty data list leaves the adapter untouched, even though list has
                    // just been cleared for page 1.
                    if (brandClassBean.getData()==null||brandClassBean.getData().size()==0){

                    }else {
                        sortAdapter.setList(brandClassBean.getData());
                    }

                    // The letter listener is set only on successful responses and replaced on each
                    // one, so touching the side bar does nothing before the first successful load.
                    mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

                        @Override
                        public void onTouchingLetterChanged(String s) {
                            // 该字母首次出现的位置
                            int position = sortAdapter.getPositionForSection(s.charAt(0));
                            // A result of -1 leaves the list where it is; any other index gets 1
                            // added to skip the header, so adapter index 4 selects ListView
                            // position 5.
                            if (position != -1) {
                                listView.setSelection(position+1);}

                        }
                    });

                }else {
                    ToastUtils.showShort(mContext,brandClassBean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String error) {
                // Failure only closes the dialog and animations; list and adapter keep their
                // earlier contents and the error string is not shown.
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    LogUtil.i("===========onSuccessResponse==========setLoadingMore");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
