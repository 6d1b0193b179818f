/*
 * Fragment version of the same paged-list base: pull-down resets to page 1, pull-up asks for
 * requestPage, subclass getDataByPage sends the request, and handlerPage merges each non-empty
 * result into mList. The three views are injected by the view binding rather than looked up, and
 * they are set to null on unbind. That is why both network callbacks return early when
 * swipeToLoadLayout is null. A vertical divider is added unless hiddingListCutline was set before
 * initView. An empty later page also makes sure the list stays visible.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonParser;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 带刷新的RecyclerView fragment基类
 */

public abstract class BaseRecyclerFooterFragment<T>
        extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener, OnNetResultListener {


    //下拉刷新RecyclerView
    @BindView(R.id.swipe_target)
    protected RecyclerView mRecyclerView;
    /**
     * Filled by the binding before initView and cleared on unbind, so late callbacks can see null
     * here.
     */
    @BindView(R.id.swipeToLoadLayout)
    protected SwipeToLoadLayout swipeToLoadLayout;
    //无数据View
    @BindView(R.id.layout_no_data)
    protected View layout_no_data;

    protected CommonAdapter<T> mAdapter;
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    protected View headView;
    protected View footView;
    protected DataListWrapper<T> dataListWrapper;
    DividerItemDecoration dividerItemDecoration;
    /**
     * 隐藏列表分割线
     */
    protected boolean hiddingListCutline = false;

    /**
     * Accumulates every page since the last non-empty first page; cleared only when page 1 returns
     * items.
     */
    protected List<T> mList = new ArrayList<>();


    protected int page = 1;
    //请求页数
    protected int requestPage = page;

    /**
     * Only read in initView, so it must be called before that to remove the divider.
     */
    public void setHiddingListCutline(boolean hiddingListCutline) {
        this.hiddingListCutline = hiddingListCutline;
    }

    /**
     * 首次进入页面，初始化数据
     */
    @Override
    public void initData() {
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Views are already bound when this runs, so they are used directly; mView is not read.
     */
    @Override
    protected void initView(View mView) {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);

        // The divider is kept in dividerItemDecoration so the same instance can be referred to
        // later.
        if (!hiddingListCutline) {
            //添加分割线
            mRecyclerView.addItemDecoration(dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }

        LogUtil.i(" ===========swipeToLoadLayout=========== " + swipeToLoadLayout);
        mAdapter = getAdapter();
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        headView = getHeadView();
        footView = getFootView();

        if (headView != null) {
            mHeaderAndFooterWrapper.addHeaderView(headView);
        }

        if (footView != null) {
            mHeaderAndFooterWrapper.addFootView(footView);
        }
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    protected abstract CommonAdapter<T> getAdapter();

    public abstract View getHeadView();

    public abstract View getFootView();

    @Override
    protected int getLayoutId() {
        // The layout must contain the three ids bound by the view binding.
        return R.layout.base_refresh_recycler;
    }

    /**
     * Disables load-more so a refresh and a load cannot overlap; handlerPage re-enables it on
     * data.
     */
    @Override
    public void onRefresh() {
        swipeToLoadLayout.setLoadMoreEnabled(false);
        requestPage = 1;
        getDataByPage(1);
    }

    /**
     * Disables refresh while loading; requestPage is unchanged, so a page that fails is requested
     * again.
     */
    @Override
    public void onLoadMore() {
        swipeToLoadLayout.setRefreshEnabled(false);
        getDataByPage(requestPage);
    }

    //解析数据时扩展使用
    protected abstract DataListWrapper<T> getDataListWrapper(String response);

    public abstract void getDataByPage(int requestPage);


    @Override
    public void onSuccessListener(String response, int requestCode) {
        // The response is applied before the spinners stop. requestCode is not read.
        //处理加载状态
        if (swipeToLoadLayout == null) {
            LogUtil.e("===========swipeToLoadLayout == null==========");
            return;
        }
        handlerResponse(response);
        if (swipeToLoadLayout.isRefreshing()) {
            LogUtil.i("===========onSuccessResponse==========isRefreshing");

            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            LogUtil.i("===========onSuccessResponse==========isLoadingMore");

            swipeToLoadLayout.setLoadingMore(false);
        }
        LogUtil.i("===========onSuccessResponse====结束======");
    }

    /**
     * 失败时的处理
     */
    @Override
    public void onFailureListener(String error) {
        LogUtil.i("onErrorResponse");
        if (swipeToLoadLayout == null) {
            return;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            LogUtil.i("===========onSuccessResponse==========isRefreshing");
            if (page == 1) {
                swipeToLoadLayout.setRefreshEnabled(true);
            }
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            LogUtil.i("===========onSuccessResponse==========setLoadingMore");
            swipeToLoadLayout.setRefreshEnabled(true);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    /**
     * 处理网络请求返回数据
     */
    public void handlerResponse(String response) {
        dataListWrapper = getDataListWrapper(response);
        handlerPage(dataListWrapper);
    }

    /**
     * 处理page翻页
     */
    public void handlerPage(DataListWrapper<T> dataListWrapper) {
        List<T> data = dataListWrapper.getData();
        if (requestPage == 1) {
            if (data == null || data.size() == 0) {
                swipeToLoadLayout.setRefreshEnabled(true);
                swipeToLoadLayout.setVisibility(View.GONE);
                layout_no_data.setVisibility(View.VISIBLE);
                LogUtil.e("===========onSuccessResponse=======dataListWrapper 为空===");
                return;
            }
        } else {
            if (data == null || data.size() == 0) {
                swipeToLoadLayout.setRefreshEnabled(true);
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                layout_no_data.setVisibility(View.GONE);
                LogUtil.e("===========onSuccessResponse=======dataListWrapper 为空===");
                return;
            }
        }
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        layout_no_data.setVisibility(View.GONE);
        // A first page with data replaces the list and restarts page at 1 before the increment.
        if (requestPage == 1) {
            LogUtil.e("===========加载第一页数据=======");
            mList.clear();
            page = 1;
        }
        //上拉加载更多
        page++;
        requestPage++;
        mList.addAll(data);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        if (mHeaderAndFooterWrapper != null)
            mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    //显示缺省数据View
    private void showNoDataView() {
        if (mList == null || mList.size() != 0) {
            if (layout_no_data != null) layout_no_data.setVisibility(View.GONE);
        }else{
            if (layout_no_data != null) layout_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void closeLoad() {
        // Safe to call after unbind; it only stops spinners that are running.
        if (swipeToLoadLayout == null) return;
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    //关闭加载状态，同时关闭加载使能
    protected void closeLoadAble() {
        closeLoad();
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    /**
     * Parses with GsonParser for element class t via fromJsonList; raw types leave the element
     * type unchecked.
     */
    protected DataListWrapper<T> getDataListWrapper(String response, Class t) {
        GsonParser gsonParser = new GsonParser(t, response);
        DataListWrapper dataListWrapper = gsonParser.fromJsonList();
        return dataListWrapper;
    }
}
