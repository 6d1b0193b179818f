/*
 * Fragment counterpart of the paged list base. Pull-to-refresh and load-more on SwipeToLoadLayout
 * call getDataByPage with requestPage, and the network result returns through onSuccessListener or
 * onFailureListener. There handlerResponse parses it, and handlerPage merges it into mList and
 * notifies the header/footer wrapper. The list views are bound by
 * BaseRecyclerNoLayoutFragment_ViewBinding, which nulls them on unbind, so both result callbacks
 * return early when swipeToLoadLayout is gone. mList and page change only on a non-empty result.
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonParser;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerNoLayoutFragment<T> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnNetResultListener {
  protected boolean hiddingListCutline = false;

  public void setHiddingListCutline(boolean hiddingListCutline) {
    this.hiddingListCutline = hiddingListCutline;
  }

  @Override
  protected int getLayoutId() {
    return getNoLayoutBaseLayout();
  }

  @Override
  public void initData() {
    // Showing the refresh indicator fires onRefresh, which requests page 1.
    swipeToLoadLayout.setRefreshing(true);
  }

  @BindView(R.id.swipeToLoadLayout)
  protected SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.swipe_target)
  protected RecyclerView mRecyclerView;
  protected View headView;
  protected View footView;
  @BindView(R.id.layout_no_data)
  protected View layout_no_data;
  protected DataListWrapper<T> dataListWrapper;
  private LoadingDialog loadingDialog;

  protected List<T> mList = new ArrayList<T>();
  protected CommonAdapter<T> mAdapter;
  protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
  DividerItemDecoration dividerItemDecoration;
  /**
   * Both counters start at 1, and each non-empty page adds one to each. onRefresh puts only
   * requestPage back to 1, and handlerPage resets page when that page arrives.
   */
  protected int page = 1;
  protected int requestPage = page;

  @Override
  protected void initView(View view) {
    super.initView(view);
    loadingDialog = new LoadingDialog(mContext);
    // swipeToLoadLayout and mRecyclerView come from the view binding, not findViewById, and are
    // used here without null checks.
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeToLoadLayout.setOnLoadMoreListener(this);
    LinearLayoutManager manager = new LinearLayoutManager(mContext);

    mRecyclerView.setLayoutManager(manager);
    LogUtil.i(" ===========swipeToLoadLayout=========== " + swipeToLoadLayout);
    mAdapter = getAdapter();
    // Wrapping mAdapter lets the optional header from getHeadView sit before the items;
    // handlerPage notifies the wrapper, not mAdapter.
    mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
    headView = getHeadView();
    if (headView != null) {
      mHeaderAndFooterWrapper.addHeaderView(headView);
    }
    mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
  }

  /**
   * 下拉刷新 上拉加载更多
   */
  @Override
  public void onRefresh() {
    swipeToLoadLayout.setLoadMoreEnabled(false);
    requestPage = 1;
    getDataByPage(requestPage);
  }

  @Override
  public void onLoadMore() {
    // requestPage stays unchanged until a non-empty page arrives, so a failed or empty load-more
    // asks for the same page again.
    swipeToLoadLayout.setRefreshEnabled(false);
    getDataByPage(requestPage);
  }

  @Override
  public void onSuccessListener(String response, int requestCode) {
    // Results can arrive after unbind has cleared the views. The response is then dropped without
    // touching mList or the counters.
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

  @Override
  public void onFailureListener(String error) {
    LogUtil.i("onErrorResponse");
    if (swipeToLoadLayout == null) {
      return;
    }
    if (swipeToLoadLayout.isRefreshing()) {
      LogUtil.i("===========onSuccessResponse==========isRefreshing");
      // page is 1 only before the first page loads. Otherwise both switches stay as onRefresh
      // left them.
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

    // Empty or null data on the first page hides the list and shows the no-data view. On a later
    // page the loaded list stays. mList and the counters stay untouched.
    if (requestPage == 1) {
      if (data == null || data.size() == 0) {
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setVisibility(View.GONE);
        layout_no_data.setVisibility(View.VISIBLE);
        LogUtil.e("===========onSuccessResponse=======dataListWrapper 为空===");
        return;
      }
    } else {
      // Example: page 3 comes back empty while mList holds 20 items. showNoDataView then hides the
      // no-data view, and the 20 items stay on screen.
      if (data == null || data.size() == 0) {
        swipeToLoadLayout.setRefreshEnabled(true);
        showNoDataView();
        LogUtil.e("===========onSuccessResponse=======dataListWrapper 为空===");
        return;
      }
    }
    swipeToLoadLayout.setVisibility(View.VISIBLE);
    layout_no_data.setVisibility(View.GONE);

    // A fresh first page replaces mList and restarts page, so wherever the list had scrolled to
    // before, both counters end at 2.
    if (requestPage == 1) {
      LogUtil.e("===========加载第一页数据=======");
      mList.clear();
      page = 1;
    }
    page++;
    requestPage++;
    mList.addAll(data);
    swipeToLoadLayout.setRefreshEnabled(true);
    swipeToLoadLayout.setLoadMoreEnabled(true);
    if (mHeaderAndFooterWrapper != null) {
      mHeaderAndFooterWrapper.notifyDataSetChanged();
    }
  }

  /**
   * Shows the no-data view only while mList is empty and hides it otherwise. The null checks let
   * it run after the view is unbound.
   */
  private void showNoDataView() {
    if (mList != null && mList.size() == 0) {
      if (layout_no_data != null) {
        layout_no_data.setVisibility(View.VISIBLE);
      }
    } else {
      if (layout_no_data != null) {
        layout_no_data.setVisibility(View.GONE);
      }
    }
  }

  protected abstract DataListWrapper<T> getDataListWrapper(String response);

  /**
   * Helper for subclasses: GsonParser builds the list of the given element class from the JSON
   * response.
   */
  protected DataListWrapper<T> getDataListWrapper(String response, Class claz) {
    GsonParser<T> parser = new GsonParser<T>(claz, response);
    return parser.fromJsonList();
  }

  protected abstract CommonAdapter<T> getAdapter();

  // 在这里 添加监听事件
  public abstract View getHeadView();

  /**
   * Called with requestPage. The indicators stop only in onSuccessListener or onFailureListener,
   * so each request must end in one of them.
   */
  public abstract void getDataByPage(int mpage);

  /**
   * Returned by getLayoutId. The layout needs swipeToLoadLayout, swipe_target and layout_no_data,
   * which the binding requires.
   */
  public abstract int getNoLayoutBaseLayout();

}
