/*
 * Shows the income details for the subscriber whose id arrives in the "subscribe_user_id" intent
 * extra. When the activity is first set up and again on every resume, it sends that id and the
 * page number to the income-details endpoint. It parses the JSON reply with the shared Gson
 * instance and fills the amount, period and number text views, then the list below them. A loading
 * dialog covers each request and is dismissed on success or failure. ButterKnife binds the views
 * in onCreate, and the back icon's click closes the screen.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.os.Bundle;
import android.view.View;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.MyEarningDetailsAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.MyEarningDetailsBean;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEarningDetailsActivity extends BaseActivity implements CommonPopupWindow.ViewInterface{

    /**
     * Created in initData; mineIncomeDetails calls isShowing on it, so it must exist before any
     * request is made.
     */
    private LoadingDialog loadingDialog;
    /** 收益金额*/
    @BindView(R.id.mine_money_tv)
    TextView mine_money_tv;

    /** 收益期*/
    @BindView(R.id.today_get_tv)
    TextView today_get_tv;
    /** 盟芽号**/
    @BindView(R.id.my_income)
    TextView my_income;

    /** 我的收益列表**/
    @BindView(R.id.mine_income_list)
    ListViewForScrollView mine_income_list;
    /** 页码 **/
    protected int page = 1;
    /**
     * Replaced by a new instance on each successful reply rather than reused.
     */
    private MyEarningDetailsAdapter myEarningDetailsAdapter;
    /**
     * Rows shown in the list; each successful reply cleans it out and fills it again from
     * data.log.data.
     */
    private List<MyEarningDetailsBean.DataBean.Data> detailsList = new ArrayList<>();
    /**
     * Holds the most recent parsed reply; each callback overwrites it.
     */
    private MyEarningDetailsBean myEarningDetailsBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_earning_details;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the back-icon click handler to this activity's views;
        // the fields stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(mContext);
        mineIncomeDetails();
    }

    @OnClick({R.id.mine_tj_back_icon})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.mine_tj_back_icon:
               finish();
                break;
            default:
               break;
       }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the activity returns to the foreground, so the figures follow
        // the server's current state.
        mineIncomeDetails();
    }
    /**
     * 我的收益详情
     */
    private void mineIncomeDetails() {
        // Dismissing first means only one dialog is visible when a new request starts while an
        // earlier one is still open.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String,String> params=new HashMap<>();
        //盟芽id
        params.put("subscribe_user_id",getIntent().getStringExtra("subscribe_user_id"));
        // Sent as a string because the params map holds only strings; nothing in this class
        // changes it from 1.
        params.put("page",page+"");
        HttpUtils.getP(mContext, UrlConstant.MINE_INCOME_DETAILS_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int i) {
                LogUtil.d("我的盟芽收益"+s);
                loadingDialog.dismiss();
                // Only a status of 200 is processed; any other value just leaves the screen as it
                // was, with the dialog already dismissed.
                switch (i){
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        myEarningDetailsBean = gson.fromJson(s, MyEarningDetailsBean.class);
                        // Gson returns null for an empty body, so this catches a blank reply
                        // before any field is read.
                        if (myEarningDetailsBean == null) {
                            ToastUtils.showShort(mContext, "请求失败!");
                            return;
                        }
                        // A msgCode of 1000 fills the header views; any other code shows the
                        // server's msgText as a toast instead.
                        switch (myEarningDetailsBean.getMsgCode()){
                            case 1000:
                                //盟芽号
                                my_income.setText(myEarningDetailsBean.getData().getSubscribe_no());
                                /**收益**/
                                mine_money_tv.setText(MessageFormat.format("¥{0}",myEarningDetailsBean.getData().getTotal()));
                                /**收益时间**/
                                today_get_tv.setText(MessageFormat.format("收益期:{0}至{1}",myEarningDetailsBean.getData().getStart_time(),myEarningDetailsBean.getData().getEnd_time()));
                                break;
                            default:
                                ToastUtils.showShort(mContext,myEarningDetailsBean.getMsgText());
                                break;
                        }
                        // Stops here when the reply has no data object, so the list keeps its
                        // previous rows.
                        if (myEarningDetailsBean.getData() == null) {
                            return;
                        }
                        // Clearing first keeps a second reply, for example one after onResume,
                        // from adding the same rows again.
                        detailsList.clear();
                        // When there are rows they are copied one by one; when the server list is
                        // empty the field points at that empty list, so the list view ends up
                        // empty either way.
                        if (myEarningDetailsBean.getData().getLog().getData().size()>0){
                            for (int j=0;j<myEarningDetailsBean.getData().getLog().getData().size();j++){
                                detailsList.add(myEarningDetailsBean.getData().getLog().getData().get(j));
                            }
                        }else {
                            detailsList=myEarningDetailsBean.getData().getLog().getData();
                        }
                        // A new adapter is attached each time, so the list shows exactly the rows
                        // in detailsList.
                        myEarningDetailsAdapter=new MyEarningDetailsAdapter(mContext);
                        myEarningDetailsAdapter.setData(detailsList);
                        mine_income_list.setAdapter(myEarningDetailsAdapter);
                        break;
                }
            }
            @Override
            public void onFailureListener(String s) {
                // The earlier content stays on screen; only the dialog closes and the message from
                // the HTTP layer is shown.
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext,s);
            }
        });
    }
    /**
     * Required by CommonPopupWindow.ViewInterface and left empty here.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
    }


    public void showAll(View v){

    }
}
