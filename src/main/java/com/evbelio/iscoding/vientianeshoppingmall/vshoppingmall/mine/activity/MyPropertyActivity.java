/*
 * Shows the signed-in user's asset summary and referral tree. On every resume it requests the
 * property endpoint with the stored user id, then fills the balance texts, the referrer card and
 * previews of up to three subordinates and income sources, keeping the parsed response in
 * tjSubordinateBean for the "view all" clicks. Adding a referrer goes through a popup: typing an
 * 11-character number triggers a name lookup that fills parentId, and confirming posts that id,
 * then reloads the summary on success. Withdrawal fetches account details first and forwards them
 * to the cash withdrawal screen. Each request shows the shared loadingDialog and dismisses it in
 * both callbacks.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.ViewColor;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.ListViewForScrollView;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.CashWithdrawalActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.SourceIncomeAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.adapter.TjSubordinateAdapter;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.InviteNameBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.JsonBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.ParentBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.TjSubordinateBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.WithdrawBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing ViewInterface lets CommonPopupWindow hand the inflated popup layout back through
 * getChildView, where the invite popup's widgets are wired.
 */
public class MyPropertyActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.add_invate_person_tv)
    TextView addInvatePersonTv;//添加邀请人
    @BindView(R.id.mine_tj_subordinate_listView)
    ListViewForScrollView mineTjSubordinateListView;
    @BindView(R.id.mine_tj_source_income_listView)
    ListViewForScrollView mineTjSourceIncomeListView;
    @BindView(R.id.xj_noList_line)
    AutoLinearLayout noListXjLine;
    @BindView(R.id.mine_tj_noList_line)
    AutoLinearLayout mineTjNoListLine;
    @BindView(R.id.mine_tj_superior_icon)
    CircleImageView mineTjSuperiorIcon;
    @BindView(R.id.mine_tj_superior_phone_tv)
    TextView mineTjSuperiorPhoneTv;
    @BindView(R.id.mine_tj_superior_stu_tv)
    TextView mineTjSuperiorStuTv;
    @BindView(R.id.mine_tj_kt_money_tv)
    TextView mineTjKtMoneyTv;
    @BindView(R.id.mine_tj_dj_money_tv)
    TextView mineTjDjMoneyTv;
    @BindView(R.id.mine_tj_money_tv)
    TextView minePointMoneyTv;
    @BindView(R.id.mine_money_tv)
    TextView mine_money_tv;
    @BindView(R.id.mine_tj_price_line)
    AutoRelativeLayout mineTjPriceLine;
    @BindView(R.id.layout_total)
    AutoRelativeLayout layout_total;
    /**
     * Preview rows for the subordinate list; when the response has three or fewer entries this
     * field is replaced by the response's own list rather than filled.
     */
    private List<TjSubordinateBean.DataBean.SonBean> subList = new ArrayList<>();
    /**
     * Preview rows for the income-source list, filled the same way as subList.
     */
    private List<TjSubordinateBean.DataBean.ProfitBean> srList = new ArrayList<>();
    private TjSubordinateAdapter tjSubordinateAdapter;
    private SourceIncomeAdapter sourceIncomeAdapter;
    /**
     * Last parsed property response; the "more" clicks read the full lists from it, which is only
     * reached once a success has filled the previews.
     */
    private TjSubordinateBean tjSubordinateBean;
    private CommonPopupWindow popupWindow;
    @BindView(R.id.subordinate_more_tv)
    TextView subordinateMoreTv;
    @BindView(R.id.source_income_more_tv)
    TextView sourceIncomeMoreTv;
    @BindView(R.id.look_details_tv)
    TextView look_details_tv;
    private Button cancelBtn, confirmBtn;
    private EditText phoneEdit;
    private TextView nameTv;
    /**
     * Original colors of the name label, captured when the popup is built so a red error color can
     * be undone on the next edit or successful lookup.
     */
    private ColorStateList nameTvColors;
    /**
     * Referrer id found by the latest name lookup, sent by addInvite; empty until a lookup for the
     * current number succeeds.
     */
    private String parentId = "";
    private LoadingDialog loadingDialog;
    /**
     * Cached copies of the last successful withdrawal-check response, passed on as extras to the
     * withdrawal screen.
     */
    private String account_name = "";
    private String proportion = "";
    private String account = "";
    private String account_open = "";
    private String mobile = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_property;
    }

    @Override
    public void initData() {
        // loadingDialog is created here, and every request method dereferences it, so this must
        // have run before onResume triggers the first request.
        loadingDialog = new LoadingDialog(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this call the @BindView fields are null and the @OnClick handler is not attached.
        ButterKnife.bind(this);
    }

    /**
     * Single dispatcher for the bound clicks; subordinate_more_tv is later rebound by
     * mineRecommend, which routes it back here only when the list has rows.
     */
    @OnClick({R.id.mine_tj_back_icon, R.id.mine_tj_bill_tv, R.id.add_invate_person_tv,
            R.id.look_details_tv, R.id.source_income_more_tv, R.id.mine_tj_put_forward_tv, R.id.subordinate_more_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_tj_back_icon://退出
                finish();
                break;
            case R.id.mine_tj_bill_tv:
                startActivity(new Intent(mContext, BillActivity.class));
                break;
            case R.id.mine_tj_put_forward_tv://提现
                withdraw();
                break;
            case R.id.add_invate_person_tv://添加邀请人
                showAll(view);
                break;
            case R.id.look_details_tv:
                startActivity(new Intent(mContext, MyEarningActivity.class));
                break;
            case R.id.subordinate_more_tv://下级用户更多
                // subList is only non-empty after a successful response, so tjSubordinateBean is
                // set; the intent carries the full list, not the three-row preview, and the cast
                // is needed because putExtra takes a Serializable.
                if (subList.size() != 0) {
                    Intent intent = new Intent(mContext, MineSubordinateActivivty.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("xjList", (Serializable) tjSubordinateBean.getData().getSon());
                    startActivity(intent);
                }
                break;
            case R.id.source_income_more_tv://收益来源更多
                // Same pattern for income sources, with a toast instead of silence when there is
                // nothing to show.
                if (srList.size() != 0) {
                    Intent intent = new Intent(mContext, MineSubordinateActivivty.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("syList", (Serializable) tjSubordinateBean.getData().getProfit());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, "暂无更多数据!");
                }
                break;
        }
    }

    @SuppressLint("WrongConstant")
    public void showAll(View view) {
        // A second tap while the popup is visible does nothing, so only one popup and one set of
        // field references exist at a time.
        if (null != popupWindow && popupWindow.isShowing()) return;
        ViewColor.measureWidthAndHeight(LayoutInflater.from(mContext).inflate(R.layout.activity_add_invate, null));
        // setViewOnclickListener(this) makes the builder call getChildView with the inflated
        // layout, which assigns nameTv, phoneEdit and the buttons used below.
        popupWindow = new CommonPopupWindow.Builder(mContext).setView(R.layout.activity_add_invate)//设置显示的布局文件
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f).setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this).create();
        // Each call sets the mode, so SOFT_INPUT_ADJUST_RESIZE is the value left in effect when
        // the popup is shown.
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 获取到布局id和view,可以进行其他的操作,比如加监听器
     *
     * @param view
     * @param layoutResId
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the invite layout is handled; any other layout id leaves the popup fields
        // untouched.
        if (layoutResId == R.layout.activity_add_invate) {
            nameTv = view.findViewById(R.id.invite_name_tv);
            // Read before any error color is applied, so it holds the layout's own colors.
            nameTvColors = nameTv.getTextColors();
            phoneEdit = view.findViewById(R.id.invite_phone_edit);
            cancelBtn = view.findViewById(R.id.invite_cancel_btn);
            confirmBtn = view.findViewById(R.id.invite_confirm_btn);
            phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every edit invalidates the earlier lookup, so a confirm after changing the
                    // number cannot send the previous referrer's id.
                    parentId = "";
                    // An empty field leaves the label as it is; only a length of exactly 11 starts
                    // a lookup, e.g. typing the eleventh digit fires one request, while a twelfth
                    // character restores the hint.
                    if (!phoneEdit.getText().toString().equals("")) {
                        if (s.length() == 11) {
                            getInvateName(phoneEdit.getText().toString());
                        } else {
                            nameTv.setTextColor(nameTvColors);
                            nameTv.setText("输入正确的手机号后显示邀请人姓名");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            //取消按钮
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes without a request; parentId keeps whatever the last lookup stored.
                    popupWindow.dismiss();
                }
            });
            //添加
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the current parentId, which may still be empty if no lookup succeeded.
                    addInvite();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the figures after returning from the bill, earnings,
        // invite or withdrawal screens.
        mineRecommend();
    }

    /**
     * @quantity mineRecommend 我的推荐
     * @method mineRecommend
     */
    private void mineRecommend() {
        // Dismiss-then-show keeps a single dialog visible if an earlier request is still pending;
        // that request's callback will then close this dialog too.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The stored id is sent as text; with none stored the default -1 becomes "-1".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        HttpUtils.getP(mContext, UrlConstant.MINE_PROPERTY_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.d("我的资产" + result);
                loadingDialog.dismiss();
                // A non-200 status returns silently, with the dialog already closed.
                if (code != 200) return;
                Gson gson = GsonSingle.getGson();
                tjSubordinateBean = gson.fromJson(result, TjSubordinateBean.class);
                if (tjSubordinateBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                } else if (tjSubordinateBean.getMsgCode() == UrlConstant.SUCCESS) {
                    // If the getter returns a number, MessageFormat applies locale grouping, e.g.
                    // 12345.6 is shown as "12,345.6" in an English locale.
                    minePointMoneyTv.setText(MessageFormat.format("{0}", tjSubordinateBean.getData().getSum()));
                    mineTjKtMoneyTv.setText(MessageFormat.format("可提现金额: ¥{0}", tjSubordinateBean.getData().getCash()));
                    mineTjDjMoneyTv.setText(MessageFormat.format("冻结金额: ¥{0}", tjSubordinateBean.getData().getFrozen_cash()));
                    mine_money_tv.setText(MessageFormat.format("¥{0}", tjSubordinateBean.getData().getSubscribe_total()));
                    //判断认购金额
                    if (tjSubordinateBean.getData().getSubscribe() == 1) {
                        layout_total.setVisibility(View.VISIBLE);
                    } else if (tjSubordinateBean.getData().getSubscribe() == 2) {
                        layout_total.setVisibility(View.GONE);
                    }
                    // The parent value is tested by shape: a List means the user has no referrer
                    // and the add button is offered; anything else is turned back into JSON and
                    // parsed as ParentBean.
                    if (tjSubordinateBean.getData().getParent() instanceof List<?>) {
                        addInvatePersonTv.setVisibility(View.VISIBLE);
                        mineTjSuperiorIcon.setImageResource(R.mipmap.btn_wu_nor);
                        mineTjSuperiorPhoneTv.setText("还没有邀请人");
                        mineTjSuperiorStuTv.setVisibility(View.GONE);
                    } else {
                        String mParent = gson.toJson(tjSubordinateBean.getData().getParent());
                        ParentBean parent = gson.fromJson(mParent, ParentBean.class);
                        LogUtil.i("我的推荐人有数据" + mParent);
                        addInvatePersonTv.setVisibility(View.GONE);
                        // The same bundled image is loaded whatever the referrer; only the phone
                        // and type texts come from ParentBean.
                        Glide.with(mContext).load(R.mipmap.btn_woniu_nor).error(R.mipmap.btn_woniu_nor)
                                .crossFade().into(mineTjSuperiorIcon);
                        mineTjSuperiorPhoneTv.setText(parent.getMobile());
                        mineTjSuperiorStuTv.setVisibility(View.VISIBLE);
                        mineTjSuperiorStuTv.setText(parent.getType());
                    }

                    // With no subordinates the "more" text becomes an invite shortcut instead of a
                    // list link.
                    if (tjSubordinateBean.getData().getSon().size() == 0) {
                        noListXjLine.setVisibility(View.VISIBLE);
                        mineTjSubordinateListView.setVisibility(View.GONE);
                        subordinateMoreTv.setText("邀请好友");
                        // setOnClickListener replaces the @OnClick binding for this view; a filled
                        // list below binds it back to onViewClicked.
                        subordinateMoreTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(MyPropertyActivity.this, InviteFriendActivity.class));
                            }
                        });
                    } else {
                        noListXjLine.setVisibility(View.GONE);
                        mineTjSubordinateListView.setVisibility(View.VISIBLE);
                        subordinateMoreTv.setText("查看全部");
                        subordinateMoreTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onViewClicked(view);
                            }
                        });
                        // Clearing before filling keeps repeated resumes from stacking rows, e.g.
                        // five subordinates give indices 0 to 2 on every refresh.
                        subList.clear();
                        if (tjSubordinateBean.getData().getSon().size() > 3) {
                            for (int i = 0; i < tjSubordinateBean.getData().getSon().size(); i++) {
                                if (i < 3) {
                                    subList.add(tjSubordinateBean.getData().getSon().get(i));
                                }
                            }
                        } else {
                            // subList now refers to the response's own list, so the next refresh's
                            // clear() empties that earlier list rather than a separate copy.
                            subList = tjSubordinateBean.getData().getSon();
                        }
                        LogUtil.d("我的推广" + subList.size());
                        // A new adapter per response replaces the old one, so no change
                        // notification is needed.
                        tjSubordinateAdapter = new TjSubordinateAdapter(mContext);
                        tjSubordinateAdapter.setData(subList);
                        mineTjSubordinateListView.setAdapter(tjSubordinateAdapter);
                    }

                    // Unlike the subordinate block, an empty income list leaves the "more" text
                    // and its handler unchanged; the click then shows the no-data toast.
                    if (tjSubordinateBean.getData().getProfit().size() == 0) {
                        mineTjNoListLine.setVisibility(View.VISIBLE);
                        mineTjSourceIncomeListView.setVisibility(View.GONE);
                    } else {
                        mineTjNoListLine.setVisibility(View.GONE);
                        mineTjSourceIncomeListView.setVisibility(View.VISIBLE);
                        srList.clear();
                        if (tjSubordinateBean.getData().getProfit().size() > 3) {
                            for (int i = 0; i < tjSubordinateBean.getData().getProfit().size(); i++) {
                                if (i < 3) {
                                    srList.add(tjSubordinateBean.getData().getProfit().get(i));
                                }
                            }
                        } else {
                            srList = tjSubordinateBean.getData().getProfit();
                        }
                        LogUtil.d("收益来源" + srList.size());
                        sourceIncomeAdapter = new SourceIncomeAdapter(mContext);
                        sourceIncomeAdapter.setData(srList);
                        mineTjSourceIncomeListView.setAdapter(sourceIncomeAdapter);
                    }
                } else {
                    // Any message code other than SUCCESS ends here, leaving the previously shown
                    // figures in place.
                    ToastUtils.showShort(mContext, "数据加载异常");
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, "连接服务器失败，请稍后重试");
            }
        });
    }


    /**
     * @param mobile 电话
     * @quantity 获取邀请人姓名
     * @method getInvateName
     */
    private void getInvateName(String mobile) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The lookup sends both the caller's id and the typed number, so the server can check the
        // number against the current user.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("mobile", mobile);
        HttpUtils.getP(mContext, UrlConstant.PARENT_VERIFY_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.d("获取推荐人姓名" + result);
                loadingDialog.dismiss();
                InviteNameBean inviteNameBean = GsonSingle.getGson().fromJson(result, InviteNameBean.class);
                if (inviteNameBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                } else if (inviteNameBean.getMsgCode() == UrlConstant.SUCCESS) {
                    nameTv.setTextColor(nameTvColors);
                    // The label goes back to its original colors before showing the found name,
                    // undoing any earlier red error text.
                    nameTv.setText(inviteNameBean.getData().getUser_name());
                    // parentId keeps the successful lookup for the current number; any edit
                    // clears it. addInvite sends whatever it holds, which is an empty string if
                    // no lookup has succeeded for the current number.
                    parentId = inviteNameBean.getData().getId() + "";
                } else {
                    // A rejected number shows the server's message in red, and parentId stays
                    // empty from the last edit.
                    nameTv.setTextColor(Color.parseColor("#AA3C2B"));
                    nameTv.setText(inviteNameBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, "获取失败");
            }
        });
    }

    /**
     * @quantity 添加推荐人
     * @method addInvite
     */
    private void addInvite() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        // parentId may be an empty string if the user confirms without a successful lookup; the
        // server's reply decides the outcome.
        map.put("parent_id", parentId);
        HttpUtils.getP(mContext, UrlConstant.PARENT_ADD_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.d("添加推荐人" + result);
                loadingDialog.dismiss();
                // The popup closes on every reply, so a failed invite requires reopening it and
                // retyping the number.
                popupWindow.dismiss();
                JsonBean jsonBean = GsonSingle.getGson().fromJson(result, JsonBean.class);
                if (jsonBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                } else if (jsonBean.getMsgCode().equals("1000")) {
                    // Reloading the summary swaps the add button for the new referrer card.
                    mineRecommend();
                } else {
                    ToastUtils.showShort(mContext, "邀请失败");
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
                popupWindow.dismiss();
                ToastUtils.showShort(mContext, "邀请失败");
            }
        });
    }

    private void withdraw() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // Here a missing stored id is sent as "0" rather than the "-1" used by the other requests.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");
        HttpUtils.getP(mContext, UrlConstant.WITHDRAW_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.d("申请提现判断时候实名认证" + result);
                loadingDialog.dismiss();
                // A non-200 status or an unparsable body ends the flow silently, with only the
                // dialog closed.
                if (code != 200) return;
                WithdrawBean withdrawBean = GsonSingle.getGson().fromJson(result, WithdrawBean.class);
                if (withdrawBean == null) {
                    return;
                } else if (withdrawBean.getMsgCode() == UrlConstant.SUCCESS) {
                    // The account fields are stored on the activity and forwarded under the same
                    // extra names the withdrawal screen reads.
                    account_name = withdrawBean.getData().getAccount_name();
                    proportion = withdrawBean.getData().getProportion();
                    account = withdrawBean.getData().getAccount();
                    account_open = withdrawBean.getData().getAccount_open();
                    mobile = withdrawBean.getData().getMobile();
                    Intent intent = new Intent(mContext, CashWithdrawalActivity.class);
                    intent.putExtra("account", account);
                    intent.putExtra("account_name", account_name);
                    intent.putExtra("account_open", account_open);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("proportion", proportion);
                    startActivity(intent);
                } else if (withdrawBean.getMsgCode() == 1011) {
                    ToastUtils.showShort(mContext, withdrawBean.getMsgText());
                } else {
                    ToastUtils.showShort(mContext, withdrawBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String error) {
                loadingDialog.dismiss();
                // A network failure only logs the error and shows no toast.
                LogUtil.i(error);
            }
        });
    }
}
