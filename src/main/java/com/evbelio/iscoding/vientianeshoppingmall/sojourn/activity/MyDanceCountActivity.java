/*
 * Shows the user's dance-coin balance and a grid of recharge rules fetched from the server, lets
 * the user pick one rule, creates a recharge order for it and then pays that order through WeChat
 * or Alipay. Control runs from getMyDanceCount, which loads the balance and rules, through a grid
 * tap that sets selectedRuleBean, then the pay button calling getMoreDanceCoin to create the
 * order, then showPayType, where a radio button sets number, and finally PayByWX or PayByZFB. The
 * list field, selectedRuleBean and number are the state these steps share, and each network step
 * shows loadingDialog until its callback arrives.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.evbelio.iscoding.vientianeshoppingmall.order.utils.ZFBPayUtils;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.GetMoreDanceCoinBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.MyDanceCountBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.PayOrderWXBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.PayOrderZFBBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.adapter.DanceGridAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.utils.CustomPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDanceCountActivity extends BaseActivity {


    /**
     * Filled when ButterKnife.bind runs in onCreate; tapping this view opens
     * DanceCoinDetailsActivity through onViewClicked.
     */
    @BindView(R.id.mine_point_rule_tv)
    TextView mine_point_rule_tv;
    /**
     * Receives getData().getMy_dcc() as its text after a successful balance fetch.
     */
    @BindView(R.id.mine_point_money_tv)
    TextView mine_point_money_tv;
    @BindView(R.id.dance_pay)
    TextView dance_pay;
    @BindView(R.id.dance_gridView)
    GridView danceGridView;
    /**
     * Created in initData; the pay dialog's cancel path calls initData again, which replaces it
     * with a fresh adapter on the same grid.
     */
    DanceGridAdapter danceGridAdapter;
    private AlertDialog dialog;
    private LayoutInflater inflate;
    private LoadingDialog loadingDialog;
    private MyDanceCountBean myDanceCountBean;
    private AlertDialog payOrderDialog;
    PayOrderZFBBean payBean;
    private String rule_id;
    /**
     * Holds the rules of the last balance reply in server order and is handed to the adapter, so a
     * grid position is also an index into this list; it is emptied at the start of each success
     * callback.
     */
    List<MyDanceCountBean.RuleBean> list = new ArrayList<>();
    int selectItem = 0;
    private String totalPrice = "";
    private String ruleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dance_count;
    }


    @Override
    protected void initView() {
        super.initView();
        // loadingDialog must exist before getMyDanceCount runs, because that method calls
        // isShowing on it straight away.
        loadingDialog = new LoadingDialog(this);
        getMyDanceCount();
    }

    @Override
    public void initData() {
        // Also re-run from the pay dialog's cancel path, so each call builds a new adapter and
        // re-attaches the item listener; the new adapter only gets rules when getMyDanceCount next
        // calls setData.
        inflate = LayoutInflater.from(mContext);
        danceGridAdapter = new DanceGridAdapter(mContext);
        danceGridView.setAdapter(danceGridAdapter);
        changeDanceGridView();
    }

    private void changeDanceGridView() {
        // After a tap exactly one rule is marked selected: for a four-item list and position 2,
        // items 0, 1 and 3 get false and item 2 gets true, and that bean becomes selectedRuleBean
        // for getMoreDanceCoin.
        danceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e(getClass().getSimpleName(), "当前所选项的position=" + position);
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSelect(true);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                selectedRuleBean = list.get(position);
                danceGridAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 获取我的舞币，
     */
    private void getMyDanceCount() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map map = new HashMap<>();
        // The stored user id is read with -1 as its default and turned into a string, so a missing
        // id is sent as "-1" rather than left out.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.getP(mContext, UrlConstant.GET_MY_DANCE_COIN, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int request_code) {
                // The list is emptied before the status is checked, so a non-200 reply or a failed
                // msgCode leaves no old rules in it; a network failure does not clear it.
                list.clear();
                loadingDialog.dismiss();
                // Only status 200 is handled; any other code just closes the loading dialog.
                switch (request_code) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(result);
                        myDanceCountBean = gson.fromJson(result, MyDanceCountBean.class);

                        // The balance text and the grid change only when msgCode equals
                        // UrlConstant.SUCCESS; otherwise the screen keeps its earlier balance.
                        if (myDanceCountBean.getMsgCode() == UrlConstant.SUCCESS) {
                            mine_point_money_tv.setText(myDanceCountBean.getData().getMy_dcc());
                            // Rules are appended in reply order, which is the order the grid click
                            // handler's positions refer to.
                            for (int i = 0; i < myDanceCountBean.getData().getRule().size(); i++) {
                                list.add(myDanceCountBean.getData().getRule().get(i));
                            }
                            danceGridAdapter.setData(list);
                            danceGridAdapter.notifyDataSetChanged();


                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and links onViewClicked to the three ids
        // listed in its @OnClick.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.dance_pay, R.id.mine_point_back_icon, R.id.mine_point_rule_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dance_pay:
                getMoreDanceCoin();
                break;
            case R.id.mine_point_back_icon:
                finish();
                break;
            case R.id.mine_point_rule_tv:
                startActivity(new Intent(mContext, DanceCoinDetailsActivity.class));
                break;
        }
    }

    /**
     * Stays null until a grid item is tapped, and again after the pay popup is cancelled;
     * getMoreDanceCoin refuses to create an order without it.
     */
    private MyDanceCountBean.RuleBean selectedRuleBean = null;

    //购买舞币,传递user_id、rule_id和type,获得订单id和价格值
    private void getMoreDanceCoin() {
        // With no rule chosen no request is sent; the user gets an alert asking for an amount and
        // must tap a grid item first.
        if (selectedRuleBean == null) {
            new AlertDialog.Builder(MyDanceCountActivity.this).setTitle("提示").setMessage("请选择充值金额").setPositiveButton("确定", null).show();
            return;
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        // rule_id is the id of the tapped rule bean and type is always "1" here; the reply carries
        // the new order's id and total.
        map.put("rule_id", selectedRuleBean.getId());
        map.put("type", "1");
        HttpUtils.getP(mContext, UrlConstant.GET_MORE_DANCE_COIN, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int request_code) {
                loadingDialog.dismiss();
                switch (request_code) {
                    case 200:
                        Gson gson = GsonSingle.getGson();
                        LogUtil.i(result);
                        GetMoreDanceCoinBean bean = gson.fromJson(result, GetMoreDanceCoinBean.class);

                        if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                            // Only a 200 reply with a SUCCESS msgCode opens the pay popup, passing
                            // the order id for payment and the total for the button label.
                            showPayType(bean.getData().getId(), bean.getData().getTotal());
                        }
                        break;
                }
            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();

            }
        });
    }

    /*支付弹窗*/
    public void showPayType(String order_id, String price) {
        // The popup fills the whole window and is anchored at the bottom of the decor view; its
        // controls are looked up from the inflated layout after it is shown.
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(mContext);
        builder.setContentView(R.layout.pop_pay_type)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(WindowManager.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.popupwindow_anim_style)
                .builder();
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow(builder);
        customPopupWindow.showAsLaction(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        ImageView back = (ImageView) customPopupWindow.getItemView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping back does not close the popup directly: it opens a confirm dialog, and
                // only that dialog's cancel button tears the popup down.
                payOrderDialog = new AlertDialog.Builder(mContext).create();
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_order, null);
                payOrderDialog.setCancelable(true);
                payOrderDialog.setView(inflate);
                payOrderDialog.show();
                Window window = payOrderDialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // setContentView replaces the view passed to setView, so tv_cancel and tv_sure are
                // looked up in the window rather than in the inflated view.
                window.setContentView(R.layout.dialog_pay_order);
                TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
                TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payOrderDialog.dismiss();
                        customPopupWindow.dismiss();
                        // Rebuilds the adapter and fetches the balance again, so the screen
                        // reflects any change after leaving payment; no amount stays chosen.
                        selectedRuleBean = null;
                        initData();
                        initView();

                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button only closes the dialog, leaving the pay popup and its
                        // order open for another payment attempt.
                        payOrderDialog.dismiss();


                    }
                });


            }
        });
        TextView pay_tv = (TextView) customPopupWindow.getItemView(R.id.pay_tv);
        // MessageFormat inserts the server's price string unchanged, so a total of "30.00" reads
        // 立即付款:( ¥30.00元 ).
        pay_tv.setText(MessageFormat.format("立即付款:( ¥{0}元 )", price));
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // number picks the channel: 1 sends the order to WeChat, 2 to Alipay, and the
                // starting 0 makes the tap do nothing.
                if (number == 1) {
                    PayByWX(order_id);
                } else if (number == 2) {
                    PayByZFB(order_id);

                }
            }
        });
        // The radio buttons only record the choice in number; payment itself starts from pay_tv.
        RadioButton check_pay = (RadioButton) customPopupWindow.getItemView(R.id.check_pay);
        check_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number = 1;
            }
        });
        RadioButton check_pay_one = (RadioButton) customPopupWindow.getItemView(R.id.check_pay_one);
        check_pay_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number = 2;
            }
        });
    }

    /**
     * Starts at 0 and is changed only by the two radio buttons, so it keeps its last value when a
     * later popup opens for a new order.
     */
    private int number = 0;


    /*  支付宝充值*/
    private void PayByZFB(String order_id) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // Alipay is requested with pay_type "1" and WeChat with "2", the reverse of the values
        // number uses for the same channels.
        map.put("pay_type", "1");
        HttpUtils.getP(mContext, UrlConstant.PAY_DANCE_COIN, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int request_code) {
                loadingDialog.dismiss();
                // Unlike the order and balance callbacks, this one does not check request_code; it
                // parses each success reply and then checks msgCode.
                Gson gson = new GsonBuilder().create();
                LogUtil.i(result);
                PayOrderZFBBean bean = gson.fromJson(result, PayOrderZFBBean.class);
                if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                    // The key from the reply is passed unchanged to ZFBPayUtils.ZFBPay together
                    // with the context and this activity.
                    ZFBPayUtils.ZFBPay(bean.getData().getKey(), mContext, MyDanceCountActivity.this);

                } else {
                    // A failed msgCode shows the server's msgText as a short toast; the order
                    // stays open in the popup.
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });

    }

    /*  微信充值*/

    private void PayByWX(String order_id) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("pay_type", "2");
        HttpUtils.getP(mContext, UrlConstant.PAY_DANCE_COIN, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int request_code) {
                loadingDialog.dismiss();
                Gson gson = new GsonBuilder().create();
                LogUtil.i(result);
                PayOrderWXBean bean = gson.fromJson(result, PayOrderWXBean.class);
                if (bean.getMsgCode() == UrlConstant.SUCCESS) {
                    // Every PayReq field is copied from the reply's key object, so the server must
                    // supply appid, partnerid, prepayid, noncestr, timestamp, pkg and sign; the id
                    // given to createWXAPI is separate from req.appId.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
                    PayReq req = new PayReq();
                    req.appId = bean.getData().getKey().getAppid();
                    req.partnerId = bean.getData().getKey().getPartnerid();
                    req.prepayId = bean.getData().getKey().getPrepayid();
                    req.nonceStr = bean.getData().getKey().getNoncestr();
                    req.timeStamp = bean.getData().getKey().getTimestamp();
                    req.packageValue = bean.getData().getKey().getPkg();
                    req.sign = bean.getData().getKey().getSign();
                    // sendReq hands the request to the WeChat client; no payment result comes back
                    // through this callback.
                    api.sendReq(req);
                } else {
                    ToastUtils.showShort(mContext, bean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String result) {
                loadingDialog.dismiss();
            }
        });

    }
}
