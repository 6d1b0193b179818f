/*
 * Shows one category's products in a grid, loaded page by page from the category-detail endpoint
 * using the "name" and "code" fragment arguments. Loads start in four places: when the fragment
 * becomes visible (setUserVisibleHint via requestData), in onStart, on pull-to-refresh, and on
 * load-more; all of them go through getData. requestPage is the shared cursor: it is set to 1
 * before a first-page load, advanced after each successful reply, and captured per request so that
 * replies from superseded requests are dropped. Results accumulate in gList, which is handed to
 * the grid adapter after each success.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.adapter.ClassifyFragmentAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.ClassifyDetailsBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.DataBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类详情
 */
public class ClassifyDetailsFragment extends BaseFragment {
    @BindView(R.id.sclayout_classification_de)
    NoScrollGridView sclayout_classification_de;
    /**
     * Set in onActivityCreated, where loadingDialog is created; requestData ignores visibility
     * changes before then because getData dereferences loadingDialog.
     */
    private boolean isViewInitFinished;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Holds the binding made in onCreateView; unbinding in onDestroyView nulls the bound views,
     * which is what the refreshLayout null checks in the network callbacks detect.
     */
    Unbinder unbinder;
    ClassifyFragmentAdapter classifyFragmentAdapter;
    /**
     * Fragment arguments, read in initView; "name" and "code" from it are resent with every
     * request.
     */
    private Bundle bundle;
    /**
     * Empty-state view, updated only when a page-1 reply arrives.
     */
    @BindView(R.id.layout_no_data)
    AutoLinearLayout layout_no_data;
    /**
     * Shown at the start of each request and dismissed in the callbacks.
     */
    private LoadingDialog loadingDialog;

    public ClassifyDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitFinished = true;
        loadingDialog = new LoadingDialog(mContext);
    }

    /**
     * Tracks pages loaded: reset to 1 when a page-1 reply arrives and incremented together with
     * requestPage on each successful reply.
     */
    protected int page = 1;
    /**
     * Page number the next request sends; 1 means start over. Example: a refresh sends 1 and, on
     * success, leaves 2; a load-more then sends 2 and leaves 3.
     */
    protected int requestPage = page;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        bundle = getArguments();
        LogUtil.i("code=====" + bundle.getInt("code"));
        // The adapter is created once and later fed gList after each successful reply.
        classifyFragmentAdapter = new ClassifyFragmentAdapter(mContext);
        sclayout_classification_de.setAdapter(classifyFragmentAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change is forwarded, but requestData loads only when isVisibleToUser is
        // true.
        requestData(isVisibleToUser);
    }


    /**
     * Reloads from page 1 only once the view is initialised and the fragment is visible, so
     * selecting this tab restarts the list from the top.
     */
    public void requestData(boolean isVisibleToUser) {
        if (isViewInitFinished && isVisibleToUser) {
            requestPage = 1;
            getData(bundle.getString("name"), bundle.getInt("code"));
        }
    }

    public void onStart() {
        super.onStart();
        Log.d("TAG", " onStart()");
        // Also reloads page 1 when the screen returns to the foreground while this fragment is the
        // visible one.
        if (getUserVisibleHint()) {
            requestPage = 1;
            getData(bundle.getString("name"), bundle.getInt("code"));
        }
    }

    /**
     * Items from every page loaded so far; cleared when a page-1 reply arrives, so a refresh
     * replaces the list instead of appending to it.
     */
    List<DataBean> gList = new ArrayList<>();

    /**
     * Refresh resets requestPage to 1 before loading; load-more does not touch it and sends the
     * value left by the last successful reply.
     */
    protected void initData() {
        requestPage = 1;
        page = 1;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestPage = 1;
                getData(bundle.getString("name"), bundle.getInt("code"));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No reset here: a failed or rejected page leaves requestPage unchanged, so the
                // next load-more asks for the same page again.
                getData(bundle.getString("name"), bundle.getInt("code"));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated; the returned Unbinder is
        // kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; replies that arrive later see refreshLayout == null and only
        // dismiss the dialog.
        unbinder.unbind();
    }

    private void getData(String name, int code) {

        // Dismisses before showing, so an earlier request's dialog is not left open while a new
        // one starts.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        // The numbers are sent as form strings; code 5 and requestPage 2 become "5" and "2".
        map.put("code", "" + code);
        map.put("page", "" + requestPage);
        // userid is added only when a non-empty value is stored; otherwise the request goes out
        // without it.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getValue(mContext, "userid", ""))) {
            map.put("userid", SharedPrefsUtil.getValue(mContext, "userid", ""));
        }
        // Snapshot of the page this request asks for. Example: a load-more sends 3, then a refresh
        // sets requestPage to 1; when the page-3 reply arrives it finds 3 != 1 and is ignored.
        final int sentPage = requestPage;
        HttpUtils.post(mContext, UrlConstant.CATEGORY_DETAIL_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String response, int methodCode) {
                // The view has been destroyed and the bound fields are null, so no UI is touched.
                if (refreshLayout == null) {
                    loadingDialog.dismiss();
                    return;
                }
                if (sentPage != requestPage) {
                    return;
                }
                // A reply whose page no longer matches requestPage is dropped. A
                // page-1 result clears gList before appending, so a refresh replaces the list
                // instead of duplicating it.
                if (requestPage == 1) {
                    LogUtil.e("===========加载第一页数据=======");
                    gList.clear();
                    page = 1;
                }
                // Stops whichever indicator, refresh or load-more, started this request.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    LogUtil.i("===========onSuccessResponse==========setLoadingMore");
                    refreshLayout.finishLoadMore();
                }
                loadingDialog.dismiss();

                Gson gson = GsonSingle.getGson();
                LogUtil.i(response);
                ClassifyDetailsBean bean = gson.fromJson(response, ClassifyDetailsBean.class);
                // On success, the empty-state view is decided from page 1 only, the items are
                // appended, and both counters advance. Example: page 1 with 10 items leaves gList
                // at 10 and requestPage at 2.
                if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                    if (requestPage == 1) {
                        if (bean.getData().getCommodity_list().getData().size() == 0) {
                            layout_no_data.setVisibility(View.VISIBLE);
                        } else {
                            layout_no_data.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < bean.getData().getCommodity_list().getData().size(); i++) {
                        gList.add(bean.getData().getCommodity_list().getData().get(i));
                    }
                    page++;
                    requestPage++;
                    classifyFragmentAdapter.setData(gList);
                    classifyFragmentAdapter.notifyDataSetChanged();
                } else {
                    // Server-side failure: the message is toasted and the counters stay put, so a
                    // retry asks for the same page.
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String onFailureResponse) {
                // A reply after the view is destroyed only closes the dialog.
                if (refreshLayout == null) {
                    loadingDialog.dismiss();
                    return;
                }
                // A failure for a superseded request is ignored, the same as a stale success.
                if (sentPage != requestPage) {
                    return;
                }
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                // Transport failure is only logged; page counters and gList are left unchanged.
                LogUtil.e(onFailureResponse);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout the base fragment inflates in onCreateView, before ButterKnife binds the fields.
        return R.layout.fragment_classify_details;
    }
}
