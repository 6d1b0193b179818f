/*
 * Shows the shipping carrier, tracking number and tracking entries of one order. initData creates
 * the loading dialog and calls getOrderStu, which posts the user id, the order id from the
 * launching intent, the stored mobile number, a timestamp and a signature to the tracking
 * endpoint. On success the JSON reply is parsed with Gson, the carrier and number fill the two
 * text views, and the trace entries are shown through a new OrderGlobalAdapter. Failures and
 * non-success codes are reported only by a toast.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.GetKeySignUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.OrderGlobalAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.GlobalBean;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderTrackActivity extends BaseActivity {


    @BindView(R.id.track_wl_company_tv)
    TextView trackWlCompanyTv;
    @BindView(R.id.track_wl_num_tv)
    TextView trackWlNumTv;
    @BindView(R.id.order_track_listView)
    ListViewForScrollView orderTrackListView;
    /**
     * Created in initData; getOrderStu depends on it, so it must not run before initData.
     */
    private LoadingDialog loadingDialog;

    /**
     * Holds the trace entries shown in the list; each successful reply replaces it with the list
     * from the response.
     */
    private List<GlobalBean.DataBean.TracesBean> list=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_track;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.order_track);

    }

    @Override
    public void initData() {
        loadingDialog=new LoadingDialog(mContext);
        getOrderStu();
    }

    //物流跟踪API
    public  void getOrderStu(){
        // If the dialog is still up from an earlier request it is closed first, so only one show
        // is pending.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        Map<String,String> map=new HashMap<>();
        // When no id is stored, the default -1 is sent as the text "-1".
        map.put("user_id", ""+ SharedPrefsUtil.getValue(mContext,"id",-1));
        // The order id comes from the intent extra "indent_id" and is put in the map as is, even
        // when the extra is absent.
        map.put("indent_id",getIntent().getStringExtra("indent_id"));
        map.put("mobile",SharedPrefsUtil.getValue(mContext,"mobile",""));//用户手机号
        map.put("time",""+DateUtils.getUnixStamp());
        try {
            // If the signing algorithm is unavailable the stack trace is printed and the request
            // is still sent with no sign entry.
            map.put("sign",""+ GetKeySignUtils.getKeySignUtils(mContext));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        HttpUtils.post(mContext, UrlConstant.ORDER_GLOBAl, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String s, int i) {
                LogUtil.d("物流查询"+s);
                // The dialog is dismissed before parsing, so it closes even if the reply cannot be
                // read.
                loadingDialog.dismiss();
                GlobalBean globalBean=new Gson().fromJson(s,GlobalBean.class);
                // Only a message code equal to UrlConstant.SUCCESS fills the screen; any other
                // code just shows the server's message text.
                if(globalBean.getMsgCode()==UrlConstant.SUCCESS){
                    ToastUtils.showShort(mContext,globalBean.getMsgText());
                    trackWlCompanyTv.setText(globalBean.getData().getShipperCode());
                    trackWlNumTv.setText(globalBean.getData().getLogisticCode());
                        // Clearing empties the list object the previous adapter was given before
                        // the field is pointed at the new trace list.
                        list.clear();
                    list=globalBean.getData().getTraces();
                    // A new adapter is built on every success rather than refreshing the old one.
                    OrderGlobalAdapter adapter = new OrderGlobalAdapter(mContext, list);
                            orderTrackListView.setAdapter(adapter);

                }else {
                    ToastUtils.showShort(mContext,globalBean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String s) {
                // On failure the views keep what they showed before and the error text is shown as
                // a toast.
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext,s);
            }
        });

    }
}
