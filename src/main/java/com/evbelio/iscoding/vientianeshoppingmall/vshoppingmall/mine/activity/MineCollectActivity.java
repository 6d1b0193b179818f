/*
 * Shows the user's saved items in a paged RecyclerView split into four tabs, each of which sends
 * its own type number to the collect-list endpoint, and lets the user multi-select rows and remove
 * them. Tab clicks, pull-to-refresh and initData all reset the page counters and call getData.
 * Load-more calls getData with the counter already advanced to the next page. Each successful
 * reply fills the shared list that the adapter renders. That same list drives edit mode, the
 * per-row checks, select-all and the delete button, which posts the checked ids and then triggers
 * a refresh.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.MineCollectAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MineCollectBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.common.bean.ErrorBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean.ShoppingDelBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * @Title:我的页面二级菜单收藏
 */
public class MineCollectActivity extends BaseActivity {

    /**
     * Made visible only when a reply for page 1 leaves the list empty; later pages never touch it.
     */
    @BindView(R.id.layout_no_data)
    protected View layout_no_data;
    @BindView(R.id.base_no_list_icon)
    protected ImageView noDataIcon;
    @BindView(R.id.txt_no_data)
    protected TextView noDataTv;
    @BindView(R.id.layout_collect_goods)
    RelativeLayout layout_collect_goods;
    @BindView(R.id.tv_collect_goods)
    TextView tvCollectGoods;
    @BindView(R.id.tv_collect_goods_line)
    View tvCollectGoodsLine;
    @BindView(R.id.layout_collect_lvju)
    RelativeLayout layout_collect_lvju;
    @BindView(R.id.tv_collect_lvju)
    TextView tvCollectLvju;
    @BindView(R.id.tv_collect_lvju_line)
    View tvCollectLvjuLine;
    @BindView(R.id.layout_collect_base)
    RelativeLayout layout_collect_base;
    @BindView(R.id.tv_collect_base)
    TextView tvCollectBase;
    @BindView(R.id.tv_collect_base_line)
    View tvCollectBaseLine;
    @BindView(R.id.layout_collect_travel)
    RelativeLayout layout_collect_travel;
    @BindView(R.id.tv_collect_travel)
    TextView tvCollectTravel;
    @BindView(R.id.tv_collect_travel_line)
    View tvCollectTravelLine;
    @BindView(R.id.order_home_indicators)
    LinearLayout orderHomeIndicators;
    /**
     * Kept in step with the rows: it turns on when every row is checked, and it is cleared on a
     * reset, on a tab switch and whenever a page arrives with new rows.
     */
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.foot_all_del_btn)
    Button footAllDelBtn;

    @BindView(R.id.recylayout_collect)
    RecyclerView recylayout_collect;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.layout_delete)
    LinearLayout layout_delete;

    /**
     * Gets the whole list through setBeanList after every change, and reports per-row checkbox
     * changes back through its CheckChoBox callback.
     */
    MineCollectAdapter adapter;

    /**
     * Shared by the fetch and the delete requests; each request dismisses any showing instance
     * before it calls show.
     */
    private LoadingDialog loadingDialog;

    /**
     * requestPage is the value getData sends and the one the stale-reply check compares. Both
     * counters reset to 1 together and step up together after a successful reply, e.g. 1 becomes 2
     * after the first page, so the next load-more asks for page 2.
     */
    protected int page = 1;
    protected int requestPage = page;
    /**
     * Sent as the type parameter to both the list and the cancel endpoints. Its starting value 3
     * matches the goods tab; the lvju, base and travel tabs set 2, 1 and 4.
     */
    int type = 3;


    /**
     * Collects rows across pages and is cleared only when a page-1 reply arrives, so the old rows
     * stay until the new first page lands. Each row carries a VB flag that follows edit mode and a
     * check flag that follows the selection.
     */
    List<MineCollectBean.DataBeanX.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {

        return R.layout.activity_collect_mine;
    }

    /**
     * Sets up the empty-state view, the edit toggle on the inherited saveTv, the select-all box,
     * the adapter, the refresh callbacks and the delete button. The adapter is created after the
     * click listeners are set, but those listeners only use it when they are clicked.
     */
    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.mine_collect);
        loadingDialog = new LoadingDialog(this);
        noDataIcon.setImageResource(R.mipmap.btn_kong_nor);
        noDataTv.setText("您还没有任何收藏哦");
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("编辑");
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's label holds the mode: 编辑 means not editing and 完成 means editing.
                // Switching flips every row's VB flag and shows or hides the delete bar. Leaving
                // edit mode does not clear the row checks.
                if (saveTv.getText().toString().equals("编辑")) {
                    saveTv.setText("完成");
                    layout_delete.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setVB(true);
                    }

                    adapter.setBeanList(list);

                } else if (saveTv.getText().toString().equals("完成")) {
                    saveTv.setText("编辑");
                    layout_delete.setVisibility(View.GONE);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setVB(false);
                    }
                    adapter.setBeanList(list);
                }
            }
        });
        // Copies the box's new checked state onto every row. With an empty list no row changes,
        // but the box keeps its checked state.
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCheckBox.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(true);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                }
                adapter.setBeanList(list);
            }
        });
        recylayout_collect.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineCollectAdapter(mContext);
        recylayout_collect.setAdapter(adapter);


        // Leaves edit mode and clears select-all before reloading. Because the label is 编辑 again,
        // rows in the new first page arrive with VB set to false.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                allCheckBox.setChecked(false);
                saveTv.setText("编辑");
                layout_delete.setVisibility(View.GONE);
                requestPage = 1;
                page = 1;
                getData();
            }
        });
        // Sends the current requestPage, which the last successful reply already advanced. After a
        // failure the counter is unchanged, so the same page is asked for again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData();
            }
        });

        // Stores the row's new flag, then sets select-all to the AND of all rows. For example,
        // with three rows where rows 0 and 2 are checked, checking row 1 turns the box on;
        // unchecking any row turns it off.
        adapter.setCheckChoBox(new MineCollectAdapter.CheckChoBox() {
            @Override
            public void CheckBox(int position, boolean flag) {
                list.get(position).setCheck(flag);
                boolean ch = true;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isCheck()) {
                        ch = false;
                    }
                }
                if (ch == true) {
                    allCheckBox.setChecked(true);
                } else {
                    allCheckBox.setChecked(false);
                }
                adapter.setBeanList(list);
            }
        });

        // Joins the ids of the checked rows, each followed by a comma: ids 12 and 15 checked give
        // "12,15,". With nothing checked, the empty string is still sent.
        footAllDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ids = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        ids += list.get(i).getId() + ",";
                    }

                }
                deleteCollectCard(ids);

            }
        });


    }

    /**
     * First load: page 1 of the current type, which is 3 unless a tab click has changed it.
     */
    @Override
    public void initData() {
        requestPage = 1;
        page = 1;
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the tab click handler through the generated
        // MineCollectActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Each case leaves edit mode, clears select-all, highlights its own label and underline, sets
     * type, resets paging and fetches again. The four cases differ only in the type value and in
     * which tab is highlighted.
     */
    @OnClick({R.id.layout_collect_goods, R.id.layout_collect_lvju, R.id.layout_collect_base
            , R.id.layout_collect_travel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_collect_goods:


                allCheckBox.setChecked(false);
                saveTv.setText("编辑");
                layout_delete.setVisibility(View.GONE);
                type = 3;
                tvCollectGoods.setTextColor(getResources().getColor(R.color.collect_blue));
                tvCollectBase.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectLvju.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectTravel.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectGoodsLine.setVisibility(View.VISIBLE);
                tvCollectBaseLine.setVisibility(View.GONE);
                tvCollectLvjuLine.setVisibility(View.GONE);
                tvCollectTravelLine.setVisibility(View.GONE);
                requestPage = 1;
                page = 1;
                getData();
                break;
            case R.id.layout_collect_lvju:

                allCheckBox.setChecked(false);
                saveTv.setText("编辑");
                layout_delete.setVisibility(View.GONE);

                type = 2;
                tvCollectGoods.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectLvju.setTextColor(getResources().getColor(R.color.collect_blue));
                tvCollectBase.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectTravel.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectGoodsLine.setVisibility(View.GONE);
                tvCollectLvjuLine.setVisibility(View.VISIBLE);
                tvCollectBaseLine.setVisibility(View.GONE);
                tvCollectTravelLine.setVisibility(View.GONE);
                requestPage = 1;
                page = 1;
                getData();
                break;
            case R.id.layout_collect_base:

                allCheckBox.setChecked(false);
                saveTv.setText("编辑");
                layout_delete.setVisibility(View.GONE);

                type = 1;
                tvCollectGoods.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectBase.setTextColor(getResources().getColor(R.color.collect_blue));
                tvCollectLvju.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectTravel.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectGoodsLine.setVisibility(View.GONE);
                tvCollectBaseLine.setVisibility(View.VISIBLE);
                tvCollectLvjuLine.setVisibility(View.GONE);
                tvCollectTravelLine.setVisibility(View.GONE);
                requestPage = 1;
                page = 1;
                getData();
                break;
            case R.id.layout_collect_travel:

                allCheckBox.setChecked(false);
                saveTv.setText("编辑");
                layout_delete.setVisibility(View.GONE);

                type = 4;
                tvCollectGoods.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectBase.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectLvju.setTextColor(getResources().getColor(R.color.main_background));
                tvCollectTravel.setTextColor(getResources().getColor(R.color.collect_blue));
                tvCollectGoodsLine.setVisibility(View.GONE);
                tvCollectBaseLine.setVisibility(View.GONE);
                tvCollectLvjuLine.setVisibility(View.GONE);
                tvCollectTravelLine.setVisibility(View.VISIBLE);
                requestPage = 1;
                page = 1;
                getData();
                break;
        }
    }

    /**
     * Requests page requestPage of the current type for the stored user. The page and type are
     * copied into finals at send time so the reply handler can tell whether a refresh or tab
     * switch happened while the request was in flight.
     */
    public void getData() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();

        final int sentPage = requestPage;
        final int sentType = type;
        params.put("page", requestPage + "");
        params.put("type", type + "");
        // The user id comes from shared preferences under key "id"; 0 is sent when the key is
        // absent.
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");

        HttpUtils.getP(mContext, UrlConstant.COLLECT_LIST_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                LogUtil.i(result);
                // An answer for a page or type that is no longer current is dropped.
                if (sentPage != requestPage || sentType != type) {
                    return;
                }
                loadingDialog.dismiss();
                if(refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }

                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                // Page-1 replies replace the list and later pages append to it. This runs before
                // the status check, so any current page-1 reply empties the list.
                if (requestPage == 1) {
                    list.clear();
                    page = 1;
                }
                Gson gson = GsonSingle.getGson();
                if (statusCode == 200) {
                    MineCollectBean bean = gson.fromJson(result, MineCollectBean.class);
                    if (bean.getMsgCode().equals("1000")) {
                        if (bean.getData() != null) {
                            // data can come back as a List, which is only logged and adds no rows,
                            // or as an object. The object is serialized back to JSON and parsed as
                            // DataBeanX to reach the nested row list.
                            if (bean.getData() instanceof List) {
                                LogUtil.i("list");
                            } else {
                                String json = gson.toJson(bean.getData());
                                MineCollectBean.DataBeanX dataBeanX = gson.fromJson(json, MineCollectBean.DataBeanX.class);
                                LogUtil.i(dataBeanX.getData());
                                for (int i = 0; i < dataBeanX.getData().size(); i++) {
                                    // New rows take the edit mode from the current label, so rows
                                    // loaded while 完成 is showing arrive with VB set to true.
                                    dataBeanX.getData().get(i).setVB(saveTv.getText().toString().equals("完成"));
                                    list.add(dataBeanX.getData().get(i));
                                }
                                // Newly added rows are unchecked, so every-row-checked no longer
                                // holds and the box is cleared.
                                if (dataBeanX.getData().size() > 0) {
                                    allCheckBox.setChecked(false);
                                }
                            }
                        }

                        // Only a first-page reply decides whether the empty view shows; a
                        // load-more that returns zero rows leaves it as it is.
                        if (requestPage == 1) {
                            if (list.size() == 0) {
                                layout_no_data.setVisibility(View.VISIBLE);
                            } else {
                                layout_no_data.setVisibility(View.GONE);
                            }
                        }
                        // Both counters advance even when the page had no rows, so a further
                        // load-more asks for the next page number after that.
                        page++;
                        requestPage++;
                        adapter.setBeanList(list);
                        adapter.setType(type);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(mContext, bean.getMsgText());
                    }
                } else {
                    // Any non-200 body is parsed as ErrorBean, and its msgCode, not a message
                    // text, is shown in the toast.
                    ErrorBean errorBean = gson.fromJson(result, ErrorBean.class);
                    ToastUtils.showShort(mContext, errorBean.getMsgCode());
                }
            }

            @Override
            public void onFailureListener(String result) {
                // Stops the dialog and whichever spinner is running; the page counters stay as
                // they were.
                loadingDialog.dismiss();
                if(refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }

                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }

            }
        });

    }

    /**
     * Posts the comma-joined ids under flg_ids with the current type and the user id, which
     * defaults to -1 here. A "1000" reply leaves edit mode and starts a refresh. Any 200 reply
     * shows its msgText, and a non-200 reply only closes the dialog.
     */
    public void deleteCollectCard(String ids) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("flg_ids", ids);
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.post(mContext, UrlConstant.COLLECT_CANCEl_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int statusCode) {
                loadingDialog.dismiss();
                if (statusCode != 200) {
                    return;
                }
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                ShoppingDelBean bean = gson.fromJson(result, ShoppingDelBean.class);
                if (bean.getMsgCode().equals("1000")) {
                    allCheckBox.setChecked(false);
                    saveTv.setText("编辑");
                    layout_delete.setVisibility(View.GONE);
                    // autoRefresh runs the onRefresh listener set in initView, which resets the
                    // counters and reloads page 1 of the same type.
                    refreshLayout.autoRefresh();
                }
                ToastUtils.showShort(mContext, bean.getMsgText());
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

}
