/*
 * Runs the order form for a travel product: it loads price and points data from the server, lets
 * the user pick exactly the required number of travellers, applies points and an optional coupon
 * to the total, submits the order and then pays through WeChat or Alipay. Product id, name and
 * head count arrive as intent extras and are re-read on every request. getData fills
 * writeOrderBean, and countTotal, the detail popup and the points label all read it.
 * SubmissionOrder runs only after both submit paths check the form, and its success opens
 * showPayType. The Alipay result comes back from a worker thread through mHandler, which then
 * opens the result screen and finishes.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonParser;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.EvenBusCode;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.CommonPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.DateUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.GetInt;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.order.activity.UseCashOrderActivity;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.adapter.PayOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.order.utils.PayResult;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter.OrderChoicePersonAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.adapter.OrderPersonAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean.WriteOrderBean;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.utils.CustomPopupWindow;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.DataListWrapper;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity.PayResultActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.AddTravelPersonActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ImageActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.TravelPersonBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约出行
 * 字段：is_pieces 拼房状态（1-就是拼房 2-不拼房）
 * 字段：pro_id 产品id
 * 字段：num 人数
 * 字段：person_id 出行人id 多个用，分割（添加浏览人ID，可多选）
 */
public class WriteOrderActivity extends BaseActivity implements CommonPopupWindow.ViewInterface, OrderChoicePersonAdapter.checkBox {
    @BindView(R.id.write_order_base_name_tv)
    TextView writeOrderBaseNameTv;
    @BindView(R.id.write_order_phome_money_tv)
    TextView writeOrderPhomeMoneyTv;
    @BindView(R.id.write_order_time_tv)
    TextView writeOrderTimeTv;
    @BindView(R.id.write_order_type_tv)
    TextView writeOrderTypeTv;
    @BindView(R.id.write_order_num_tv)
    TextView writeOrderNumTv;
    @BindView(R.id.write_order_price_tv)
    TextView writeOrderPriceTv;
    @BindView(R.id.write_order_dk_point_tv)
    TextView writeOrderDkPointTv;
    @BindView(R.id.tv_choice_travel_person)
    TextView tv_choice_travel_person;
    @BindView(R.id.write_order_remark_tv)
    TextView writeOrderRemarkTv;
    @BindView(R.id.write_order_all_money_tv)
    TextView writeOrderAllMoneyTv;
    @BindView(R.id.write_order_lx_name_edit)
    EditText writeOrderLxNameEdit;
    @BindView(R.id.write_order_lx_cardnum_edit)
    EditText writeOrderLxCardnumEdit;
    @BindView(R.id.write_order_lx_phone_edit)
    EditText writeOrderLxPhoneEdit;
    @BindView(R.id.write_order_lx_text_edit)
    EditText write_order_lx_text_edit;
    @BindView(R.id.order_bottom_line)
    AutoLinearLayout bottomLine;
    @BindView(R.id.write_order_mx_icon)
    ImageView writeOrderMxIcon;
    @BindView(R.id.write_order_pay_money_btn)
    Button writeOrderPayMoneyBtn;
    @BindView(R.id.travel_person_listView)
    ListViewForScrollView travelPersonListView;
    /**
     * Checked sends is_pieces "1" and unchecked sends "2", both to the price query and to the
     * submitted order.
     */
    @BindView(R.id.write_order_phome_togglebtn)
    ToggleButton writeOrderPhomeTogglebtn;
    /**
     * Despite its id, this box controls the points deduction: ticking it subtracts `available`
     * from the total and sends it as "integral" on submit.
     */
    @BindView(R.id.add_address_checkbox)
    CheckBox addAddressCheckbox;
    @BindView(R.id.use_cash)
    AutoLinearLayout use_cash;
    /**
     * Shows the chosen coupon's discount, or is blanked when the coupon screen reports that none
     * is used.
     */
    @BindView(R.id.useCash)
    TextView useCash;
    private CommonPopupWindow popupWindow;
    private CommonPopupWindow popupWindowTwo;
    private TextView popOrderMoneyTv;
    private TextView popOrderHomeTv;
    private TextView popPointTv;
    private TextView totalMoneyPop;
    private AutoLinearLayout mxLine;
    private Button payMoneyBtn;
    private LoadingDialog loadingDialog;
    /**
     * Last price reply from getData; it stays null until the first reply is parsed, and each
     * consumer checks for that before reading it.
     */
    WriteOrderBean writeOrderBean;
    /**
     * Points deduction as text. countTotal sets it to `available` when the box is ticked and to
     * "0" otherwise. It is set before countTotal's null check, so submission sees the current box
     * state even before prices load.
     */
    String jfPrice = "0";
    private String pro_id;
    private String pro_name;
    private String num;
    private ListView listView;
    /**
     * Travellers confirmed in the choice popup. Their ids build the person_id list, and an empty
     * list blocks submission.
     */
    List<TravelPersonBean> list = new ArrayList<>();
    private View headview;
    private TextView cancelTv;
    private TextView confirmTv;
    private TextView addTravelPersonTv;
    private OrderPersonAdapter orderPersonAdapter;
    String totalPrice = "";
    /**
     * Points usable on this order from the last price reply. countTotal subtracts it from the
     * total as a currency amount, one for one.
     */
    int available = 0;
    /**
     * Anchor of the last traveller-choice tap, kept so the real-name event can reload the
     * traveller list.
     */
    View views;
    private OrderChoicePersonAdapter orderChoicePersonAdapter;
    private AlertDialog payOrderDialog;
    private CommonPopupWindow payPopupWindow;
    public static IWXAPI api;
    /**
     * Coupon discount as decimal text, or null when no coupon applies. countTotal parses it with
     * Double.parseDouble.
     */
    private String money;
    private String cou_id;
    /**
     * Coupon detail id, sent as cou_detail_id only when it is non-null.
     */
    private String cashId;

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_order;
    }

    /**
     * Every traveller fetched from the server. Each bean carries its own checked flag, so choices
     * survive when the popup is rebuilt. getTravelPerson replaces the list object, not its
     * contents.
     */
    private List<TravelPersonBean> personTravelList = new ArrayList<TravelPersonBean>();

    @Override
    protected void initView() {
        super.initView();
        // The loading dialog is created here, before initData, because getData shows it straight
        // away.
        initTitleView(R.string.write_order);
        loadingDialog = new LoadingDialog(this);
        pro_name = getIntent().getStringExtra("pro_name");
        pro_id = getIntent().getStringExtra("pro_id");
        num = getIntent().getStringExtra("num");

        // The span covers characters 6 to 10, the four characters naming the booking notes. If the
        // text changes, these offsets must move with it.
        SpannableStringBuilder spannable = new SpannableStringBuilder("请您仔细阅读预订须知，点击提交订单代表您已阅读并同意条款内容");
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lvju_ydxz)), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextClick opens the same notes screen as the notes row. Its empty updateDrawState keeps
        // the default link styling off, so the colour span above sets the look.
        spannable.setSpan(new TextClick(), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        writeOrderRemarkTv.setText(spannable);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        writeOrderRemarkTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
        // The first load uses "1", which matches the toggle only if the layout starts it checked.
        getData("1");
        // Each toggle reloads prices from the server; the total then keeps the points and coupon.
        writeOrderPhomeTogglebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (writeOrderPhomeTogglebtn.isChecked()) {
                    getData("1");
                } else {
                    getData("2");
                }
            }
        });
        addAddressCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depends on getData having succeeded first.
                countTotal();
            }
        });

        writeOrderPayMoneyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact checks only reject empty text. Length and format are left to the
                // server.
                if (list.size() == 0) {
                    ToastUtils.showShort(mContext, "请选择出行人!");
                    return;
                }
                if (writeOrderLxNameEdit.getText().toString().isEmpty()) {
                    ToastUtils.showShort(mContext, "请填写联系人姓名!");
                    return;
                }
                if (writeOrderLxCardnumEdit.getText().toString().isEmpty()) {
                    ToastUtils.showShort(mContext, "请填写联系人身份证号码!");
                    return;
                }
                if (writeOrderLxPhoneEdit.getText().toString().isEmpty()) {
                    ToastUtils.showShort(mContext, "请填写联系人手机号码!");
                    return;
                }
                // Joins the ids with commas and no trailing comma. For ids 4, 7 and 9 this gives
                // "4,7,9", and one id gives just "4". The single-element branch adds the same
                // thing as the last-element branch.
                String peopleId = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.size() == 1) {
                        peopleId += list.get(i).getId();
                    } else {
                        if (list.size() - 1 == i) {
                            peopleId += list.get(i).getId();
                        } else {
                            peopleId += list.get(i).getId() + ",";
                        }
                    }
                }

                if (writeOrderPhomeTogglebtn.isChecked()) {
                    SubmissionOrder("1", peopleId);
                } else {
                    SubmissionOrder("2", peopleId);
                }
            }
        });
    }

    /**
     * Does nothing until prices have loaded, because getChildView reads the price difference from
     * writeOrderBean. It also does nothing while a popup is already open, so repeated taps don't
     * stack windows.
     */
    public void showDetailedPop(View v) {
        if (popupWindow != null && popupWindow.isShowing()) return;
        if (writeOrderBean == null || writeOrderBean.getData() == null) return;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_write_order_detailed)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, final int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_write_order_detailed://展开的预约详情
                popOrderMoneyTv = view.findViewById(R.id.pop_order_money_tv);
                // totalPrice is already net of points and coupon, so this line shows the same
                // figure as the bottom total, not the gross price.
                popOrderMoneyTv.setText(MessageFormat.format("¥{0}", totalPrice));
                popOrderHomeTv = view.findViewById(R.id.pop_order_home_tv);
                popOrderHomeTv.setText(MessageFormat.format("+ ¥{0}", writeOrderBean.getData().getTotal_difference()));
                popPointTv = view.findViewById(R.id.pop_order_point_tv);
                popPointTv.setText(MessageFormat.format("- ¥{0}", jfPrice));
                totalMoneyPop = view.findViewById(R.id.pop_money_tv);
                mxLine = view.findViewById(R.id.pop_order_detailed_line);
                payMoneyBtn = view.findViewById(R.id.pop_write_order_pay_money_btn);
                // Copies the text of the bottom total, so the popup shows whatever countTotal last
                // wrote.
                totalMoneyPop.setText(writeOrderAllMoneyTv.getText().toString());
                mxLine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                payMoneyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes before validation, so a failed check shows its toast
                        // over the plain form. The checks and id joining here repeat those on the
                        // main pay button.
                        popupWindow.dismiss();
                        if (list.size() == 0) {
                            ToastUtils.showShort(mContext, "请选择出行人!");
                            return;
                        }
                        if (writeOrderLxNameEdit.getText().toString().isEmpty()) {
                            ToastUtils.showShort(mContext, "请填写联系人姓名!");
                            return;
                        }
                        if (writeOrderLxCardnumEdit.getText().toString().isEmpty()) {
                            ToastUtils.showShort(mContext, "请填写联系人身份证号码!");
                            return;
                        }
                        if (writeOrderLxPhoneEdit.getText().toString().isEmpty()) {
                            ToastUtils.showShort(mContext, "请填写联系人手机号码!");
                            return;
                        }
                        String peopleId = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.size() == 1) {
                                peopleId += list.get(i).getId();
                            } else {
                                if (list.size() - 1 == i) {
                                    peopleId += list.get(i).getId();
                                } else {
                                    peopleId += list.get(i).getId() + ",";
                                }
                            }
                        }
                        if (writeOrderPhomeTogglebtn.isChecked()) {
                            SubmissionOrder("1", peopleId);
                        } else {
                            SubmissionOrder("2", peopleId);
                        }
                    }
                });

                break;
            case R.layout.pop_travel_person_order:
                listView = view.findViewById(R.id.pop_travel_person_listView);
                // A fresh header and adapter are built every time this popup is shown. Selections
                // survive only through the check flags stored in personTravelList.
                headview = LayoutInflater.from(mContext).inflate(R.layout.pop_choice_person_header, null);
                cancelTv = headview.findViewById(R.id.pop_choice_person_cancel_tv);
                confirmTv = headview.findViewById(R.id.pop_choice_person_confirm_tv);
                addTravelPersonTv = headview.findViewById(R.id.pop_order_add_travel_person_tv);
                listView.addHeaderView(headview);
                orderChoicePersonAdapter = new OrderChoicePersonAdapter(mContext);
                orderChoicePersonAdapter.setPersonTravelList(personTravelList);
                listView.setAdapter(orderChoicePersonAdapter);
                orderChoicePersonAdapter.setCheckBox(this);
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowTwo.dismiss();
                    }
                });
                confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int nub = 0;
                        // collect the current selection; it replaces the earlier one only when the count matches
                        List<TravelPersonBean> chosen = new ArrayList<>();
                        for (int i = 0; i < personTravelList.size(); i++) {
                            if (personTravelList.get(i).isCheck()) {
                                nub++;
                                chosen.add(personTravelList.get(i));
                            }
                        }
                        // Integer.parseInt throws NumberFormatException if the num extra is
                        // missing or not numeric. Selecting 2 people when num is "3" only shows
                        // the toast, and `list` keeps its earlier contents.
                        if (nub != Integer.parseInt(getIntent().getStringExtra("num"))) {
                            ToastUtils.showShort(mContext, "请选择" + getIntent().getStringExtra("num") + "位出行人");
                        } else {
                            list.clear();
                            list.addAll(chosen);
                            travelPersonListView.setVisibility(View.VISIBLE);
                            // A new adapter is made for `list` on each confirm, so the list below
                            // the form always reflects the latest confirmed selection.
                            orderPersonAdapter = new OrderPersonAdapter(mContext);
                            orderPersonAdapter.setPersonTravelList(list);
                            travelPersonListView.setAdapter(orderPersonAdapter);
                            popupWindowTwo.dismiss();
                        }
                    }
                });
                addTravelPersonTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent addIntent = new Intent(mContext, AddTravelPersonActivity.class);
                        // The newly added person appears in this popup only after getTravelPerson
                        // runs again, for example through the real-name event handled below.
                        addIntent.putExtra("type", "1");
                        addIntent.putExtra("Refresh", "Refresh");
                        startActivity(addIntent);
                    }
                });
                break;
        }
    }

    @OnClick({R.id.order_detailed_line, R.id.write_order_yd_line, R.id.choice_travel_person_tv, R.id.use_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detailed_line:
                showDetailedPop(bottomLine);
                break;
            case R.id.write_order_yd_line:
                Intent ydIntent = new Intent(mContext, ImageActivity.class);
                ydIntent.putExtra("type", "3");
                if (writeOrderBean != null && writeOrderBean.getData() != null && writeOrderBean.getData().getNotes() != null) {
                    ydIntent.putExtra("img", writeOrderBean.getData().getNotes());
                }
                startActivity(ydIntent);
                break;
            case R.id.choice_travel_person_tv:
                // The first tap fetches people and then opens the popup from the reply. Later taps
                // reopen it from the cached list without a network call.
                if (orderChoicePersonAdapter == null) {
                    getTravelPerson(view);
                } else {
                    showChoicePersonPop(view);
                }
                views = view;
                break;
            case R.id.use_cash:
                Intent intent = new Intent(mContext, UseCashOrderActivity.class);
                intent.putExtra("pro_id", pro_id);
                intent.putExtra("num", num);
                // Request code 1001 is sent, but onActivityResult branches only on the result
                // code.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1001 carries a chosen coupon and 1002 means none is used. Any other code
        // leaves coupon state untouched.
        if (resultCode == 1001) {

            money = data.getStringExtra("minus_money");
            cou_id = data.getStringExtra("cou_id");
            cashId = data.getStringExtra("cashId");
            // The same extras are written back and the intent is set as this activity's own
            // result, so whoever started this screen also receives the coupon choice.
            data.putExtra("minus_money", money);
            data.putExtra("cou_id", cou_id);
            data.putExtra("cashId", cashId);
            setResult(1001, data);
            useCash.setText(MessageFormat.format("立减{0}元", money));
            countTotal();
        } else if (resultCode == 1002) {
            //不使用，return到这里
            useCash.setText("");
            money = null;
            cashId = null;
            countTotal();
        }
    }

    /**
     * The server total less the points (when ticked) and the coupon. Example: total "300", 20
     * points and a coupon of "50" show "¥230.0"; unticking the points gives "¥250.0".
     */
    private void countTotal() {
        // Example with available 20: ticked gives jfPrice "20", unticked gives "0".
        jfPrice = addAddressCheckbox.isChecked() ? "" + available : "0";
        if (writeOrderBean == null || writeOrderBean.getData() == null) return;
        // The result is a double turned into text, so whole sums keep a ".0" and values like 0.1
        // steps can show long binary fractions.
        totalPrice = String.valueOf(Double.parseDouble(writeOrderBean.getData().getTotal())
                - (addAddressCheckbox.isChecked() ? available : 0) - (money == null ? 0 : Double.parseDouble(money)));
        writeOrderAllMoneyTv.setText(MessageFormat.format("¥{0}", totalPrice));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventMainThread(EvenBusCode eventCenter) {
        // Code 10003 follows a successful real-name check. Reloading the people list then
        // refreshes the popup, or reopens it if it is closed.
        if (eventCenter.getRealNameCode() == 10003) {
            //实名认证成功
            getTravelPerson(views);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber is registered here and unregistered in onDestroy, so events are delivered
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Click handler for the booking-notes phrase in the agreement text. It passes the notes only
     * when the loaded reply has them, as the notes row does.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Intent ydIntent = new Intent(mContext, ImageActivity.class);
            ydIntent.putExtra("type", "3");
            if (writeOrderBean != null && writeOrderBean.getData() != null && writeOrderBean.getData().getNotes() != null) {
                ydIntent.putExtra("img", writeOrderBean.getData().getNotes());
            }
            startActivity(ydIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }

    }

    /**
     * Anchored to the content root rather than the tapped view, and outside taps don't close it,
     * so only cancel or a valid confirm dismisses it.
     */
    public void showChoicePersonPop(View v) {
        if (popupWindowTwo != null && popupWindowTwo.isShowing()) return;
        popupWindowTwo = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_travel_person_order)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setOutsideTouchable(false)
                .setViewOnclickListener(this)
                .create();
        popupWindowTwo.showAtLocation(this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Price and points query for the current room-sharing state. The success path refreshes the
     * labels and `available`, then recomputes the total, so points and coupon are reapplied to the
     * new price.
     */
    public void getData(final String state) {
        // Dismissing before show keeps one dialog instance in use when requests overlap. The first
        // reply to finish hides it for all of them.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // The user id defaults to -1 when nothing is stored, and the time is a Unix timestamp. The
        // same pair of fields starts every user request here.
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        params.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        params.put("pro_id", getIntent().getStringExtra("pro_id"));
        params.put("is_pieces", state);
        params.put("num", getIntent().getStringExtra("num"));
        params.put("time", "" + DateUtils.getUnixStamp());
        HttpUtils.post(mContext, UrlConstant.LJ_FILL_ORDER_INFO_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.e(result);
                writeOrderBean = gson.fromJson(result, WriteOrderBean.class);
                // Only msgCode "1000" updates the screen. Other codes and network failures just
                // hide the dialog, leaving the old values shown.
                if (writeOrderBean.getMsgCode().equals("1000")) {
                    writeOrderBaseNameTv.setText(writeOrderBean.getData().getInfo().getName());
                    writeOrderTimeTv.setText(MessageFormat.format("出行时间: {0}", writeOrderBean.getData().getInfo().getDate()));
                    writeOrderTypeTv.setText(MessageFormat.format("购买套餐: {0}", getIntent().getStringExtra("pro_name")));
                    writeOrderNumTv.setText(MessageFormat.format("人数:{0}人", getIntent().getStringExtra("num")));
                    tv_choice_travel_person.setText(getIntent().getStringExtra("num"));
                    writeOrderPriceTv.setText(MessageFormat.format("单价: {0}", writeOrderBean.getData().getInfo().getPrice()));
                    available = writeOrderBean.getData().getAvailable();
                    // The same available value fills both the points and the currency slot,
                    // matching how countTotal deducts points one for one.
                    writeOrderDkPointTv.setText(MessageFormat.format("您当前有积分{0}，本次可使用{1}积分抵扣 ¥ {2}", writeOrderBean.getData().getIntegral(), writeOrderBean.getData().getAvailable()
                            , writeOrderBean.getData().getAvailable()));
                    //总价
                    countTotal();
                    if (state.equals("1")) {
                        writeOrderPhomeMoneyTv.setText(MessageFormat.format("如拼房失败，需补交房差¥{0}/日", writeOrderBean.getData().getInfo().getPrice_difference()));
                    } else if (state.equals("2")) {
                        // With no room sharing, the daily price difference and the night count are
                        // combined by GetInt.mul into a single surcharge shown with a leading "+".
                        double mul = GetInt.mul(Double.parseDouble(writeOrderBean.getData().getInfo().getPrice_difference()), writeOrderBean.getData().getInfo().getNight_num());
                        writeOrderPhomeMoneyTv.setText(MessageFormat.format("+{0}", mul));
                    }
                }
            }

            @Override
            public void onFailureListener(String message) {
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * 获取所有旅游人数
     */
    public void getTravelPerson(final View view) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        params.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        params.put("time", "" + DateUtils.getUnixStamp());
        HttpUtils.post(mContext, UrlConstant.T_PERSON_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.i(result);
                loadingDialog.dismiss();
                DataListWrapper data = new GsonParser<>(TravelPersonBean.class, result).fromJsonList();
                if (data.getMsgCode().equals("1000")) {
                    // Replacing the reference would leave an open adapter pointing at the old
                    // list, so the adapter is handed the new list explicitly.
                    personTravelList = data.getData();
                    if (orderChoicePersonAdapter != null) {
                        orderChoicePersonAdapter.setPersonTravelList(personTravelList);
                    }
                    if (popupWindowTwo == null) {
                        showChoicePersonPop(view);
                    } else if (!popupWindowTwo.isShowing()) {
                        showChoicePersonPop(view);
                    }
                }
            }

            @Override
            public void onFailureListener(String message) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 提交订单
     */
    private void SubmissionOrder(final String is_pieces, final String peopleId) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        params.put("mobile", SharedPrefsUtil.getValue(mContext, "mobile", ""));
        params.put("pro_id", getIntent().getStringExtra("pro_id"));
        params.put("time", "" + DateUtils.getUnixStamp());
        params.put("is_pieces", is_pieces);
        params.put("num", getIntent().getStringExtra("num"));
        params.put("person_id", peopleId);
        params.put("name", writeOrderLxNameEdit.getText().toString());
        params.put("card_no", writeOrderLxCardnumEdit.getText().toString());
        params.put("tel", writeOrderLxPhoneEdit.getText().toString());
        // jfPrice is "0" whenever the box is unticked, so both branches send the same value as
        // countTotal last set.
        if (addAddressCheckbox.isChecked()) {
            params.put("integral", jfPrice);
        } else {
            params.put("integral", "0");
        }
        params.put("remark", write_order_lx_text_edit.getText().toString());

        // With no coupon, the cou_detail_id key is left out of the request rather than sent empty.
        if (cashId==null){
            LogUtil.e("cashId"+cashId);
        }else{
            params.put("cou_detail_id", cashId);
        }

        HttpUtils.post(mContext, UrlConstant.SUBORDER, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.i(result);
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                // payBean is a shared field, later overwritten by the Alipay reply and then read
                // by mHandler.
                payBean = gson.fromJson(result, PayBean.class);
                if (payBean.getMsgCode() == UrlConstant.SUCCESS) {
                    showPayType(is_pieces, peopleId, payBean.getData().getId(), payBean.getData().getPrice_pay());
                } else {
                    ToastUtils.showShort(mContext, payBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String message) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 选择出行人回调
     */
    @Override
    public void checkBox(int position, boolean isChecked) {
        if (isChecked) {
            personTravelList.get(position).setCheck(true);
        } else {
            personTravelList.get(position).setCheck(false);
        }
        orderChoicePersonAdapter.setPersonTravelList(personTravelList);
    }

    //调取支付
    public void showPayType(final String is_pieces, final String peopleId, final int id, String price) {
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(this);
        builder.setContentView(R.layout.pop_pay_type)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.popupwindow_anim_style)
                .builder();
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow(builder);
        customPopupWindow.showAsLaction(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        ImageView imageView = (ImageView) customPopupWindow.getItemView(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is given a view, shown, and then its window content is replaced with
                // the same layout. The buttons are therefore looked up through the window.
                payOrderDialog = new AlertDialog.Builder(WriteOrderActivity.this).create();
                View view = LayoutInflater.from(
                        WriteOrderActivity.this).inflate(
                        R.layout.dialog_pay_order, null);
                payOrderDialog.setCancelable(true);
                payOrderDialog.setView(view);
                payOrderDialog.show();
                Window window = payOrderDialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setContentView(R.layout.dialog_pay_order);
                TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes both the dialog and the payment picker, so the order stays
                        // unpaid. Sure closes only the dialog and leaves the picker open.
                        payOrderDialog.dismiss();
                        customPopupWindow.dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payOrderDialog.dismiss();
                    }
                });
            }
        });
        TextView textView = (TextView) customPopupWindow.getItemView(R.id.pay_tv);
        textView.setText(MessageFormat.format("立即付款:( ¥ {0})", price));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // number is still 0 until a radio button is tapped, so paying without a choice
                // does nothing. The field also keeps its value across later pickers.
                if (number == 1) {
                    PayByWX(id);
                } else if (number == 2) {
                    // Alipay asks for the payment string of the same order.
                    PayByZFB(id);
                }
            }
        });
        RadioButton radioButton = (RadioButton) customPopupWindow.getItemView(R.id.check_pay);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number = 1;
            }
        });
        RadioButton radioButton2 = (RadioButton) customPopupWindow.getItemView(R.id.check_pay_one);
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number = 2;
            }
        });

    }


    /**
     * Payment method: 0 for none chosen, 1 for WeChat and 2 for Alipay. Only the radio buttons in
     * showPayType change it.
     */
    private int number = 0;//支付宝或者微信支付方式选择

    /**
     * Asks the server for WeChat payment parameters for the order, then hands them to the WeChat
     * SDK. Nothing in this class listens for the WeChat outcome.
     */
    private void PayByWX(int id) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("order_id", "" + id);
        params.put("type", "1");
        params.put("pay_type", "2");

        HttpUtils.post(mContext, UrlConstant.PAY_ORDER, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                loadingDialog.dismiss();
                Gson gson = new GsonBuilder().create();
                LogUtil.i(result);
                PayOrderBean payOrderBean = gson.fromJson(result, PayOrderBean.class);
                if (payOrderBean.getMsgCode() == UrlConstant.SUCCESS) {
                    //微信支付
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(WriteOrderActivity.this, WECHAT_APP_ID, true);
                    PayReq request = new PayReq();
                    // Every PayReq field is copied from the server reply's key block, so the
                    // request carries the server's signature unchanged.
                    request.appId = payOrderBean.getData().getKey().getAppid();
                    request.partnerId = payOrderBean.getData().getKey().getPartnerid();
                    request.prepayId = payOrderBean.getData().getKey().getPrepayid();
                    request.nonceStr = payOrderBean.getData().getKey().getNoncestr();
                    request.timeStamp = payOrderBean.getData().getKey().getTimestamp();
                    request.packageValue = payOrderBean.getData().getKey().getPkg();
                    request.sign = payOrderBean.getData().getKey().getSign();
                    msgApi.sendReq(request);
                } else {
                    ToastUtils.showShort(mContext, payOrderBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String message) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void PayByZFB(int id) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPrefsUtil.getValue(mContext, "id", -1));
        params.put("order_id", "" + id);
        params.put("type", "lvju");
        HttpUtils.post(mContext, UrlConstant.PAY_ORDER_URL, params, new OnNetResultListener() {

            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.i(result);
                loadingDialog.dismiss();
                Gson gson = GsonSingle.getGson();
                LogUtil.i(result);
                payBean = gson.fromJson(result, PayBean.class);
                if (payBean.getMsgCode() == UrlConstant.SUCCESS) {
                    ZFBPay(payBean.getData().getPayPara());
                } else {
                    ToastUtils.showShort(mContext, payBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String message) {
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Written by SubmissionOrder and then by PayByZFB. The Alipay result handler reads price,
     * points and the pay parameters from it.
     */
    PayBean payBean;

    /**
     * Tag set on the message sent to mHandler. The handler treats every message as an Alipay
     * result and never checks it.
     */
    private static final int SDK_PAY_FLAG = 1;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showShort(mContext, "支付成功");
                // Success and failure both open the result screen and finish this one. They differ
                // in order_pay_type ("0" or "1") and in the extras sent.
                String statusOrder = "0";
                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("order_pay_type", statusOrder);
                // payBean here holds the Alipay pay reply, because PayByZFB overwrote it.
                intent.putExtra("price", "" + payBean.getData().getPrice());
                LogUtil.i("" + payBean.getData().getPrice());
                LogUtil.i("" + payBean.getData().getIntegral());
                intent.putExtra("integral", "" + payBean.getData().getIntegral());
                startActivity(intent);
                finish();

            } else {
                ToastUtils.showShort(mContext, "支付失败");
                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("order_pay_type", "1");
                // On failure the original Alipay order string is passed along instead of the
                // amounts.
                intent.putExtra("payPara", "" + payBean.getData().getPayPara());
                startActivity(intent);
                finish();
            }
        }

    };

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
     * result map to mHandler rather than touching the UI itself.
     */
    private void ZFBPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(WriteOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.i("msp===" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
