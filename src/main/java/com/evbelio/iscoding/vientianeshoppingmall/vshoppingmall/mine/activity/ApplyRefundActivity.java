/*
 * Lets the user request a refund for an order by choosing a reason from a server-supplied list and
 * typing a description. Tapping the reason row makes showPop open a bottom popup. When the popup
 * hands its view to getChildView, getReason fetches the reasons and fills the popup's
 * RecyclerView. Picking an item stores its list position in reason_id, shows its text in
 * tkReasonTv and closes the popup. The title-bar submit button checks both inputs, then
 * applyRefund posts the request together with the order number from the "indent_no" intent extra.
 * On success the screen opens CommitSucessActivity with stu "tk" and finishes.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.PopTextAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ReasonBean;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyRefundActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    /**
     * Created in initData and shared by both requests; each request dismisses it before showing
     * it, so only one instance is ever on screen.
     */
    private LoadingDialog loadingDialog;

    /**
     * A new window is built each time showPop runs while none is showing, so the reason list is
     * fetched again on every opening.
     */
    private CommonPopupWindow popupWindow;

    private RecyclerView recyclerViewPop;
    private PopTextAdapter popTextAdapter;
    /**
     * Replaced by the server's list on each successful fetch; the item-click handler reads the
     * chosen text from it by position.
     */
    private List<String> popList=new ArrayList<>();
    @BindView(R.id.tk_reason_tv)
    TextView tkReasonTv;
    @BindView(R.id.tk_remark_edit)
    EditText tkRemarkEdit;
    /**
     * The list position of the last reason picked, sent as reason_id; it stays 0 if nothing has
     * been picked.
     */
    private int reason_id=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.apply_refund);
    }

    @Override
    public void initData() {
        // Both requests call methods on this dialog, so it has to exist before the user can
        // trigger either one.
        loadingDialog=new LoadingDialog(mContext);
        // Shows the title-bar text view and labels it as the submit action.
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("提交");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding finds views in the window, so it runs only after super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }


    public void showPop() {
        // This guard stops repeated taps from stacking several popups.
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_recyclerview)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        // The popup spans the full width and is anchored at the bottom of the activity's content
        // root.
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            // The RecyclerView is taken from this popup's view before the fetch, so the reason
            // adapter is attached to the list that is on screen.
            case R.layout.pop_recyclerview:
                recyclerViewPop = view.findViewById(R.id.pop_recyclerView);
                getReasonList();
                break;
        }
    }
    private void getReasonList(){
        getReason();
    }

    @OnClick({R.id.get_tk_reason_line, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_tk_reason_line:
                showPop();
                break;
            case R.id.save:
                // The description is checked before the reason, and a failed check shows a toast
                // and returns before any request is sent.
                if (TextUtils.isEmpty(tkRemarkEdit.getText().toString())){
                    ToastUtils.showShort(mContext, "详细描述不可为空!");
                    return;
                }
                if (TextUtils.isEmpty(tkReasonTv.getText().toString())){
                    ToastUtils.showShort(mContext, "请选择退款原因后在提交申请!");
                    return;
                }
                applyRefund();
                break;
        }
    }

    /**
     * 获取申请退款原因列表
     */
    private void getReason(){
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        HttpUtils.post(mContext, UrlConstant.SHOP_APPLY_REFUND_REASON_URL,
                new OnNetResultListener() {
                    @Override
                    public void onSuccessListener(String result, int stateCode) {
        loadingDialog.dismiss();
                        LogUtil.d("获取退款原因"+result);
                        // Gson returns null for an empty body, which is treated here as a failed
                        // request.
                        ReasonBean listBean = GsonSingle.getGson().fromJson(result, ReasonBean.class);
                        if(listBean==null){
                            ToastUtils.showShort(mContext, "请求失败!");
                            return;
                        }
                        // "1000" is the success code; any other code shows the server's message
                        // text instead.
                        if (listBean.getMsgCode().equals("1000")) {
                            popList.clear();
                            popList=listBean.getData();
                            // A new adapter is built over the freshly returned list on each fetch.
                            popTextAdapter = new PopTextAdapter(mContext, popList);
                            //设置布局管理器
                            recyclerViewPop.setLayoutManager(new LinearLayoutManager(mContext));
                            //设置adapter
                            recyclerViewPop.setAdapter(popTextAdapter);
                            popTextAdapter.setOnItemClickListener(new PopTextAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    reason_id=position;
                                    tkReasonTv.setText(popList.get(position));
                                    // The popup closes right after a pick, so reopening it builds
                                    // a new one.
                                    popupWindow.dismiss();
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // Returning false leaves a long press unconsumed.
                                    return false;
                                }
                            });
                        } else {
                            ToastUtils.showShort(mContext, listBean.getMsgText());
                        }
                    }

                    @Override
                    public void onFailureListener(String result) {
        loadingDialog.dismiss();
                        ToastUtils.showShort(mContext, result);
                    }
                });
    }


    /**
     * 申请退款
     */
    private void applyRefund(){
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map=new HashMap<>();
        // If no id is stored, the default -1 is sent as the text "-1".
        map.put("user_id",""+ SharedPrefsUtil.getValue(mContext,"id",-1));
        map.put("indent_no",getIntent().getStringExtra("indent_no"));
        map.put("reason_id",""+reason_id);
        map.put("content",tkRemarkEdit.getText().toString());
        // The images field is always sent empty.
        map.put("images","");
        map.put("mobile",SharedPrefsUtil.getValue(mContext, "mobile", "" ));
        map.put("time",""+DateUtils.getUnixStamp());
        try {
            // If the digest algorithm is unavailable, the exception is caught and the request is
            // sent without any sign entry.
            map.put("sign",""+GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // the request signature is kept out of the log
        Map<String, String> logMap=new HashMap<>(map);
        logMap.remove("sign");
        LogUtil.d("申请退款入参"+logMap.toString());
        HttpUtils.post(mContext,
                UrlConstant.SHOP_APPLY_REFUND_ADD_URL,
                map,
                new OnNetResultListener() {
                    @Override
                    public void onSuccessListener(String result, int stateCode) {
        loadingDialog.dismiss();
                        JsonBean refundApplyBean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                        if(refundApplyBean==null){
                            ToastUtils.showShort(mContext, "请求失败!");
                            return;
                        }
                        if (refundApplyBean.getMsgCode().equals("1000")) {
                            ToastUtils.showShort(mContext, refundApplyBean.getMsgText());
                            // The stu extra "tk" is passed to the confirmation screen, and finish
                            // removes this form from the back stack.
                            Intent intent = new Intent(mContext, CommitSucessActivity.class);
                            intent.putExtra("stu", "tk");
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showShort(mContext, refundApplyBean.getMsgText());
                        }
                    }
                    @Override
                    public void onFailureListener(String result) {
        loadingDialog.dismiss();
                        ToastUtils.showShort(mContext, result);
                    }
                });
    }
}
