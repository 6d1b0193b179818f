/*
 * Drives the personal-center screen: it binds the header and counter views, then on every resume
 * either resets them to a logged-out state or fills them from values cached in shared preferences
 * and from a user-info request. The stored integer "id", with -1 meaning no user, is the login
 * test shared by onResume, judgeLogin and the request parameters. One click handler routes each
 * tappable row to its screen, and most rows go through judgeLogin first, so a tap while logged out
 * opens phone login instead. The bound views can only be used between the bind in onCreateView and
 * the unbind in onDestroyView.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.dialog.LoadingDialog;
import com.evbelio.iscoding.vientianeshoppingmall.lib.gson.GsonSingle;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.HttpUtils;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.OnNetResultListener;
import com.evbelio.iscoding.vientianeshoppingmall.lib.http.UrlConstant;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.LogUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.order.OrderHomeActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.DanceMyCourseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.activity.MyDanceCountActivity;
import com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.activity.MineFootprintActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseFragment;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CashVoucherActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.CommonInfoActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.HelpCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ImageActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.InviteFriendActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MineCollectActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MinePointActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.MyPropertyActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.PersonCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SecurityCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.ServiceCenterActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SetActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity.SignInActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean.PersonInfoBean;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment {
    /**
     * Header avatar; it is both a bound field and a click target, and onResume loads either the
     * default snail image or the remote head picture into it.
     */
    @BindView(R.id.mine_head_icon)
    CircleImageView mineHeadIcon;
    @BindView(R.id.mine_username_tv)
    TextView mineUsernameTv;
    @BindView(R.id.mine_order_xin_icon)
    ImageView mineOrderXinIcon;
    /**
     * This and the next two counters get "0" from onResume when logged out, and their values from
     * the user-info response when the request succeeds.
     */
    @BindView(R.id.mine_point_tv)
    TextView mine_point_tv;
    @BindView(R.id.mine_coupon_tv)
    TextView mine_coupon_tv;
    @BindView(R.id.mine_snail_bi_tv)
    TextView mine_snail_bi_tv;
    @BindView(R.id.mine_grade_icon)
    ImageView gradeIcon;
    @BindView(R.id.mine_grade_tv)
    TextView gradeTv;
    /**
     * Handle from the bind in onCreateView, released in onDestroyView; it is null before the first
     * bind.
     */
    Unbinder unbinder;

    /**
     * One dialog reused across requests: getPersonInfo shows it and both callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // getPersonInfo calls isShowing on this field, so the dialog has to exist before a
        // logged-in resume starts a request.
        loadingDialog = new LoadingDialog(mContext);
    }

    /**
     * One handler for seventeen ids; an id listed here with no matching case below would do
     * nothing on tap.
     */
    @OnClick({R.id.mine_head_icon, R.id.mine_order_line, R.id.mine_set_icon, R.id.mine_collect_line,
            R.id.mine_message_line, R.id.mine_point_line, R.id.mine_tj_line, R.id.mine_invite_friend_line,
            R.id.mine_help_center_line, R.id.mine_safe_center_line, R.id.mine_service_center_line,
            R.id.mine_teamwork_line, R.id.mine_look_line, R.id.mine_coupon_line, R.id.mine_sign_in_line,
            R.id.mine_dance_coin, R.id.mine_dance_course})
    public void onViewClicked(View view) {
        // The first four cases open their screens without a login check; every later case except
        // the teamwork row calls judgeLogin and returns early when it reports no user.
        switch (view.getId()) {
            case R.id.mine_help_center_line:
                startActivity(new Intent(mContext, HelpCenterActivity.class));

                break;
            case R.id.mine_safe_center_line:
                startActivity(new Intent(mContext, SecurityCenterActivity.class));

                break;
            case R.id.mine_set_icon:
                startActivity(new Intent(mContext, SetActivity.class));

                break;
            case R.id.mine_invite_friend_line:
                startActivity(new Intent(mContext, InviteFriendActivity.class));


                break;
            case R.id.mine_head_icon:
                // True means logged out and phone login is already launched, so returning here
                // keeps both screens from opening.
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, PersonCenterActivity.class));
                break;
            case R.id.mine_order_line:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, OrderHomeActivity.class));

                break;
            case R.id.mine_collect_line:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, MineCollectActivity.class));

                break;
            case R.id.mine_message_line:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, CommonInfoActivity.class));

                break;
            case R.id.mine_point_line:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, MinePointActivity.class));

                break;
            case R.id.mine_tj_line:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, MyPropertyActivity.class));

                break;
            case R.id.mine_look_line:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, MineFootprintActivity.class));

                break;
            case R.id.mine_coupon_line:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, CashVoucherActivity.class));
                break;
            case R.id.mine_service_center_line:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, ServiceCenterActivity.class));

                break;
            case R.id.mine_sign_in_line:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, SignInActivity.class));

                break;
            case R.id.mine_dance_course:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, DanceMyCourseActivity.class));
                break;
            case R.id.mine_dance_coin:
                if (judgeLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, MyDanceCountActivity.class));
                break;

            // The teamwork row is reachable while logged out and opens ImageActivity with a type
            // extra.
            case R.id.mine_teamwork_line:
                Intent intent = new Intent(mContext, ImageActivity.class);
                // The extra is the string "2", not an int, so the receiving screen has to read it
                // as a string.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow super.onCreateView because the fields are looked up inside the
        // view it returns; a missing required id fails here.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound fields after the view is gone; a response that arrives later sees
        // getView() as null and stops before touching them.
        unbinder.unbind();
    }

    /**
     * 判断登录
     */
    private boolean judgeLogin() {
        // A missing preference returns the default -1, the same value that means logged out; any
        // other stored id, even 0, counts as logged in.
        if (SharedPrefsUtil.getValue(mContext, "id", -1) == -1) {
            startActivity(new Intent(mContext, PhoneLoginActivity.class));
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, so a login or logout done elsewhere shows up the
        // next time this fragment resumes.
        if (SharedPrefsUtil.getValue(mContext, "id", -1) == -1) {// 未登录
            mineUsernameTv.setText("登录/注册");
            mine_point_tv.setText("0");
            mine_coupon_tv.setText("0");
            mine_snail_bi_tv.setText("0");
            gradeTv.setText("");
            // Grade label and icon may hold values from an earlier successful request, so logging
            // out clears them here.
            gradeIcon.setImageDrawable(null);

            // Local default avatar, with the same resource as the error fallback.
            Glide.with(mContext)
                    .load(R.mipmap.btn_woniu_nor).error(R.mipmap.btn_woniu_nor)
                    .crossFade().into(mineHeadIcon);
        } else {
            // The request starts before the cached name and avatar are applied, so those appear at
            // once while the counters and grade wait for the response.
            getPersonInfo();

            // An empty stored name, including one never saved, shows the unset-nickname text
            // instead of a blank label.
            if (SharedPrefsUtil.getValue(mContext, "user_name", "").equals("")) {
                mineUsernameTv.setText("未设置昵称");
            } else {
                mineUsernameTv.setText(SharedPrefsUtil.getValue(mContext, "user_name", ""));
            }

            LogUtil.d("个人中心中头像" + SharedPrefsUtil.getValue(mContext, "head_url", ""));
            if (SharedPrefsUtil.getValue(mContext, "head_url", "").equals("")) {
                Glide.with(mContext).load(R.mipmap.btn_woniu_nor)
                        .error(R.mipmap.btn_woniu_nor).into(mineHeadIcon);
            } else {
                // The stored head_url is a relative path joined to the QI_NIU_IP base with a
                // slash, e.g. "a/b.png" becomes base + "/a/b.png"; a failed load falls back to the
                // default snail image.
                Glide.with(mContext).load(UrlConstant.QI_NIU_IP + "/" + SharedPrefsUtil.getValue(mContext, "head_url", ""))
                        .error(R.mipmap.btn_woniu_nor).into(mineHeadIcon);

            }
        }
    }


    /**
     * 获取个人信息
     */
    private void getPersonInfo() {
        // Dismissing before showing keeps a single dialog on screen when a resume happens while a
        // request is still pending.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        // The int id is turned into text by concatenation, e.g. 42 becomes "42".
        map.put("user_id", SharedPrefsUtil.getValue(mContext, "id", -1) + "");

        // The result arrives through the listener, and both callbacks dismiss the dialog before
        // anything else.
        HttpUtils.getP(mContext, UrlConstant.USER_INFO_URL, map, new OnNetResultListener() {
            @Override
            public void onSuccessListener(String result, int stateCode) {
                loadingDialog.dismiss();

                // The view may have been destroyed while the request was pending.
                if (getView() == null) {
                    return;
                }

                // A non-200 status returns with no toast, so the counters keep whatever onResume
                // set.
                if (stateCode != 200) {
                    return;
                }

                PersonInfoBean personInfoBean = GsonSingle.getGson().fromJson(result, PersonInfoBean.class);
                // Gson gives null for an empty body, which lands here and shows a generic failure
                // toast.
                if (personInfoBean == null) {
                    ToastUtils.showShort(mContext, "请求失败!");
                    return;
                }

                // Only the server's success code updates the screen; any other code shows the
                // server's message text instead.
                if (personInfoBean.getMsgCode() == UrlConstant.SUCCESS) {
                    LogUtil.d("个人信息接口" + result);
                    // MessageFormat turns the value into text with "{0}"; if the getter returns a
                    // number, it is formatted for the locale, so 12345 shows as "12,345" in an
                    // English locale.
                    mine_point_tv.setText(MessageFormat.format("{0}", personInfoBean.getData().getIntegral()));
                    mine_coupon_tv.setText(MessageFormat.format("{0}", personInfoBean.getData().getDcc()));
                    mine_snail_bi_tv.setText(MessageFormat.format("{0}", personInfoBean.getData().getSnail()));

                    // Each server type string maps to a label and an icon; "基地" is shown as
                    // "授权基地", and a type matching none of the four leaves the earlier label and
                    // icon unchanged.
                    if (personInfoBean.getData().getUser_type().equals("授权代理")) {
                        gradeTv.setText("授权代理");
                        gradeIcon.setImageResource(R.mipmap.btn_daili_nor);

                    } else if (personInfoBean.getData().getUser_type().equals("服务中心")) {
                        gradeTv.setText("服务中心");
                        gradeIcon.setImageResource(R.mipmap.btn_fuwug_nor);

                    } else if (personInfoBean.getData().getUser_type().equals("基地")) {
                        gradeTv.setText("授权基地");
                        gradeIcon.setImageResource(R.mipmap.btn_shouquan_nor);

                    } else if (personInfoBean.getData().getUser_type().equals("会员")) {
                        gradeTv.setText("普通会员");
                        gradeIcon.setImageResource(R.mipmap.btn_putong_nor);

                    }

                } else {

                    ToastUtils.showShort(mContext, personInfoBean.getMsgText());
                }
            }

            @Override
            public void onFailureListener(String errorMsg) {
                // The failure path only dismisses the dialog and shows the error text; the
                // counters keep what onResume put there.
                loadingDialog.dismiss();
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }

}
