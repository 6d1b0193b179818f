/*
 * Shows a dance search screen with two grids, one for hot searches and one for this user's search
 * history, both filled by searchHistory from a server reply. A typed query goes to
 * DanceSearchResultActivity either from the Enter key or from the goto_search_text button, each
 * passing the text as the danceName extra with stu set to dance. The delete button runs
 * delHistory, which asks the server to drop the history under a loading dialog and empties the
 * history list on success. Both requests send the user id read from shared preferences.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.DanceSearchAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.adapter.DanceSearchHotAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean.SearchDanceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :舞蹈->搜索页面
 */
public class SearchDanceActivity extends BaseActivity {

    @BindView(R.id.gridView_search)
    NoScrollGridView gridViewSearch;
    @BindView(R.id.hot_search_line)
    LinearLayout hotSearchLine;
    @BindView(R.id.layout_search)
    LinearLayout  searchLine;
    @BindView(R.id.gridView_hot_search)
    NoScrollGridView gridViewHotSearch;
    @BindView(R.id.search_edit)
    EditText et_search;//搜索框
    /**
     * Replaced by the server's hot list on each successful load; it starts empty so the adapter
     * has nothing to show before the first reply.
     */
    List<SearchDanceBean.DanceHotBean> hotList = new ArrayList<>();
    private DanceSearchAdapter          searchAdapter;
    private DanceSearchHotAdapter       searchHotAdapter;
    /**
     * Holds the list last passed to searchAdapter.setData; delHistory clears this same list object
     * after a successful delete.
     */
    private List<SearchDanceBean.DanceHistoryBean> historyList = new ArrayList<>();
    /**
     * Created in initData, so delHistory depends on initData having run before the delete button
     * is used.
     */
    private LoadingDialog                           loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dance_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires the three click ids to onViewClicked; those
        // fields are null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        et_search.setHint("老师/舞种/课程名称的搜索结果");
        hotSearchLine.setVisibility(View.VISIBLE);
        searchLine.setVisibility(View.VISIBLE);
        gridViewSearch.setVisibility(View.VISIBLE);
        gridViewHotSearch.setVisibility(View.VISIBLE);
        // Each grid gets a fresh adapter that starts empty and is filled only when searchHistory
        // gets a successful reply.
        searchHotAdapter = new DanceSearchHotAdapter(mContext);
        gridViewHotSearch.setAdapter(searchHotAdapter);
        searchAdapter = new DanceSearchAdapter(mContext);
        gridViewSearch.setAdapter(searchAdapter);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // onResume also calls searchHistory, so the grids are reloaded from the server whenever
        // the screen comes back to the front.
        searchHistory();
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on the down event of Enter means one key press starts one search,
                // not one for down and another for up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchDanceActivity
                            .this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty text does nothing on this path, whereas the button path shows a toast.
                    if (et_search.getText().length()>0 && !TextUtils.isEmpty(et_search.getText())) {
                        //跳转到搜索结果列表
                        Intent intent = new Intent(mContext, DanceSearchResultActivity.class);
                        intent.putExtra("danceName", et_search.getText().toString());
                        intent.putExtra("stu", "dance");
                        startActivity(intent);
                        // The box is cleared after launching, so returning from the result screen
                        // shows an empty field; the button path leaves the text in place.
                        et_search.setText("");
                        searchHotAdapter.notifyDataSetChanged();
                        searchAdapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // own handling of the key.
                return false;
            }
        });
    }

    @OnClick({R.id.search_head_back, R.id.iv_search_del, R.id.goto_search_text})
    public void onViewClicked(View view) {
        // All three bound click ids arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.search_head_back://返回
                finish();
                break;
            case R.id.iv_search_del://删除搜索记录
                delHistory();
                break;
            case R.id.goto_search_text://跳转到搜索列表
                // Same emptiness check and same extras as the Enter path, so both routes open the
                // result screen the same way.
                if (et_search.getText().length() >0  && !TextUtils.isEmpty(et_search.getText())) {
                    //跳转到搜索结果列表
                    Intent intent = new Intent(mContext, DanceSearchResultActivity.class);
                    intent.putExtra("danceName", et_search.getText().toString());
                    intent.putExtra("stu", "dance");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, "搜索内容不能为空!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 搜索记录
     */
    private void searchHistory() {
        Map<String, String> map = new HashMap<>();
        // The id is read with a default of -1, so with no stored id the request sends the string
        // "-1"; a stored id of 57 is sent as "57".
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        HttpUtils.getP(mContext, UrlConstant.GET_DANCE_SEARCH_LOAD, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.d("搜索历史" + result);
                SearchDanceBean bean = GsonSingle.getGson().fromJson(result, SearchDanceBean.class);
                // A reply with no data is dropped silently; a reply with data updates the grids
                // only when msgCode is "1000", and any other code shows the server's msgText.
                if (bean.getData() != null) {
                    if (bean.getMsgCode().equals("1000")) {
                        // Each successful load replaces both lists with the server's lists, so
                        // entries from an earlier load do not linger.
                        hotList = bean.getData().getHot();
                        searchHotAdapter.setData(hotList);
                        searchHotAdapter.notifyDataSetChanged();
                        historyList = bean.getData().getLog();
                        searchAdapter.setData(historyList);
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(mContext, bean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * 删除搜索记录
     */
    private void delHistory() {
        // A dialog still showing from an earlier tap is dismissed and shown again, so one dialog
        // covers the newest request.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        map.put("type", "4");
        HttpUtils.getP(mContext, UrlConstant.SEARCH_DEL_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.i("删除教学视频历史记录" + result);
                // A status other than 200 closes the dialog and returns with no toast, leaving
                // both grids as they were.
                if (code != 200) {
                    loadingDialog.dismiss();
                    return;
                }
                JsonBean jsonBean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                loadingDialog.dismiss();
                // The dialog is already closed before this check, so a null parse result exits
                // without leaving it on screen.
                if (jsonBean == null)
                    return;
                if (jsonBean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, "删除成功");
                    // Clears the list last handed to searchAdapter and notifies it, instead of
                    // reloading from the server; the hot list is left as it is.
                    historyList.clear();
                    searchAdapter.notifyDataSetChanged();
                } else {
                    // Any msgCode other than "1000" is reported as there being no history to
                    // delete.
                    ToastUtils.showShort(mContext, "已无搜索记录");
                }
            }

            @Override
            public void onFailureListener(String result) {
                LogUtil.e(result);
                // The dialog is also closed on a network failure so it does not stay on screen.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        searchHistory();
    }
}
