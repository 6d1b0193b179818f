/*
 * Gives a fragment the same paged-list flow as the activity base: a refresh or load-more calls
 * getDataByPage, and results pass through getDataListWrapper into handlerPage, which updates the
 * rows, the counters and the enabled gestures. Its views come from bound fields on the fixed
 * layout base_refresh_recycler, and only a header view is added. The network result's requestCode
 * is passed to getDataListWrapper, so one fragment can parse several kinds of response. unbind
 * sets the bound fields to null, and most steps check swipeToLoadLayout for null so that a late
 * response does not touch cleared views.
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

/**
 * 获取分页数据列表基类，
 * 集成SwipeToLoadLayout 实现了上拉加载更多 和 下拉刷新
 */

public abstract  class BaseRecyclerFragment<T> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnNetResultListener{

    //是否显sacleListView中列表中的分割线
    protected boolean hiddingListCutline = false;

    /**
     * getDataListWrapper must return a non-null value here too, because handlerPage calls
     * getData() on it unchecked.
     */
    protected DataListWrapper<T> dataListWrapper;
    /**
     * BaseRecyclerFragment_ViewBinding fills these fields from the fragment's view and sets them
     * to null in unbind, which is why they are not private.
     */
    @BindView(R.id.swipe_target)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.swipeToLoadLayout)
    protected SwipeToLoadLayout swipeToLoadLayout;

    protected CommonAdapter<T> mAdapter;
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    @BindView(R.id.base_no_list_icon)
    protected ImageView noDataIcon;

    @BindView(R.id.txt_no_data)
    protected TextView noDataTv;

    @BindView(R.id.layout_no_data)
    protected View layout_no_data;

    protected View footView;
    protected View headView;

    protected List<T> mList = new ArrayList<>();

    /**
     * onRefresh resets page as well as requestPage, so both are 1 while a refresh is in flight.
     */
    protected int page = 1;                //当前页
    protected int requestPage = page;       // 请求分页

    DividerItemDecoration dividerItemDecoration;

    public void setHiddingListCutline(boolean hiddingListCutline) {
        this.hiddingListCutline = hiddingListCutline;
    }


    @Override
    protected int getLayoutId() {
        // The fixed layout must contain every ID bound above, or binding throws before initView
        // runs.
        return R.layout.base_refresh_recycler;
    }



    public abstract void getDataByPage(int page);



    @Override
    public void initData() {
        // This relies on swipeToLoadLayout being bound and its listeners set, so that starting the
        // spinner leads to onRefresh and the first page request.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void initView(View view) {

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        mLayoutManager = null;
        mLayoutManager = new LinearLayoutManager(mContext);

        mRecyclerView.setLayoutManager(mLayoutManager);

        LogUtil.i(" ===========swipeToLoadLayout=========== " + swipeToLoadLayout);
        mAdapter = getAdapter();
        // Only a header is attached to the wrapper, so no footer row is added.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        headView = getHeadView();
        if (headView != null) {
            mHeaderAndFooterWrapper.addHeaderView(headView);
        }

        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);


    }

    /**
     * initView creates a new manager on every call, so each rebuilt view gets its own.
     */
    protected RecyclerView.LayoutManager mLayoutManager = null;

    protected abstract CommonAdapter<T> getAdapter();

    public abstract View getHeadView();


    @Override
    public void onRefresh() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }
        page = 1;
        requestPage = 1;
        getDataByPage(requestPage);
    }

    @Override
    public void onLoadMore() {
        // Refresh is blocked while the page request runs, and either result callback turns it back
        // on.
        swipeToLoadLayout.setRefreshEnabled(false);
        getDataByPage(requestPage);
    }


    @Override
    public void onSuccessListener(String json, int requestCode) {

        // The response is handled before the null check, so a response that arrives after unbind
        // is still parsed and appended to mList. handlerPage then skips the view updates.
        handlerResponse(json, requestCode);

        if (swipeToLoadLayout == null) {
            LogUtil.e("===========swipeToLoadLayout == null==========");

            return;
        }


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


    @Override
    public void onFailureListener(String json) {
        LogUtil.i("onErrorResponse");

        if (swipeToLoadLayout == null) {
            return;
        }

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
            swipeToLoadLayout.setRefreshEnabled(true);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    public void handlerResponse(String json, int requestCode) {

        // Passing requestCode lets the subclass choose how to parse each kind of response.
        dataListWrapper = getDataListWrapper(json, requestCode);
        handlerPage(dataListWrapper);

    }

    /**
     * The same rules apply as in the activity: an empty first page shows the no-data view, and a
     * null later page keeps the list.
     */
    public void handlerPage(DataListWrapper<T> dataListWrapper) {

        List<T> list = dataListWrapper.getData();

        if (requestPage == 1) {
            if (list == null || list.size() == 0) {
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshEnabled(true);

                // layout_no_data is only touched inside this check because unbind clears it
                // together with swipeToLoadLayout.
                if (swipeToLoadLayout != null){
                    swipeToLoadLayout.setVisibility(View.GONE);
                    layout_no_data.setVisibility(View.VISIBLE);
                }
                LogUtil.i("===========onSuccessResponse=======dataListWrapper 为空===");
                return;
            }
        } else {
            if (list == null) {

                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshEnabled(true);

                LogUtil.e("===========onSuccessResponse=======dataListWrapper 为空===");
                return;
            }
        }

        if (swipeToLoadLayout != null){
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            layout_no_data.setVisibility(View.GONE);
        }

        if (requestPage == 1) {
            LogUtil.i("===========加载第一页数据=======");
            mList.clear();
            page = 1;
        }

        // Worked example: a page-1 success with 10 rows leaves 10 rows and both counters at 2, and
        // a following page with 5 rows leaves 15 rows and both counters at 3.
        page++;
        requestPage++;

        mList.addAll(list);

        // 请求成功 可继续刷新、加载更多
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshEnabled(true);
            swipeToLoadLayout.setLoadMoreEnabled(true);
        }

        if (mHeaderAndFooterWrapper != null) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 根据mlist 列表数据进行是否展示 没有数据更新的界面
     */
    private void showNoDataView() {
        // This shows the no-data view only when mList is non-null and empty. Unlike handlerPage,
        // it leaves the visibility of swipeToLoadLayout unchanged.
        if (mList != null && mList.size() == 0) {
            if (layout_no_data != null)
                layout_no_data.setVisibility(View.VISIBLE);
        } else {
            if (layout_no_data != null)
                layout_no_data.setVisibility(View.GONE);
        }
    }


    /**
     * 子类可重载该方法，实现直接进行列表相关Wrapper
     *
     * @param json
     * @return
     */
    protected DataListWrapper<T> getDataListWrapper(String json, Class clazz) {

        // The cast is unchecked. The result's rows are assumed to be of type T for the class given
        // to GsonParser.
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
    protected abstract DataListWrapper<T> getDataListWrapper(String json, int requestCode);


}
