/*
 * Shows the signed-in user's referral screen: totals, inviter, up to three subordinates and up to
 * three income sources. The data is reloaded from the server every time the screen resumes. Taps
 * go through onViewClicked to detail screens, to a withdrawal check, or to a centered popup for
 * adding an inviter. In that popup, typing an 11-character number triggers a name lookup that
 * fills parentId, and confirming posts that id, then reloads the summary on success. Each request
 * shows loadingDialog, sends the stored user id, and dismisses the dialog in both its success and
 * failure callbacks.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的推广页面的逻辑
 */
public class MineRecommendActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    /**
     * Views are bound by ButterKnife in onCreate after super.onCreate, and every click handler and
     * network callback below reads them.
     */
    @BindView(R.id.add_invate_person_tv)
    TextView addInvatePersonTv;
    @BindView(R.id.source_income_more_tv)
    TextView sourceIncomeMoreTv;
    @BindView(R.id.mine_tj_money_tv)
    TextView minePointMoneyTv;//我的推广积分
    @BindView(R.id.mine_tj_kt_money_tv)
    TextView mineTjKtMoneyTv;//推广可提现金额
    @BindView(R.id.mine_tj_dj_money_tv)
    TextView mineTjDjMoneyTv;//推广冻结金额
    @BindView(R.id.mine_tj_superior_icon)
    CircleImageView mineTjSuperiorIcon;
    @BindView(R.id.mine_tj_superior_phone_tv)
    TextView mineTjSuperiorPhoneTv;//上级手机号
    @BindView(R.id.mine_tj_superior_stu_tv)
    TextView mineTjSuperiorStuTv;//上级帐户状态
    @BindView(R.id.xj_noList_line)
    AutoLinearLayout noListXjLine;//无下级布局
    @BindView(R.id.mine_tj_noList_line)
    AutoLinearLayout mineTjNoListLine;//无收益来源布局
    @BindView(R.id.subordinate_more_tv)
    TextView subordinateMoreTv;//查看全部
    @BindView(R.id.mine_tj_price_line)
    AutoLinearLayout mineTjPriceLine;

    @BindView(R.id.mine_tj_subordinate_listView)
    ListViewForScrollView mineTjSubordinateListView;
    @BindView(R.id.mine_tj_source_income_listView)
    ListViewForScrollView mineTjSourceIncomeListView;//收益来源列表
    /**
     * Both adapters are rebuilt on each successful summary load rather than reused.
     */
    private SourceIncomeAdapter sourceIncomeAdapter;
    private TjSubordinateAdapter tjSubordinateAdapter;//下级adapter

    private LoadingDialog loadingDialog;
    /**
     * Preview of at most three subordinates for this screen; the detail screen gets the full list
     * from tjSubordinateBean instead. After a load with three or fewer entries this field refers
     * to the response's own list rather than this ArrayList.
     */
    private List<TjSubordinateBean.DataBean.SonBean> subList = new ArrayList<>();
    /**
     * Preview of at most three income sources, filled by the same rule as subList.
     */
    private List<TjSubordinateBean.DataBean.ProfitBean> srList = new ArrayList<>();

    /**
     * A new popup is built on each showAll call unless one is already showing; addInvite dismisses
     * it after either callback.
     */
    private CommonPopupWindow popupWindow;//添加邀请人弹出布局
    private TextView nameTv;//用户名
    /**
     * Original label colors, captured when the popup view is wired, so the red error color can be
     * undone.
     */
    private ColorStateList nameTvColors;//用户名默认颜色
    private EditText phoneEdit;//手机号
    private Button cancelBtn, confirmBtn;//取消确定按钮

    /**
     * Inviter id from the last successful lookup; it is emptied on every keystroke in phoneEdit
     * and posted as parent_id by addInvite.
     */
    private String parentId = "";
    /**
     * Latest summary response, null until the first successful parse. Both "more" buttons check
     * that their preview list is non-empty, and those lists are only filled after this is set.
     */
    private TjSubordinateBean tjSubordinateBean;

    /**
     * Filled from a successful withdraw check and forwarded as extras to CashWithdrawalActivity.
     */
    private String name = "";
    private String proportion = "";

    @Override
    public void initData() {
        // Every request method calls isShowing and show on this dialog, so it must exist before
        // onResume triggers mineRecommend.
        loadingDialog = new LoadingDialog(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_recommend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.add_invate_person_tv, R.id.mine_tj_back_icon,
            R.id.subordinate_more_tv, R.id.source_income_more_tv,
            R.id.mine_tj_bill_tv, R.id.mine_tj_put_forward_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_invate_person_tv://添加邀请人
                showAll(view);
                break;
            case R.id.mine_tj_back_icon://返回
                finish();
                break;
            case R.id.mine_tj_bill_tv://账单明细
                startActivity(new Intent(mContext, BillActivity.class));
                break;
            case R.id.subordinate_more_tv://跳转到下级列表
                // With an empty preview the tap does nothing. The extra carries the full son list,
                // not the three-item preview.
                if (subList.size() != 0) {
                    Intent intent = new Intent(mContext, MineSubordinateActivivty.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("xjList", (Serializable) tjSubordinateBean.getData().getSon());
                    startActivity(intent);
                }
                break;
            case R.id.source_income_more_tv://跳转到收益来源列表
                // Same pattern for income sources, except that an empty preview shows a toast
                // instead.
                if (srList.size() != 0) {
                    Intent intent = new Intent(mContext, MineSubordinateActivivty.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("syList", (Serializable) tjSubordinateBean.getData().getProfit());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, "暂无更多数据!");
                }
                break;
            case R.id.mine_tj_put_forward_tv://提现
                withdraw();
                break;
            default:
                break;
        }
    }

    //弹出输入框
    @SuppressLint("WrongConstant")
    public void showAll(View view) {
        // This guard keeps a second tap from stacking another popup over the visible one.
        if (popupWindow != null && popupWindow.isShowing()) return;
        View upView = LayoutInflater.from(mContext).inflate(R.layout.activity_add_invate, null);
        //测量View的宽高
        ViewColor.measureWidthAndHeight(upView);
        // The builder is given the layout id and this activity as its ViewInterface; getChildView
        // then wires the input, the buttons and their listeners.
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.activity_add_invate)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        //设置软键盘模式
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //弹出的位置
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs for each newly built popup view, so the listener and button handlers always use the
     * current nameTv and phoneEdit fields.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.activity_add_invate://添加邀请人
                nameTv = view.findViewById(R.id.invite_name_tv);
                nameTvColors = nameTv.getTextColors();
                phoneEdit = view.findViewById(R.id.invite_phone_edit);
                cancelBtn = view.findViewById(R.id.invite_cancel_btn);
                confirmBtn = view.findViewById(R.id.invite_confirm_btn);
                //添加在输入框监听
                phoneEdit.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Clearing first means an id from an earlier number is never sent with
                        // edited text; only a fresh successful lookup refills it.
                        parentId = "";
                        if (!phoneEdit.getText().toString().equals("")) {
                            // The lookup fires only at exactly 11 characters: typing the 11th
                            // digit queries the server, while 10 or 12 characters restore the
                            // hint. An empty field leaves the label as it was.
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
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the popup; parentId keeps its value until the next
                        // edit or lookup.
                        popupWindow.dismiss();          //取消
                    }
                });
                confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addInvite();//确定
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the totals after returning from the bill,
        // subordinate or withdrawal screens.
        mineRecommend();//获取推广数据
    }

    //获取推广数据
    private void mineRecommend() {
        // Dismissing before showing leaves a single dialog visible when a request starts while
        // another is still loading.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        // Stored user id, or -1 when none is saved, sent as a string.
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");

        HttpUtils.getP(mContext, UrlConstant.MINE_RECOMMEND_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int code) {
                LogUtil.d("我的推荐" + json);
                loadingDialog.dismiss();
                // A non-200 status returns silently after the dialog closes. Only a parsed body
                // whose msgCode equals SUCCESS updates the screen.
                if (code != 200) return;

                Gson gson = GsonSingle.getGson();
                tjSubordinateBean = gson.fromJson(json, TjSubordinateBean.class);
                if (tjSubordinateBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }

                if (tjSubordinateBean.getMsgCode() == UrlConstant.SUCCESS) {
                    minePointMoneyTv.setText(tjSubordinateBean.getData().getSum() + "");
                    mineTjKtMoneyTv.setText("可提现金额: ¥" + tjSubordinateBean.getData().getCash());
                    mineTjDjMoneyTv.setText("冻结金额: ¥" + tjSubordinateBean.getData().getFrozen_cash());


                    // The parent value is tested by its runtime type. A List is treated as having
                    // no inviter and reveals the add button; anything else is serialized back to
                    // JSON and reparsed as ParentBean.
                    if (tjSubordinateBean.getData().getParent() instanceof List) {
                        //添加邀请人
                        addInvatePersonTv.setVisibility(View.VISIBLE);
                        mineTjSuperiorIcon.setImageResource(R.mipmap.btn_wu_nor);
                        mineTjSuperiorPhoneTv.setText("还没有邀请人");
                        mineTjSuperiorStuTv.setVisibility(View.GONE);
                    } else {
                        //有上级的时候
                        String jsonP = gson.toJson(tjSubordinateBean.getData().getParent());
                        ParentBean parentBean = gson.fromJson(jsonP, ParentBean.class);
                        LogUtil.i("我的上级有数据" + jsonP);
                        addInvatePersonTv.setVisibility(View.GONE);
                        // The same bundled image is used both as the source and as the error
                        // fallback.
                        Glide.with(mContext).load(R.mipmap.btn_woniu_nor).error(R.mipmap.btn_woniu_nor).crossFade().into(mineTjSuperiorIcon);
                        mineTjSuperiorPhoneTv.setText(parentBean.getMobile());
                        mineTjSuperiorStuTv.setVisibility(View.VISIBLE);
                        mineTjSuperiorStuTv.setText(parentBean.getType());
                    }

                    // With no subordinates, the empty layout shows, the list hides and the button
                    // text becomes an invite prompt.
                    if (tjSubordinateBean.getData().getSon().size() == 0) {
                        noListXjLine.setVisibility(View.VISIBLE);
                        mineTjSubordinateListView.setVisibility(View.GONE);
                        subordinateMoreTv.setText("邀请好友");
                    } else {
                        noListXjLine.setVisibility(View.GONE);
                        mineTjSubordinateListView.setVisibility(View.VISIBLE);
                        subordinateMoreTv.setText("查看全部");
                        subList.clear();


                        // Only indices 0 to 2 are kept. With 5 subordinates, entries 0, 1 and 2
                        // are copied into the cleared list; with 3 or fewer, the response list is
                        // used directly.
                        if (tjSubordinateBean.getData().getSon().size() > 3) {
                            for (int i = 0; i < tjSubordinateBean.getData().getSon().size(); i++) {
                                if (i < 3) subList.add(tjSubordinateBean.getData().getSon().get(i));
                            }
                        } else {
                            subList = tjSubordinateBean.getData().getSon();
                        }

                        LogUtil.d("我的下级" + subList.size());
                        tjSubordinateAdapter = new TjSubordinateAdapter(mContext);
                        tjSubordinateAdapter.setData(subList);
                        mineTjSubordinateListView.setAdapter(tjSubordinateAdapter);
                    }

                    // Income sources follow the same rule: the empty layout when there are none,
                    // otherwise a preview of the first three.
                    if (tjSubordinateBean.getData().getProfit().size() == 0) {
                        mineTjNoListLine.setVisibility(View.VISIBLE);
                        mineTjSourceIncomeListView.setVisibility(View.GONE);
                    } else {
                        mineTjNoListLine.setVisibility(View.GONE);
                        mineTjSourceIncomeListView.setVisibility(View.VISIBLE);
                        srList.clear();

                        if (tjSubordinateBean.getData().getProfit().size() > 3) {
                            for (int i = 0; i < tjSubordinateBean.getData().getProfit().size(); i++) {
                                if (i < 3) srList.add(tjSubordinateBean.getData().getProfit().get(i));
                            }
                        } else {
                            srList = tjSubordinateBean.getData().getProfit();
                        }

                        LogUtil.d("收益来源" + srList.size());
                        sourceIncomeAdapter = new SourceIncomeAdapter(mContext);
                        sourceIncomeAdapter.setData(srList);
                        mineTjSourceIncomeListView.setAdapter(sourceIncomeAdapter);
                    }
                } else ToastUtils.showShort(mContext, tjSubordinateBean.getMsgText());
            }

            @Override
            public void onFailureListener(String err) {
                // A failure only closes the dialog and shows the error, so the previous values
                // stay on screen.
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    //获取邀请人姓名
    private void getInvateName(String number) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        // The query carries both the current user and the typed number.
        map.put("mobile", number);

        HttpUtils.getP(mContext, UrlConstant.PARENT_VERIFY_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int code) {
                LogUtil.d("获取推荐人姓名" + json);
                loadingDialog.dismiss();
                // Unlike the summary request, the HTTP code is not checked here; the parsed body
                // alone decides the outcome.
                InviteNameBean inviteNameBean = GsonSingle.getGson().fromJson(json, InviteNameBean.class);
                if (inviteNameBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }

                if (inviteNameBean.getMsgCode() == UrlConstant.SUCCESS) {
                    nameTv.setTextColor(nameTvColors);
                    nameTv.setText(inviteNameBean.getData().getUser_name());
                    // parentId is cleared on every edit and holds the id from a successful
                    // lookup of the number shown. addInvite sends whatever value it holds.
                    parentId = inviteNameBean.getData().getId() + "";
                } else {
                    // The server message is shown in red in place of the name. nameTvColors
                    // restores the normal color on the next success or on an edit that is not 11
                    // characters long.
                    nameTv.setTextColor(Color.parseColor("#AA3C2B"));
                    nameTv.setText(inviteNameBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String err) {
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    //添加邀请人
    private void addInvite() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");
        map.put("parent_id", parentId);

        HttpUtils.getP(mContext, UrlConstant.PARENT_ADD_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String json, int code) {
                LogUtil.d("添加推荐人" + json);
                loadingDialog.dismiss();
                // The popup closes on both outcomes, and reopening it builds a new view with an
                // empty field.
                popupWindow.dismiss();

                JsonBean jsonBean = GsonSingle.getGson().fromJson(json, JsonBean.class);
                if (jsonBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }
                // This response compares msgCode with the string "1000", while the other requests
                // compare a numeric msgCode with UrlConstant.SUCCESS.
                if (jsonBean.getMsgCode().equals("1000")) {
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());
                    // A successful add reloads the summary, which hides the add button once a
                    // parent object comes back.
                    mineRecommend();
                } else
                    ToastUtils.showShort(mContext, jsonBean.getMsgText());

            }

            @Override
            public void onFailureListener(String err) {
                loadingDialog.dismiss();
                popupWindow.dismiss();
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    /**
     * Asks the server whether the user may withdraw before opening CashWithdrawalActivity; only a
     * SUCCESS code navigates there.
     */
    private void withdraw() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        // Here a missing user id falls back to 0 rather than -1.
        params.put("user_id", SharedPrefsUtil.getValue(mContext, "id", 0) + "");

        HttpUtils.getP(mContext, UrlConstant.WITHDRAW_URL, params, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int code) {
                LogUtil.d("申请提现判断时候实名认证" + result);
                loadingDialog.dismiss();
                if (code != 200) {
                    return;
                }

                WithdrawBean withdrawBean = GsonSingle.getGson().fromJson(result, WithdrawBean.class);
                if (withdrawBean == null) {
                    // A body that cannot be parsed ends the check silently, with no toast.
                    return;
                }

                if (withdrawBean.getMsgCode() == UrlConstant.SUCCESS) {
                    name = withdrawBean.getData().getAccount_name();
                    proportion = withdrawBean.getData().getProportion();
                    Intent intent = new Intent(mContext, CashWithdrawalActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("proportion", proportion);
                    startActivity(intent);
                } else if (withdrawBean.getMsgCode() == 1011) {
                    ToastUtils.showShort(mContext, withdrawBean.getMsgText());
                } else {
                    ToastUtils.showShort(mContext, withdrawBean.getMsgText());
                }

            }

            @Override
            public void onFailureListener(String err) {
                loadingDialog.dismiss();
                // A network failure is only logged, so the user sees the dialog close with no
                // message.
                LogUtil.i(err);
            }
        });
    }
}
