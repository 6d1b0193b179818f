/*
 * Runs a search screen that shows the user's search history and hot search terms from the server,
 * and opens SearchDetailsActivity with the typed text in the "gname" extra. A search starts from
 * the Enter key or the search button. loadingDialog and the history adapter are created only in
 * initData, so shopSearchShow and delHistory need initData to have run first. onResume reloads
 * both lists each time the screen shows. Both requests send the user id stored under "id" in
 * shared preferences and close the shared loading dialog when they succeed or fail.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.content.Intent;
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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.ShopLogSearchAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter.ShopSearchHotAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean.ShopSearchShowBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.SearchDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHomeSearchActivity extends BaseActivity {


    @BindView(R.id.search_edit)
    EditText et_search;
    @BindView(R.id.gridView_search)
    NoScrollGridView gridViewSearch;
    @BindView(R.id.gridView_hot_search)
    NoScrollGridView gridViewHotSearch;

    /**
     * Created in initView and attached to the hot-term grid before any data arrives;
     * shopSearchShow fills it later through setData.
     */
    private ShopSearchHotAdapter searchHotAdapter;
    private List<ShopSearchShowBean.DataBean.HotBean> hotList = new ArrayList<>();
    /**
     * History entries from the last successful load; delHistory empties this object in place
     * before asking the history grid to redraw.
     */
    private List<ShopSearchShowBean.DataBean.LogBean> logList = new ArrayList<>();
    private ShopLogSearchAdapter searchAdapter;
    /**
     * One dialog serves both requests, so each request first closes any dialog already showing and
     * then opens it again.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        searchHotAdapter = new ShopSearchHotAdapter(mContext);
        gridViewHotSearch.setAdapter(searchHotAdapter);

    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);

        searchAdapter = new ShopLogSearchAdapter(mContext);
        gridViewSearch.setAdapter(searchAdapter);


        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends both a down and an up event, so acting only on ACTION_DOWN runs one
                // search per key press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //关闭软件盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of whichever view currently has
                    // focus.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Empty text only closes the keyboard; it starts no search and shows no
                    // message, unlike the search button.
                    if (et_search.getText().length() > 0 && !TextUtils.isEmpty(et_search.getText())) {
                        //搜索功能
                        Intent intent = new Intent(mContext, SearchDetailsActivity.class);
                        intent.putExtra("gname", et_search.getText().toString());
                        startActivity(intent);
                        // Clears the box after the results screen is launched, so the field is
                        // empty when the user comes back.
                        et_search.setText("");
                        searchAdapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText's own key
                // handling still runs.
                return false;
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the results screen, so history and hot
        // terms are fetched again each time the screen becomes visible.
        shopSearchShow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds et_search and the two grids and wires onViewClicked to the three clickable views;
        // the layout must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.goto_search_text, R.id.iv_search_del, R.id.search_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_search_text:
                if (et_search.getText().length() > 0 && !TextUtils.isEmpty(et_search.getText())) {
                    //搜索功能
                    Intent intent = new Intent(mContext, SearchDetailsActivity.class);
                    intent.putExtra("gname", et_search.getText().toString());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, "搜索内容不能为空!");
                }
                break;
            case R.id.iv_search_del:
                delHistory("3");
                break;
            case R.id.search_head_back:
                finish();
                break;
        }
    }

    private void shopSearchShow() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns the stored int into a string; if no id is stored, "0" is
        // sent.
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        HttpUtils.post(mContext, UrlConstant.SHOP_SEARCH_SHOW_URL, params,
                new OnNetResultListener() {
                    @Override
                    public void onSuccessListener(String result, int code) {
                        LogUtil.i("商城搜索显示" + result);
                        ShopSearchShowBean searchHotBean = GsonSingle.getGson().fromJson(result, ShopSearchShowBean.class);
                        // Closing the dialog before the null check means it closes even when the
                        // reply parses to nothing.
                        loadingDialog.dismiss();
                        if (searchHotBean == null) {
                            return;
                        }
                        // Only msgCode "1000" counts as success; any other code shows the server's
                        // msgText and leaves both grids unchanged.
                        if (searchHotBean.getMsgCode().equals("1000")) {
                            // Both old list objects are emptied before the fields are pointed at
                            // the new lists from the reply and handed to the adapters.
                            logList.clear();
                            hotList.clear();
                            logList = searchHotBean.getData().getLog();
                            searchAdapter.setData(logList);
                            hotList = searchHotBean.getData().getHot();
                            searchHotAdapter.setData(hotList);
                        } else {
                            ToastUtils.showShort(mContext, searchHotBean.getMsgText());
                        }

                    }

                    @Override
                    public void onFailureListener(String error) {
                        LogUtil.e(error);
                        loadingDialog.dismiss();
                    }
                });
    }

    private void delHistory(String type) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", 0));
        params.put("type", type);
        HttpUtils.getP(mContext, UrlConstant.SEARCH_DEL_URL, params,
                new OnNetResultListener() {
                    @Override
                    public void onSuccessListener(String result, int code) {
                        LogUtil.i("删除历史记录" + result);
                        // Any HTTP code other than 200 only closes the dialog, and the local
                        // history stays unchanged.
                        if (code == 200) {
                            JsonBean jsonBean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                            loadingDialog.dismiss();
                            if (jsonBean == null) {
                                return;
                            }
                            if (jsonBean.getMsgCode().equals("1000")) {
                                ToastUtils.showShort(mContext, jsonBean.getMsgText());
                                // On success the local history is emptied without a reload, and
                                // the grid is told to redraw.
                                logList.clear();
                                searchAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort(mContext, jsonBean.getMsgText());
                            }
                        } else {
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailureListener(String error) {
                        LogUtil.e(error);
                        loadingDialog.dismiss();
                    }
                });
    }


}
