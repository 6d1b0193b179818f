/*
 * Runs the theme search screen: it loads the user's search history and the hot keywords in two
 * POST requests, shows them in two grids, and opens SojournBaseSearchResultActivity with the typed
 * keyword. The keyword comes either from the Enter key or from the search button, and both pass it
 * as "gname" together with "stu" = "theme". The delete icon calls delHistory, which on a "1000"
 * reply empties historyList, the same field searchHistory fills, and notifies searchAdapter. The
 * network callbacks use searchHotAdapter and searchAdapter, which initView creates, and delHistory
 * relies on loadingDialog, which initData creates.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.ThemeSearchAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.ThemeSearchHotAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.ThemeHotBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.ThemeSearchHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeSearchActivity extends BaseActivity {


    @BindView(R.id.search_edit)
    EditText et_search;

    @BindView(R.id.gridView_search)
    NoScrollGridView gridViewSearch;

    @BindView(R.id.gridView_hot_search)
    NoScrollGridView gridViewHotSearch;

    @BindView(R.id.layout_search)
    LinearLayout searchLine;

    @BindView(R.id.hot_search_line)
    LinearLayout hotSearchLine;

    /**
     * Adapter behind gridViewHotSearch; hotSearch's success callback replaces its data.
     */
    private ThemeSearchHotAdapter searchHotAdapter;
    private ThemeSearchAdapter searchAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Replaced as a whole by a successful hot-search reply.
     */
    List<ThemeHotBean.DataBean> hotList = new ArrayList<>();
    /**
     * Shared between searchHistory, which replaces it, and delHistory, which clears it in place.
     */
    private List<ThemeSearchHistoryBean.DataBean> historyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        et_search.setHint("请输入关键字");
        // Shows both sections and both grids whether or not data has arrived yet.
        hotSearchLine.setVisibility(View.VISIBLE);
        searchLine.setVisibility(View.VISIBLE);
        gridViewSearch.setVisibility(View.VISIBLE);
        gridViewHotSearch.setVisibility(View.VISIBLE);
        searchHotAdapter = new ThemeSearchHotAdapter(mContext);//热门搜索适配器
        gridViewHotSearch.setAdapter(searchHotAdapter);
        searchAdapter = new ThemeSearchAdapter(mContext);//历史搜索适配器
        gridViewSearch.setAdapter(searchAdapter);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        searchHistory();//搜索历史请求
        hotSearch();//热门搜索请求
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both ACTION_DOWN and ACTION_UP of one press, so only ACTION_DOWN
                // is acted on; otherwise a single Enter would start the result screen twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//判断是否是“回车键”
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ThemeSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Only non-empty text starts a search, so a single space (length 1) still
                    // passes; unlike the button, empty text here gives no toast.
                    if (et_search.getText().length() > 0 && !TextUtils.isEmpty(et_search.getText())) {
                        Intent intent = new Intent(mContext, SojournBaseSearchResultActivity.class);
                        intent.putExtra("gname", ThemeSearchActivity.this.et_search.getText().toString());
                        intent.putExtra("stu","theme");
                        startActivity(intent);
                    }
                }
                // Returning false leaves the key event to the EditText's own handling as well.
                return false;
            }
        });
    }

    @OnClick({R.id.goto_search_text, R.id.iv_search_del, R.id.search_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_search_text://点击进入搜索的结果页面
                // Same rule as the Enter key, but empty input shows a toast instead of doing
                // nothing.
                if (et_search.getText().length() > 0 && !TextUtils.isEmpty(et_search.getText())) {
                    Intent intent = new Intent(mContext, SojournBaseSearchResultActivity.class);
                    intent.putExtra("gname", et_search.getText().toString());
                    intent.putExtra("stu","theme");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, "搜索内容不能为空!");
                }
                break;
            case R.id.iv_search_del://清空搜索历史记录
                // "2" becomes the "type" value of the delete request.
                delHistory("2");
                break;
            case R.id.search_head_back:
                finish();
                break;
        }
    }

    /**
     * 热门搜索
     */
    private void hotSearch() {
        HttpUtils.post(mContext, UrlConstant.THEME_HOT_SEARCH_URL, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int statusCode) {
                LogUtil.d("主题游热门搜索" + data);
                ThemeHotBean jsonBean = GsonSingle.getGson().fromJson(data, ThemeHotBean.class);
                // A reply without data is dropped silently; with data, only msgCode "1000" is
                // treated as success and any other code shows the server's msgText.
                if (jsonBean.getData() != null) {
                    if (jsonBean.getMsgCode().equals("1000")) {
                        hotList = jsonBean.getData();
                        searchHotAdapter.setData(hotList);
                    } else {
                        ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String errMsg) {
                ToastUtils.showShort(mContext, errMsg);
            }
        });

    }

    /**
     * 搜索历史记录
     */
    private void searchHistory() {
        Map<String, String> map = new HashMap<>();
        // The stored user id becomes a string, for example 42 gives "42"; with no stored id the
        // default -1 is sent as "-1".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.post(mContext, UrlConstant.THEME_SEARCH_HISTORY_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int statusCode) {
                LogUtil.d("主题游搜索历史" + data);
                ThemeSearchHistoryBean jsonBean = GsonSingle.getGson().fromJson(data, ThemeSearchHistoryBean.class);
                // Same handling as hotSearch: a null data list changes nothing, and any code other
                // than "1000" only shows msgText.
                if (jsonBean.getData() != null) {
                    if (jsonBean.getMsgCode().equals("1000")) {
                        historyList = jsonBean.getData();
                        searchAdapter.setData(historyList);
                    } else {
                        ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String errMsg) {
                ToastUtils.showShort(mContext, errMsg);
            }
        });
    }

    /**
     * 删除历史搜索记录
     */
    private void delHistory(String string) {
        // If an earlier deletion left the dialog open, it is closed before being shown again for
        // this request.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // Here the fallback for a missing id is 0, sent as "0".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        map.put("type", string);
        HttpUtils.getP(mContext, UrlConstant.SEARCH_DEL_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String data, int statusCode) {
                LogUtil.i("主题游删除历史记录" + data);
                // Only status 200 is parsed; any other status just closes the dialog.
                if (statusCode == 200) {
                    JsonBean jsonBean = GsonSingle.getGson().fromJson(data, JsonBean.class);
                    // The dialog is closed before the null check, so a reply that parses to null
                    // still clears the spinner.
                    loadingDialog.dismiss();
                    if (jsonBean == null) return;
                    if (jsonBean.getMsgCode().equals("1000")) {
                        ToastUtils.showShort(mContext, jsonBean.getMsgText());
                        // Clears the history in place and then notifies the adapter, so the
                        // history grid is redrawn empty without a new request.
                        historyList.clear();
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    }
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailureListener(String errMsg) {
                // A failure is only logged and the dialog closed; unlike the other two requests,
                // no toast is shown.
                LogUtil.e(errMsg);
                loadingDialog.dismiss();
            }
        });
    }
}
