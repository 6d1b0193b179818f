/*
 * Shows the user's browsing footprint as an expandable list grouped by parent entries, with an
 * edit mode for selecting and deleting items. initData creates the loading dialog and requests the
 * list for the stored user id. The success callback either fills the parent and child lists,
 * builds the adapter and expands every group, or shows the empty view when the data list is empty.
 * Clicks on the select-all box, the delete button and the title's save text all go through
 * onViewClicked, which forwards them to the adapter. The adapter reports back through a listener
 * that keeps the select-all box in step, and it exists only after a non-empty response has
 * arrived.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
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
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean.MineFootprintBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.MineFootPrintAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFootprintActivity extends BaseActivity {
    @BindView(R.id.foot_print_listview)
    ExpandableListView expandableListView;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.foot_all_del_btn)
    Button footAllDelBtn;
    @BindView(R.id.id_rl_cart_is_empty)
    AutoRelativeLayout idRlCartIsEmpty;
    @BindView(R.id.id_rl_cart_is_empty_image)
    ImageView idRlCartIsEmptyImage;
    @BindView(R.id.id_rl_cart_is_empty_text)
    TextView idRlCartIsEmptyText;
    @BindView(R.id.id_rl_foot)
    AutoRelativeLayout idRlFoot;

    private MineFootPrintAdapter mineFootPrintAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Group rows, one per entry of the response's data list, in the order the server returns them.
     */
    private List<MineFootprintBean.DataBeanX> parentMapList = new ArrayList<>();//parent数据源
    /**
     * Children for each group, index-aligned with parentMapList: entry i holds the items of parent
     * i.
     */
    private List<List<MineFootprintBean.DataBeanX.DataBean>> childMapList_list = new ArrayList<>();//孩子数据源

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foot_print;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.mine_foot);
        // The title action starts as "编辑" (edit); onViewClicked compares against this exact text
        // to decide which mode to switch to.
        saveTv.setText("编辑");
        saveTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // loadingDialog must exist before footPrintData runs, because that method shows it
        // immediately.
        footPrintData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void footPrintData() {
        // Dismissing first keeps a repeated request from showing the dialog again while it is
        // already visible.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // Falls back to 0 when no id is stored; the value is sent as a decimal string, so a stored
        // 42 becomes "42".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        HttpUtils.getP(mContext, UrlConstant.FOOTPRINT_LIST_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int code) {
                LogUtil.i("足迹列表" + s);
                loadingDialog.dismiss();
                // Only HTTP 200 is parsed; any other code leaves the dialog dismissed and the
                // screen unchanged, with no message.
                if (code == 200) {
                    MineFootprintBean bean = GsonSingle.getGson().fromJson(s, MineFootprintBean.class);
                    loadingDialog.dismiss();
                    if (bean == null) return;
                    // "1000" marks success in the response body; any other code shows the server's
                    // message text instead.
                    if (bean.getMsgCode().equals("1000")) {
                        // Clearing both lists first keeps a reload from appending duplicates. The
                        // two lists are filled in the same loop so their indices stay aligned.
                        parentMapList.clear();
                        childMapList_list.clear();
                        if (bean.getData().size() != 0) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                parentMapList.add(bean.getData().get(i));
                                childMapList_list.add(bean.getData().get(i).getData());
                            }
                            // A new adapter is built on each non-empty response, and it is also
                            // handed the delete button.
                            mineFootPrintAdapter = new MineFootPrintAdapter(mContext, parentMapList, childMapList_list, footAllDelBtn);
                            expandableListView.setAdapter(mineFootPrintAdapter);
                            // Expands every group so all children are visible without tapping; for
                            // example, three parents open groups 0, 1 and 2.
                            for (int i = 0; i < parentMapList.size(); i++) {
                                expandableListView.expandGroup(i);
                            }
                            // The adapter calls back with whether everything is checked, and the
                            // select-all box mirrors that flag.
                            mineFootPrintAdapter.setOnAllCheckedBoxNeedChangeListener(new MineFootPrintAdapter.OnAllCheckedBoxNeedChangeListener() {
                                @Override
                                public void onCheckedBoxNeedChange(boolean checkedAllFlag) {
                                    cbSelectAll.setChecked(checkedAllFlag);
                                }
                            });
                        } else {
                            // Empty data hides the list and the footer and shows the empty-state
                            // layout. An adapter set by an earlier load is left in place.
                            idRlCartIsEmpty.setVisibility(View.VISIBLE);
                            expandableListView.setVisibility(View.GONE);
                            idRlFoot.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showShort(mContext, bean.getMsgText());
                    }
                }
            }

            @Override
            public void onFailureListener(String s) {
                // Failure only logs and hides the dialog; the user sees no message.
                LogUtil.e(s);
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.cb_select_all, R.id.foot_all_del_btn, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                // Guards the cast; the select-all box's new checked state is then pushed to every
                // item through the adapter.
                if (!(view instanceof CheckBox)) {
                    return;
                }
                CheckBox checkBox = (CheckBox) view;
                mineFootPrintAdapter.setupAllChecked(checkBox.isChecked());
                break;
            case R.id.foot_all_del_btn:
                // Deletion runs only when the adapter's static del flag is set; otherwise a toast
                // asks the user to check items first.
                if (MineFootPrintAdapter.del) {
                    mineFootPrintAdapter.removeGoods();
                } else {
                    ToastUtils.showShort(mContext, "请勾选删除!");
                }
                break;
            case R.id.save:
                // Editing cannot be toggled before the list has loaded, since there is no adapter
                // to switch.
                if (mineFootPrintAdapter == null) {
                    return;
                }
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // The mode is read from the title text. "编辑" (edit) switches into editing and
                    // shows "完成" (done); any other text switches back.
                    if (saveTv.getText().toString().equals("编辑")) {
                        textView.setText("完成");
                        mineFootPrintAdapter.setupEditingAll(true);
                        changeFootShowDeleteView(true);
                    } else {
                        textView.setText("编辑");
                        mineFootPrintAdapter.setupEditingAll(false);
                        changeFootShowDeleteView(false);
                    }
                }
                break;
        }
    }

    //替换编辑和完成
    public void changeFootShowDeleteView(boolean changeFlag) {
        // Sets the title text again together with the footer. Editing shows the footer with the
        // delete controls; leaving edit mode makes it INVISIBLE, so it still takes layout space,
        // unlike the GONE used for the empty state.
        if (changeFlag) {
            saveTv.setText("完成");
            idRlFoot.setVisibility(View.VISIBLE);
        } else {
            saveTv.setText("编辑");
            idRlFoot.setVisibility(View.INVISIBLE);
        }
    }
}
