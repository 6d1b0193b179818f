/*
 * Shows the results of a teaching-video search in a pull-to-refresh list and fills it one server
 * page at a time. initData makes the first request with the keyword from the "danceName" extra.
 * The Enter key and the search button switch to the keyword typed in the edit box and restart at
 * page 1. Every request goes through searchDanceResult, which reads the shared page and stu
 * fields. Its callback either replaces or extends baseList, which the adapter shows. The page
 * counter moves forward only after a page arrives, so pull-up loading continues from the last page
 * received.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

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
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.DanceSearchResultAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.DanceSearchResultBean;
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

public class DanceSearchResultActivity extends BaseActivity {
    @BindView(R.id.lvju_search_result_edit)
    EditText searchResultEdit;
    @BindView(R.id.lvju_search_result_gridView)
    ListViewForScrollView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_base_no_list_line)
    AutoLinearLayout searchNoListLine;
    private LoadingDialog loadingDialog;
    /**
     * Starts at Integer.MAX_VALUE, but initData sets it to 1 before the first request. After that
     * it holds the next page to ask for, e.g. 3 once pages 1 and 2 have been added.
     */
    protected int page = Integer.MAX_VALUE;
    /**
     * Backing list handed to the adapter. It is cleared for page 1 and appended to for later
     * pages, so it holds every result loaded since the last page-1 response.
     */
    List<DanceSearchResultBean.DataBeanX.DataBean> baseList = new ArrayList<>();
    private DanceSearchResultAdapter danceSearchAdapter;
    /**
     * Keyword source: 0 uses the "danceName" extra and 1 uses the edit box. Nothing sets it back
     * to 0, so after the first typed search every refresh and load-more reuses the edit box text.
     */
    private int stu = 0;

    @Override
    protected void initView() {
        super.initView();
        searchResultEdit.setHint("请输入关键字搜索教学视频");
        // The adapter gets the same list object that searchDanceResult fills.
        danceSearchAdapter = new DanceSearchResultAdapter(mContext, baseList);
        gridView.setAdapter(danceSearchAdapter);

    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // A fresh screen starts at the first page with stu still 0, so this request searches for
        // the "danceName" extra.
        page = 1;
        searchDanceResult();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down drops the loaded pages by asking for page 1 again, and keeps the
                // current keyword source.
                page = 1;
                searchDanceResult();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Leaves page as the last successful callback advanced it, so this fetches the
                // next page.
                searchDanceResult();
            }
        });
        searchResultEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts once per Enter press, on key down; the matching key up is ignored.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService
                            (Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before searching so the list is visible.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (searchResultEdit.getText().length() > 0 && !TextUtils.isEmpty(searchResultEdit.getText())) {
                        // Only a non-empty box switches the keyword source; an empty one just
                        // shows a prompt and changes nothing.
                        stu = 1;
                        page = 1;
                        searchDanceResult();
                    } else {
                        ToastUtils.showShort(mContext, "请输入关键字搜索!");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_home_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.lvju_search_result_head_back, R.id.lvju_search_result_search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lvju_search_result_head_back:
                finish();
                break;
            case R.id.lvju_search_result_search_tv:
                // Set before the empty check, so a tap with an empty box still makes later
                // refreshes and load-mores read the edit box.
                stu = 1;
                if (searchResultEdit.getText().toString().equals("")) {
                    ToastUtils.showShort(mContext, "请输入关键字搜索!");
                } else {
                    // The search runs only when the "stu" extra equals "dance".
                    if (getIntent().getStringExtra("stu").equals("dance")) {
                        page = 1;
                        searchDanceResult();
                    }

                }

                break;
        }
    }

    //教学视频搜索
    private void searchDanceResult() {
        // Dismissing first keeps a single dialog on screen when a request starts while another is
        // still running.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // Sends the stored user id, or "-1" when none is stored.
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        if (stu == 1) {
            map.put("keyword", searchResultEdit.getText().toString());

        } else {
            map.put("keyword", getIntent().getStringExtra("danceName"));
        }
        // A new search or a refresh sends 1; load-more sends the page after the last one shown.
        map.put("page", "" + page);
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_SEARCH, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                // Page 1 replaces the list contents; a later page is appended to them.
                if (page == 1) {
                    baseList.clear();
                    danceSearchAdapter.notifyDataSetChanged();
                }
                // Both spinners are stopped whatever the response holds, so the layout can take
                // the next pull.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                LogUtil.d("搜索结果" + result);

                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                DanceSearchResultBean baseSearchResultBean = gson.fromJson(result, DanceSearchResultBean.class);
                // A response without data ends here, with no message and the list left as it is.
                if (baseSearchResultBean.getData() != null) {
                    if (baseSearchResultBean.getMsgCode() == UrlConstant.SUCCESS) {
                        if (baseSearchResultBean.getData() instanceof List) {
                            // When data came back as a list, only an empty first page is handled:
                            // the empty notice replaces the list, and page does not advance.
                            if (page == 1 && ((List) baseSearchResultBean.getData()).size() == 0) {
                                searchNoListLine.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // Otherwise the data is turned back into JSON and read again as
                            // DataBeanX to reach the paged list.
                            DanceSearchResultBean.DataBeanX course = gson
                                    .fromJson(gson.toJson(baseSearchResultBean.getData())
                                            , DanceSearchResultBean.DataBeanX.class);
                            if (course != null) {
                                if (page == 1) {
                                    // On page 1 the empty notice and the list swap visibility, so
                                    // a later non-empty search brings the list back.
                                    if (course.getData().size() == 0) {
                                        searchNoListLine.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.GONE);
                                    } else {
                                        searchNoListLine.setVisibility(View.GONE);
                                        refreshLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                for (int i = 0; i < course.getData().size(); i++) {
                                    baseList.add(course.getData().get(i));
                                }
                                // Advanced only here, after a page was read. For example, page 1
                                // with results leaves page at 2 for the next load-more, and an
                                // empty later page still moves it on.
                                page++;
                                danceSearchAdapter.setData(baseList);
                                danceSearchAdapter.notifyDataSetChanged();
                            }

                        }


                    } else {
                        // A non-success code shows the server's message text and leaves the list
                        // and page as they were.
                        ToastUtils.showShort(mContext, baseSearchResultBean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String error) {
                // A failed request leaves page unchanged, so the next load-more retries the same
                // page.
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                ToastUtils.showShort(mContext, error);
            }
        });
    }

}
