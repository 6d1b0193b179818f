/*
 * Runs a paged list screen in which a RecyclerView inside a SwipeToLoadLayout provides
 * pull-to-refresh and load-more. The subclass supplies the layout, the row adapter, optional
 * header and footer views, the page request and the JSON parsing. initData and every callback use
 * the views that initView looks up, so initView has to run first. A refresh or load-more calls
 * getDataByPage, and the result comes back through onSuccessListener or onFailureListener. A
 * success passes through getDataListWrapper into handlerPage, which adds rows, moves the page
 * counters and switches refresh, load-more and the no-data view.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
 * 获取分页数据列表基类，            无 layout XML文件，
 * 集成SwipeToLoadLayout 实现了上拉加载更多 和 下拉刷新,
 * 集成HeaderAndFooterWrapper 实现 添加头和脚
 * <p>
 * 子类 重载方法，实现自定义Aapter,自定义添加的头或者脚
 *               getAdapter getHeadView getFootView
 *  * ，getNoLayoutBaseLayout 添加Activity的main layout
 */

public abstract class BaseRecyclerFooterNoLayoutActivity<T> extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnNetResultListener {

    //是否显sacleListView中列表中的分割线
    protected boolean hiddingListCutline = false;

    /**
     * Holds the last parsed response. handlerPage calls getData() on it without a null check, so
     * getDataListWrapper must not return null.
     */
    protected DataListWrapper<T> dataListWrapper;
    protected RecyclerView mRecyclerView;

    protected SwipeToLoadLayout swipeToLoadLayout;

    protected CommonAdapter<T> mAdapter;
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    protected View footView;
    protected View headView;

    protected View layout_no_data;

    /**
     * Holds the rows of every page loaded so far. A successful page-1 response clears it before
     * adding, and later pages append to it.
     */
    protected List<T> mList = new ArrayList<>();

    /**
     * After each success, page and requestPage both hold the next page to ask for. For example,
     * after pages 1 and 2 load, both are 3. A failure leaves them unchanged, so the next load-more
     * asks for the same page again.
     */
    protected int page = 1;                //当前页
    protected int requestPage = page;       // 请求分页

    DividerItemDecoration dividerItemDecoration;

    public void setHiddingListCutline(boolean hiddingListCutline) {
        this.hiddingListCutline = hiddingListCutline;
    }


    /**
     * Returns the layout ID for getLayoutId. The layout must contain the IDs swipeToLoadLayout,
     * layout_no_data and swipe_target, because initView looks these up and later code uses them
     * without null checks.
     */
    public abstract int getNoLayoutBaseLayout();


    /**
     * 子类重载调用
     *
     * @param page
     */
    public abstract void getDataByPage(int page);

    @Override
    public void initData() {
        // Showing the refresh spinner fires onRefresh, which requests page 1.
        swipeToLoadLayout.setRefreshing(true);

    }

    @Override
    protected void initView() {
        LogUtil.i(" ===========initView=========== ");

        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        layout_no_data = findViewById(R.id.layout_no_data);

        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);

        // Both listeners are this activity, so pull and push gestures on the layout arrive at
        // onRefresh and onLoadMore below.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(manager);

        LogUtil.i(" ===========swipeToLoadLayout=========== " + swipeToLoadLayout);
        mAdapter = getAdapter();

        // The RecyclerView is given the wrapper rather than mAdapter, so handlerPage must notify
        // through the wrapper, and the header and footer sit outside the subclass adapter's rows.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);

        headView = getHeadView();
        // A null head or foot view simply leaves that header or footer out.
        if (headView != null) {
            headView = getHeadView();
            mHeaderAndFooterWrapper.addHeaderView(headView);
        }

        footView = getFootView();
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
        LogUtil.i("==================super==getLayoutID======================");

        return getNoLayoutBaseLayout();
    }

    @Override
    public void onRefresh() {
        // Only requestPage is reset here, and page keeps its old value until a page-1 success sets
        // it back to 1. Load-more stays off until handlerPage accepts a response, and a failed
        // refresh does not turn it back on.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        requestPage = 1;
        getDataByPage(requestPage);
    }

    @Override
    public void onLoadMore() {
        // Refresh stays off while loading more. A success turns it back on, and so does a failure.
        swipeToLoadLayout.setRefreshEnabled(false);
        getDataByPage(requestPage);
    }

    /**
     * Unlike initData, this posts setRefreshing as a Runnable on the layout, so onRefresh runs
     * later on the UI thread instead of inside this call.
     */
    public void autoRefresh() {
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onSuccessListener(String json, int requestCode) {

        // The response is applied before the spinner or load-more footer stops, so the rows and
        // the enabled flags are already updated when the indicator disappears. requestCode is not
        // passed on.
        handlerResponse(json);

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
    public void onFailureListener(String json) {
        LogUtil.i("onErrorResponse");

        // Refresh is turned back on only when page is 1. For example, a refresh that fails after
        // two pages were loaded leaves page at 3, so this branch only stops the spinner.
        if (swipeToLoadLayout.isRefreshing()) {
            LogUtil.i("===========onSuccessResponse==========isRefreshing");
            // 请求失败 可继续刷新
            if (page == 1) {
                swipeToLoadLayout.setRefreshEnabled(true);
            }
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            LogUtil.i("===========onSuccessResponse==========setLoadingMore");
            // Reverses the setRefreshEnabled(false) from onLoadMore. requestPage is unchanged, so
            // the next load-more retries the same page.
            swipeToLoadLayout.setRefreshEnabled(true);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    public void handlerResponse(String json) {

        dataListWrapper = getDataListWrapper(json);
        handlerPage(dataListWrapper);

    }

    /**
     * An empty first page hides the list and shows the no-data view. On later pages an empty list
     * is accepted, and null keeps the list shown.
     */
    public void handlerPage(DataListWrapper<T> dataListWrapper) {

        List<T> list = dataListWrapper.getData();

        // An empty later page that is accepted still moves both counters, for example from 3 to 4,
        // and leaves load-more enabled.
        if (requestPage == 1) {
            if (list == null || list.size() == 0) {
                swipeToLoadLayout.setRefreshEnabled(true);
                // Hiding the whole layout also hides its pull gesture. It becomes visible again
                // only through a later successful pass through handlerPage.
                swipeToLoadLayout.setVisibility(View.GONE);
                layout_no_data.setVisibility(View.VISIBLE);
                LogUtil.e("===========onSuccessResponse=======dataListWrapper 为空===");
                return;
            }
        } else {
            if (list == null) {
                swipeToLoadLayout.setRefreshEnabled(true);
                LogUtil.e("===========onSuccessResponse=======dataListWrapper 为空===");
                return;
            }
        }

        swipeToLoadLayout.setVisibility(View.VISIBLE);
        layout_no_data.setVisibility(View.GONE);

        // A page-1 success replaces the rows instead of appending and resets page, which onRefresh
        // leaves alone, so both counters end at 2.
        if (requestPage == 1) {
            LogUtil.e("===========加载第一页数据=======");
            mList.clear();
            page = 1;
        }

        mList.addAll(list);

        page++;
        requestPage++;

        // 请求成功 可继续刷新、加载更多
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(true);

        if (mHeaderAndFooterWrapper != null) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }


    /**
     * 关闭上下滑动
     */
    private void closeLoad() {

        // Stops a running spinner or load-more footer without changing whether either gesture is
        // enabled. It returns early when the layout has not been looked up yet.
        if (swipeToLoadLayout == null) return;

        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 关闭 并屏蔽继续刷新加载更多功能
      */
    protected void closeLoadAble() {
        // After this, neither gesture works until something sets it enabled again, as handlerPage
        // and onFailureListener do.
        closeLoad();
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
    }


    /**
     * 子类可重载该方法，实现直接进行列表相关Wrapper
     *
     * @param json
     * @return
     */
    protected DataListWrapper<T> getDataListWrapper(String json, Class clazz) {

        // The unchecked cast assumes that fromJsonList, given this class and JSON, returns a
        // DataListWrapper whose rows are of type T.
        GsonParser gsonParser = new GsonParser(clazz, json);

        DataListWrapper<T> dataListWrapper = (DataListWrapper<T>) gsonParser.fromJsonList();

        return dataListWrapper;
    }

    /**
     * 子类自行调用该方法 和 修改该方法
     *
     * @param json
     * @return
     */
    protected abstract DataListWrapper<T> getDataListWrapper(String json);


}
