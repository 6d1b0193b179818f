/*
 * Base screen for a pull-to-refresh, load-more list of T. onRefresh and onLoadMore each lock out
 * the other gesture and pass requestPage to the subclass's getDataByPage. The result returns
 * through onSuccessListener or onFailureListener. On success, getDataListWrapper parses the
 * response and handlerPage merges it into mList, then notifies the HeaderAndFooterWrapper around
 * the subclass adapter. initView must run before initData or autoRefresh, since both use the
 * swipeToLoadLayout it looks up.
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

public abstract class BaseRecyclerNoLayoutActivity<T> extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnNetResultListener {
    protected boolean hiddingListCutline = false;

    public void setHiddingListCutline(boolean hiddingListCutline) {
        this.hiddingListCutline = hiddingListCutline;
    }

    @Override
    public void initData() {
        // Turning on the refresh indicator fires onRefresh through the listener set in initView,
        // so the first load asks for page 1.
        swipeToLoadLayout.setRefreshing(true);
    }

    @BindView(R.id.base_no_list_icon)
    protected ImageView noDataIcon;
    @BindView(R.id.txt_no_data)
    protected TextView noDataTv;
    protected SwipeToLoadLayout swipeToLoadLayout;
    protected RecyclerView mRecyclerView;
    protected View headView;
    protected View footView;
    protected View layout_no_data;
    protected DataListWrapper<T> dataListWrapper;

    protected List<T> mList = new ArrayList<T>();
    protected CommonAdapter<T> mAdapter;
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    DividerItemDecoration dividerItemDecoration;
    /**
     * page and requestPage both start at 1, and each non-empty page adds one to both, so after the
     * first page both are 2 and load-more asks for page 2. A refresh puts only requestPage back to
     * 1, and page is reset when that page's data arrives.
     */
    protected int page = 1;
    protected int requestPage = page;

    @Override
    protected void initView() {
        LogUtil.i(" ===========initView=========== ");
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        layout_no_data = findViewById(R.id.layout_no_data);
        mRecyclerView = findViewById(R.id.swipe_target);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(manager);
        LogUtil.i(" ===========swipeToLoadLayout=========== " + swipeToLoadLayout);
        mAdapter = getAdapter();
        // The RecyclerView gets the wrapper, not mAdapter, so the optional header from getHeadView
        // sits ahead of the items.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        headView = getHeadView();
        if (headView != null) {
            headView = getHeadView();
            mHeaderAndFooterWrapper.addHeaderView(headView);
        }
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
    }


    @Override
    protected int getLayoutId() {
        LogUtil.i("==================super==getLayoutID======================");
        return getNoLayoutBaseLayout();
    }

    /**
     * 下拉刷新 上拉加载更多
     */
    @Override
    public void onRefresh() {
        // Load-more stays off until handlerPage re-enables it after a non-empty result, so a
        // pull-up cannot overlap a refresh.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        requestPage = 1;
        getDataByPage(requestPage);
    }

    @Override
    public void onLoadMore() {
        // Refresh is locked while the next page loads. requestPage is not advanced here, so a
        // failed load-more retries the same page.
        swipeToLoadLayout.setRefreshEnabled(false);
        getDataByPage(requestPage);
    }

    public void autoRefresh() {
        // View.post queues the call on the UI thread's message queue, so this can be called from
        // any thread.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onSuccessListener(String response, int requestCode) {
        // Every requestCode is handled alike. The data is merged before the indicators are
        // cleared, so the list is already updated when the spinner stops.
        handlerResponse(response);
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
    public void onFailureListener(String error) {
        LogUtil.i("onErrorResponse");
        if (swipeToLoadLayout.isRefreshing()) {
            LogUtil.i("===========onSuccessResponse==========isRefreshing");
            // page is still 1 only until the first page loads, so refresh is re-enabled here only
            // when nothing has been shown yet. Otherwise both switches stay as onRefresh left them.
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

    public void handlerResponse(String response) {
        dataListWrapper = getDataListWrapper(response);
        handlerPage(dataListWrapper);
    }

    public void handlerPage(DataListWrapper<T> dataListWrapper) {
        List<T> data = dataListWrapper.getData();

        // An empty or null first page hides the list and shows the no-data view; an empty later
        // page keeps the list. Both return with mList and both counters unchanged.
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

        // Example: a refresh after three loaded pages has page 4 and requestPage 1. Here mList is
        // emptied and page is reset, so both counters end at 2 and the list holds only the new
        // first page.
        if (requestPage == 1) {
            LogUtil.e("===========加载第一页数据=======");
            mList.clear();
            page = 1;
        }
        page++;
        requestPage++;
        mList.addAll(data);
        // Both gestures are re-enabled only on a non-empty page; the empty branches above leave
        // load-more as it was.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        if (mHeaderAndFooterWrapper != null) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    protected abstract DataListWrapper<T> getDataListWrapper(String response);

    protected DataListWrapper<T> getDataListWrapper(String response, Class claz) {
        GsonParser<T> parser = new GsonParser<T>(claz, response);
        return parser.fromJsonList();
    }

    protected abstract CommonAdapter<T> getAdapter();

    // 在这里 添加监听事件
    public abstract View getHeadView();

    /**
     * Receives requestPage. The refresh and load-more indicators are cleared only in
     * onSuccessListener or onFailureListener, so the outcome of this request has to reach one of
     * them.
     */
    public abstract void getDataByPage(int mpage);

    /**
     * Returned by getLayoutId. The layout must contain swipeToLoadLayout, swipe_target,
     * layout_no_data, base_no_list_icon and txt_no_data.
     */
    public abstract int getNoLayoutBaseLayout();
}
