/*
 * Shows a paged grid of mall search results for a keyword passed in the launching intent, and lets
 * the user search again from an edit box. Every search, whether the first load, pull-to-refresh,
 * load-more, the Enter key or the search button, goes through searchResult. searchResult posts the
 * keyword, user id and page number. On success it either shows the empty-result layout or appends
 * items to shopList and advances page. The fields page, stu and shopList are shared by all these
 * triggers, and initData creates loadingDialog before its first searchResult call because
 * searchResult shows that dialog.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.MallSearchResultAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.MallSearchResultBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDetailsActivity extends BaseActivity {

    @BindView(R.id.lvju_search_result_edit)
    EditText lvjuSearchResultEdit;

    @BindView(R.id.lvju_search_result_gridView)
    NoScrollGridView gridView;
    /**
     * Receives the whole accumulated shopList after each page that returned items.
     */
    private MallSearchResultAdapter mallSearchResultAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request: reset to 1 by refresh and by new searches, and incremented only after
     * a page that returned items, so a load-more after an empty page asks for the same page again.
     */
    protected int page = 1;

    private LoadingDialog loadingDialog;

    /**
     * Results accumulated across pages; cleared only when a page-1 response arrives with its data
     * as an object.
     */
    List<MallSearchResultBean.DataBeanX.DataBean> shopList = new ArrayList<>();

    @BindView(R.id.search_base_no_list_line)
    AutoLinearLayout searchNoListLine;

    /**
     * Only used to prefill the edit box; searchResult reads the intent extra or the edit box
     * directly.
     */
    private String searchText;
    // 1: search with the text typed in the edit box instead of the keyword passed in the intent
    private int stu = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lvju_home_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        super.initView();

        mallSearchResultAdapter = new MallSearchResultAdapter(mContext);
        gridView.setAdapter(mallSearchResultAdapter);


        // The "gname" extra is read again in searchResult for as long as stu stays 0.
        searchText = getIntent().getStringExtra("gname");
        lvjuSearchResultEdit.setText(searchText);

    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);

        // The first request uses the intent keyword because stu starts at 0.
        searchResult();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // stu is left unchanged, so a refresh repeats whichever keyword source the last
                // search used.
                page = 1;
                searchResult();
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not reset here because it already points at the page after the last one
                // that returned items.
                searchResult();
            }
        });

        lvjuSearchResultEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN means a single Enter press, which sends a down and
                // an up event, runs one search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchDetailsActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // An empty box shows a toast and leaves stu, page and the current results
                    // untouched.
                    if (lvjuSearchResultEdit.getText().length() > 0 && !TextUtils.isEmpty(lvjuSearchResultEdit.getText())) {
                        stu = 1;
                        page = 1;
                        searchResult();
                    } else {
                        ToastUtils.showShort(mContext, "请输入关键字搜索!");
                    }
                }
                // Returning false lets the EditText still process the key itself.
                return false;
            }
        });

    }



    @OnClick({R.id.lvju_search_result_head_back, R.id.lvju_search_result_search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lvju_search_result_head_back:
                finish();
                break;
            case R.id.lvju_search_result_search_tv:
                stu = 1;
                // A non-empty box restarts from page 1 with the typed text; an empty one only
                // shows a toast.
                if (lvjuSearchResultEdit.getText().toString().equals("")) {
                    ToastUtils.showShort(mContext, "请输入关键字搜索!");
                } else {
                    page = 1;
                    searchResult();
                }
                break;
        }
    }


    private void searchResult() {
        // Dismissing first and then showing keeps this one dialog instance visible across
        // overlapping requests.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        if (stu == 1) {
            params.put("content", lvjuSearchResultEdit.getText().toString());
        } else {
            params.put("content", getIntent().getStringExtra("gname"));
        }
        // The stored user id defaults to 0 when none is saved and is sent as a string, for example
        // "0".
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        params.put("page", "" + page);
        HttpUtils.post(mContext, UrlConstant.MALL_SEARCH_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                // The refresh and load-more indicators are stopped before the body is examined, so
                // they end whatever the response contains.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();

                }
                LogUtil.i("商城首页搜索结果" + result);
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();

                MallSearchResultBean mallSearchResultBean = gson.fromJson(result, MallSearchResultBean.class);
                // When data is null, nothing changes beyond closing the dialog and the indicators.
                if (mallSearchResultBean.getData() != null) {
                    if (mallSearchResultBean.getMsgCode() == UrlConstant.SUCCESS) {
                        // When data parses as a List, which means a JSON array in the response,
                        // only an empty array is acted on, by showing the empty layout.
                        if (mallSearchResultBean.getData() instanceof List) {
                            List list = (List) mallSearchResultBean.getData();
                            if (list.size() == 0) {
                                searchNoListLine.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A first page replaces the list; a later page is added to it.
                            if (page == 1) {
                                shopList.clear();
                            }
                            // Serializing and parsing again turns the loosely typed data value
                            // into a DataBeanX so that its item list can be read.
                            MallSearchResultBean.DataBeanX searchDataBean = gson.fromJson(gson.toJson(mallSearchResultBean.getData()), MallSearchResultBean.DataBeanX.class);
                            if (searchDataBean.getData() != null) {
                                if (searchDataBean.getData().size() == 0) {
                                    // An empty first page means there are no results at all, so
                                    // the empty layout is shown; an empty later page only shows a
                                    // toast.
                                    if (page == 1) {
                                        searchNoListLine.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.GONE);
                                    } else {
                                        ToastUtils.showShort(mContext, "没有更多了");
                                    }
                                } else {
                                    searchNoListLine.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < searchDataBean.getData().size(); i++) {
                                        shopList.add(searchDataBean.getData().get(i));
                                    }
                                    // For example, if page 1 returns 10 items, page becomes 2 and
                                    // the next load-more requests page 2.
                                    page++;
                                    mallSearchResultAdapter.setData(shopList);
                                    mallSearchResultAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        // A non-success code shows the server's message text and leaves the list
                        // as it was.
                        ToastUtils.showShort(mContext, mallSearchResultBean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String msg) {
                //关闭加载框
                loadingDialog.dismiss();
                // On failure page and shopList are kept, so a later load-more asks for the same
                // page again.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();

                }
                //Toast
                ToastUtils.showShort(mContext, msg);
            }
        });

    }
}
