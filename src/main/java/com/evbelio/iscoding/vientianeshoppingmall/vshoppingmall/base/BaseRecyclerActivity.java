/*
 * Shows a paged list in a SwipeToLoadLayout with pull-to-refresh and load-more, leaving the
 * adapter, optional header, request and parsing to subclasses. initView wires the layout, a linear
 * RecyclerView and the subclass adapter wrapped in a HeaderAndFooterWrapper. Refresh and load-more
 * call getDataByPage. A successful reply goes through getDataListWrapper into handlerPage, which
 * appends to mList and advances the page counters. While one kind of load runs the other gesture
 * is disabled, and both are re-enabled once a non-empty page arrives or a request fails. Call
 * initView before any other method, since they all use the views it looks up.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public abstract class BaseRecyclerActivity<T> extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnNetResultListener {

    /**
     * Set in initView by findViewById, so null until initView runs.
     */
    protected SwipeToLoadLayout swipeToLoadLayout;
    protected RecyclerView mRecyclerView;
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    protected CommonAdapter<T> mAdapter;
    /**
     * Shown in place of swipeToLoadLayout when the first page comes back empty.
     */
    protected View layout_no_data;

    /**
     * Set by BaseRecyclerActivity_ViewBinding, not by this class.
     */
    @BindView(R.id.base_no_list_icon)
    protected ImageView noDataIcon;
    @BindView(R.id.txt_no_data)
    protected TextView noDataTv;

    DividerItemDecoration dividerItemDecoration;
    protected boolean hiddingListCutline = false;
    protected View headView;
    protected View footView;

    public void setHiddingListCutline(boolean hiddingListCutline) {
        this.hiddingListCutline = hiddingListCutline;
    }

    /**
     * Items of every page loaded so far; cleared only when a first page arrives with data.
     */
    protected List<T> mList = new ArrayList<>();
    /**
     * requestPage is the next page to ask for. After a refresh it is 1; a non-empty reply resets
     * page to 1 and then raises both to 2, so the next load-more asks for page 2.
     */
    protected int page = 1;
    protected int requestPage = page;

    @Override
    public void initData() {
        swipeToLoadLayout.setRefreshing(true);
    }
    @Override
    protected void initView() {
        LogUtil.i(" ===========initView=========== ");
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        layout_no_data = findViewById(R.id.layout_no_data);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // Both gestures call back into this activity's onRefresh and onLoadMore.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        LogUtil.i(" ===========swipeToLoadLayout=========== " + swipeToLoadLayout );
        mAdapter = getAdapter();
        // The RecyclerView gets the wrapper rather than mAdapter, so data changes are announced
        // through the wrapper in handlerPage.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        headView = getHeadView();
        // A null head view means the list has no header.
        if (headView != null) {
            headView = getHeadView();
            mHeaderAndFooterWrapper.addHeaderView(headView);
        }
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
    }
    protected abstract CommonAdapter<T> getAdapter();
    public abstract View getHeadView();

    @Override
    protected int getLayoutId() {
        LogUtil.i("==================super==getLayoutID======================");
        // Any replacement layout must still contain swipeToLoadLayout, layout_no_data and
        // swipe_target, which initView looks up.
        return R.layout.base_refresh_recycler_title;
    }

    public abstract void getDataByPage(int page);

    @Override
    public void onRefresh() {
        // Load-more stays off during a refresh so the two loads do not overlap; handlerPage or
        // onFailureListener turns it back on.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // With requestPage at 1, handlerPage treats the reply as a first page and replaces mList.
        requestPage = 1;
        getDataByPage(1);
    }

    @Override
    public void onLoadMore() {
        swipeToLoadLayout.setRefreshEnabled(false);
        // Only handlerPage advances requestPage, after a non-empty page, so a failed or empty
        // load-more asks for the same page again.
        getDataByPage(requestPage);
    }

    public void autoRefresh() {
        // Posted to the view's queue, so the refresh state is set after pending work on the UI
        // thread.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onSuccessListener(String response, int requestCode) {
        // The reply is parsed before the indicators stop, and they stop whether or not any data
        // came back.
        handlerResponse(response,requestCode);
        if (swipeToLoadLayout.isRefreshing()) {
            LogUtil.i("===========onSuccessResponse==========isRefreshing");
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            LogUtil.i("===========onSuccessResponse==========setLoadingMore");
            swipeToLoadLayout.setLoadingMore(false);
        }
        LogUtil.i("===========onSuccessResponse====结束======");
    }

    @Override
    public void onFailureListener(String response) {
        LogUtil.i("onErrorResponse");
        if (swipeToLoadLayout.isRefreshing()) {
            LogUtil.i("===========onSuccessResponse==========isRefreshing");
            if (page == 1) {
                swipeToLoadLayout.setRefreshEnabled(true);
            }
            // Re-enabled because onRefresh turned load-more off.
            swipeToLoadLayout.setLoadMoreEnabled(true);
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            LogUtil.i("===========onSuccessResponse==========setLoadingMore");
            // Re-enabled because onLoadMore turned refresh off.
            swipeToLoadLayout.setRefreshEnabled(true);
            swipeToLoadLayout.setLoadingMore(false);
        }

    }


    public void handlerResponse(String response,int requestCode) {
        // The parsed result is kept in the dataListWrapper field as well as passed on.
        dataListWrapper = getDataListWrapper(response,requestCode);
        handlerPage(dataListWrapper);
    }



    public void handlerPage (DataListWrapper<T> dataListWrapper){
        // A null wrapper throws NullPointerException here; only a null or empty list is handled.
        List<T> data = dataListWrapper.getData();
        // An empty or null first page hides the list and shows the no-data layout; an empty later
        // page keeps the list. mList and both counters stay unchanged.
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
                LogUtil.e("===========onSuccessResponse=======dataListWrapper 为空===");
                return;
            }
        }
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        layout_no_data.setVisibility(View.GONE);

        if (requestPage == 1) {
            mList.clear();
            page = 1;
        }
        // page and requestPage move together, so each non-empty page raises both by one.
        page++;
        requestPage++;
        mList.addAll(data);

        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // The wrapper is created in initView, so this check only matters before initView has run.
        if (mHeaderAndFooterWrapper != null) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    protected DataListWrapper<T> dataListWrapper;

    /**
     * Subclasses can implement the abstract overload by calling this with the element class.
     */
    protected DataListWrapper<T> getDataListWrapper(String response, Class clazz) {
        return new GsonParser<T>(clazz, response).fromJsonList();
    }

    /**
     * requestCode is the reply's HTTP status code, as the list request's listener receives it.
     */
    protected abstract DataListWrapper<T> getDataListWrapper(String response, int requestCode);

}
