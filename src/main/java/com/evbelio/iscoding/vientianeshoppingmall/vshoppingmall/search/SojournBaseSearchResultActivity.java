/*
 * Shows paged search results for either base or theme searches, chosen by the "stu" intent extra,
 * in a grid inside a pull-to-refresh layout. initData fires the first request and wires up
 * refresh, load-more and the Enter key, while the back and search buttons arrive through
 * onViewClicked. Each path calls searchResult or searchThemeResult. These send the user id, the
 * query text and the shared page counter, then append the parsed items to baseList and hand that
 * list to the adapter. The stu field decides whether the query comes from the edit box or the
 * "gname" extra. When page one has no items, the empty-result layout replaces the list.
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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.SojournBaseSearchAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.SojournBaseSearchBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SojournBaseSearchResultActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife when bind runs in onCreate, and they hold null until
     * then.
     */
    @BindView(R.id.lvju_search_result_edit)
    EditText lvjuSearchResultEdit;
    @BindView(R.id.lvju_search_result_gridView)
    NoScrollGridView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_base_no_list_line)
    com.zhy.autolayout.AutoLinearLayout searchNoListLine;

    /**
     * Holds the "gname" extra read in initView, but the requests read that extra again instead of
     * this field.
     */
    private String searchText;
    private SojournBaseSearchAdapter sojournBaseSearchAdapter;

    /**
     * Created in initData, and both search methods show and dismiss it, so neither may run before
     * initData.
     */
    private LoadingDialog loadingDialog;

    /**
     * Stays at this value until initData sets it to 1 before the first request; refresh and the
     * search button reset it to 1 and each successful batch raises it by one.
     */
    protected int page = Integer.MAX_VALUE;
    /**
     * Collects items across pages. It is cleared for page one and handed whole to the adapter
     * after each batch.
     */
    List<SojournBaseSearchBean.DataBeanX.DataBean> baseList = new ArrayList<>();
    /**
     * Stays 0 until the user submits from the search button or the Enter key. From then on, both
     * requests take the query from the edit box instead of the "gname" extra, and nothing here
     * sets it back to 0.
     */
    private int stu = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lvju_home_search_result;
    }

    @Override
    protected void initView() {
        super.initView();

        // The second argument is true only when the "stu" extra equals "theme".
        sojournBaseSearchAdapter = new SojournBaseSearchAdapter(mContext, "theme".equals(getIntent().getStringExtra("stu")));
        gridView.setAdapter(sojournBaseSearchAdapter);


        searchText = getIntent().getStringExtra("gname");

        // Prefills the box with the launch query, which is the same text the first request sends
        // while stu is 0.
        lvjuSearchResultEdit.setText(searchText);


    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);

        page = 1;
        // A "stu" of "base" runs searchResult and "theme" runs searchThemeResult. Any other value
        // starts no request.
        if (getIntent().getStringExtra("stu").equals("base")) {
            searchResult();
        } else if (getIntent().getStringExtra("stu").equals("theme")) {

            searchThemeResult();
        }
        // Pull-to-refresh restarts at page 1, so the success handler clears baseList before adding
        // the new items.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (getIntent().getStringExtra("stu").equals("base")) {
                    searchResult();
                } else if (getIntent().getStringExtra("stu").equals("theme")) {

                    searchThemeResult();
                }
            }
        });
        // Load-more leaves page as it is, because page already holds the next page number. For
        // example, after page 1 succeeds, page is 2 and that value is sent.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (getIntent().getStringExtra("stu").equals("base")) {
                    searchResult();
                } else if (getIntent().getStringExtra("stu").equals("theme")) {

                    searchThemeResult();
                }
            }
        });

        // The Enter key searches as the search button does, by the "stu" extra.
        lvjuSearchResultEdit.setOnKeyListener(new View.OnKeyListener() {//输入完后按键盘上的回车键进行搜索
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter acts, so one press triggers one search rather
                // than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The focused view's window token is used to hide the keyboard, and this
                    // happens before the text is checked.
                    imm.hideSoftInputFromWindow(SojournBaseSearchResultActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);//隐藏输入法
                    if (lvjuSearchResultEdit.getText().length() > 0 && !TextUtils.isEmpty(lvjuSearchResultEdit.getText())) {

                        stu = 1;
                        page = 1;
                        if (getIntent().getStringExtra("stu").equals("base")) {
                            searchResult();
                        } else if (getIntent().getStringExtra("stu").equals("theme")) {
                            searchThemeResult();
                        }

                    } else {
                        ToastUtils.showShort(mContext, "请输入关键字搜索!");
                    }
                    // Returning false in both branches leaves the key event unconsumed, so the
                    // EditText still handles it.
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the two clickable views through
        // the matching binding class.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both views. Back closes the screen, and search resets stu and page, then
     * reruns the search for the current mode.
     */
    @OnClick({R.id.lvju_search_result_head_back, R.id.lvju_search_result_search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lvju_search_result_head_back:
                finish();
                break;
            case R.id.lvju_search_result_search_tv:
                stu = 1;
                page = 1;
                // Only the exact empty string is rejected, so whitespace-only text is sent as the
                // query.
                if (lvjuSearchResultEdit.getText().toString().equals("")) {
                    ToastUtils.showShort(mContext, "请输入关键字搜索!");
                } else {
                    if (getIntent().getStringExtra("stu").equals("base")) {
                        searchResult();
                    } else if (getIntent().getStringExtra("stu").equals("theme")) {
                        searchThemeResult();
                    }
                }
                break;
        }
    }

    /**
     * 首页基地搜索结果
     */
    private void searchResult() {
        // Dismissing a dialog that is already showing before show() lets a new search start while
        // an earlier one is still pending.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map map = new HashMap<>();
        // The stored user id defaults to 0, so without a saved id the server receives "0".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        // stu of 1 means the user has submitted from this screen, so the edit box text replaces
        // the launch extra.
        if (stu == 1) {
            map.put("content", lvjuSearchResultEdit.getText().toString());
        } else {
            map.put("content", getIntent().getStringExtra("gname"));
        }
        // This request sends the current page, so load-more fetches the next page.
        map.put("page", page + "");
        // Both callbacks stop the refresh and load-more animations and dismiss the dialog,
        // whatever the reply.
        HttpUtils.getP(mContext, UrlConstant.LVJU_SEARCH_BASE_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String string, int code) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                LogUtil.i("首页基地搜索结果" + string);
                loadingDialog.dismiss();
                // A non-200 code ends here with no message. Only msgCode "1000" goes on to the
                // results, and any other msgCode shows the server's msgText.
                if (code == 200) {
                    Gson mGson = GsonSingle.getGson();
                    final SojournBaseSearchBean bean = mGson.fromJson(string, SojournBaseSearchBean.class);
                    if (bean.getData() != null) {
                        if (bean.getMsgCode().equals("1000")) {
                            // If data arrives as a List, it is only checked for emptiness.
                            // Otherwise it is written back to JSON with Gson and parsed as
                            // DataBeanX.
                            if (bean.getData() instanceof List) {
                                if (((List) bean.getData()).size() == 0) {//搜不到结果
                                    searchNoListLine.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // Cleared only for the first page, so later pages append to the
                                // results already loaded.
                                if (page == 1) {
                                    baseList.clear();
                                }
                                SojournBaseSearchBean.DataBeanX bean1 = mGson.fromJson(mGson.toJson(bean.getData()), SojournBaseSearchBean.DataBeanX.class);
                                if (bean1.getData() != null) {
                                    // Visibility changes only on page 1. For example, page 1 with
                                    // 0 items shows the no-result layout, while an empty page 3
                                    // leaves the list on screen.
                                    if (page == 1) {
                                        if (bean1.getData().size() == 0) {
                                            searchNoListLine.setVisibility(View.VISIBLE);
                                            refreshLayout.setVisibility(View.GONE);
                                        } else {
                                            searchNoListLine.setVisibility(View.GONE);
                                            refreshLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    for (int i = 0; i < bean1.getData().size(); i++) {
                                        baseList.add(bean1.getData().get(i));
                                    }
                                    // Raised after each parsed batch, even an empty one. For
                                    // example, page 1 with 10 items leaves page at 2 for the next
                                    // load-more.
                                    page++;

                                    sojournBaseSearchAdapter.setData(baseList);
                                    sojournBaseSearchAdapter.notifyDataSetChanged();
                                }


                            }
                        } else {
                            ToastUtils.showShort(mContext, bean.getMsgText());
                        }
                    }

                }
            }

            @Override
            public void onFailureListener(String message) {
                // A failure leaves page and baseList untouched, so the next load-more asks for the
                // same page again.
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                ToastUtils.showShort(mContext, message);
            }
        });

    }


    /**
     * 主题游搜索结果
     */
    private void searchThemeResult() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        // The query is built exactly as in searchResult: stored user id, edit box or extra text by
        // stu, and the current page.
        Map map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");

        if (stu == 1) {
            map.put("content", lvjuSearchResultEdit.getText().toString());
        } else {
            map.put("content", getIntent().getStringExtra("gname"));
        }
        // Like the base search, this request sends the current page, so load-more fetches the
        // next page.
        map.put("page", page + "");
        // Sent through HttpUtils.post to the theme URL, unlike the base search's getP call, and
        // the reply code is not checked.
        HttpUtils.post(mContext, UrlConstant.THEME_SEARCH_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String string, int code) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                LogUtil.d("主题游搜索结果" + string);
                loadingDialog.dismiss();
                Gson mGson = GsonSingle.getGson();
                final SojournBaseSearchBean bean = mGson.fromJson(string, SojournBaseSearchBean.class);
                // Unlike the base search, baseList is cleared on page 1 whenever data is non-null,
                // before msgCode is checked.
                if (bean.getData() != null) {
                    if (page == 1) {
                        LogUtil.e("===========加载第一页数据=======");
                        baseList.clear();
                        page = 1;
                    }
                    if (bean.getMsgCode().equals("1000")) {
                        if (bean.getData() instanceof List) {
                            if (((List) bean.getData()).size() == 0) {//搜不到结果
                                searchNoListLine.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            SojournBaseSearchBean.DataBeanX bean1 = mGson.fromJson(mGson.toJson(bean.getData()), SojournBaseSearchBean.DataBeanX.class);
                            if (bean1 != null) {
                                // Uses the same page-1 visibility rule as the base search, so only
                                // the first page can switch to the no-result layout.
                                if (page == 1) {
                                    if (bean1.getData().size() == 0) {
                                        searchNoListLine.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.GONE);
                                    } else {
                                        searchNoListLine.setVisibility(View.GONE);
                                        refreshLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                for (int i = 0; i < bean1.getData().size(); i++) {
                                    baseList.add(bean1.getData().get(i));
                                }
                                // Advances the page after each parsed batch, as in the base
                                // search.
                                page++;

                                sojournBaseSearchAdapter.setData(baseList);
                                sojournBaseSearchAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ToastUtils.showShort(mContext, bean.getMsgText());
                    }
                }

            }

            @Override
            public void onFailureListener(String message) {
                // On failure the page counter stays the same, so a retry requests the same page.
                loadingDialog.dismiss();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }

                ToastUtils.showShort(mContext, message);
            }
        });

    }

}
