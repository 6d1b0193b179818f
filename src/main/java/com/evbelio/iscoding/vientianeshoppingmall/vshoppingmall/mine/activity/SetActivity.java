/*
 * Settings screen that shows the app's cache size and version name and sends every click on its
 * rows and buttons to one handler. onCreate binds the views with ButterKnife and sets UpdateApk's
 * static keys before calling its init. initView sets the title, and initData fills the cache and
 * version labels. A click can clear the cache after a confirmation popup, or start an update check
 * that shows a progress dialog until a listener callback closes it. A click can also log out by
 * overwriting the stored user fields and moving to the phone login screen; UpdateApk is released
 * in onDestroy.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow.PromptPopWindow;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.CleanCacheUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.ToastUtils;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.AgreedConditionActivity;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.activity.PhoneLoginActivity;
import com.trycath.myupdateapklibrary.UpdateApk;
import com.trycath.myupdateapklibrary.UpdateKey;
import com.trycath.myupdateapklibrary.listener.AppUpdateListener;
import com.trycath.myupdateapklibrary.model.AppInfoModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.MessageFormat;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {

    /**
     * Shows the formatted total cache size; it is set in initData and set again after the cache is
     * cleared.
     */
    @BindView(R.id.cache_tv)
    TextView cacheTv;
    @BindView(R.id.exit_login_btn)
    Button exitLoginBtn;
    /**
     * Version label, filled with "版本号" followed by the versionName that PackageManager reports for
     * this app.
     */
    @BindView(R.id.set_xin_edition_tv)
    TextView setXinEditionTv;
    @BindView(R.id.agreed_condition)
    AutoLinearLayout agreed_condition;
    /**
     * Assigned only in the logout branch, where it holds the intent for the login screen.
     */
    private Intent intent;

    @Override
    protected void initView() {
        super.initView();
        initTitleView(R.string.set);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initData() {
        // The cache size lookup may throw; on failure the stack trace is printed and the label
        // keeps its layout text.
        try {
            cacheTv.setText(CleanCacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // MessageFormat puts the version name in place of {0}, so a versionName of "1.2" gives
        // "版本号1.2".
        setXinEditionTv.setText(MessageFormat.format("版本号{0}", getVersionName()));
    }

    /**
     * One handler serves all eight views: the binding class forwards each click here, and the
     * switch chooses by view id.
     */
    @OnClick({R.id.about_us_line, R.id.agreed_condition,R.id.cache_line, R.id.evaluate_us_line, R.id.exit_login_btn, R.id.feedback_line, R.id.update_set_line, R.id.version_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreed_condition:
                startActivity(new Intent(this, AgreedConditionActivity.class));
                break;
            case R.id.cache_line:
                // The popup is shown before its text is set, so the question is written into a
                // window that is already on screen.
                PromptPopWindow popWindow = new PromptPopWindow(mContext);
                popWindow.showAll(mContext, view);
                popWindow.contentTv.setText("确定清除缓存吗？");
                popWindow.yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses through the static popupWindow field on PromptPopWindow, not
                        // through the popWindow instance created above.
                        PromptPopWindow.popupWindow.dismiss();
                        // The size is read again after clearing so the label shows what remains;
                        // if that read fails, the old size stays on screen.
                        CleanCacheUtil.clearAllCache(mContext);
                        try {
                            cacheTv.setText(CleanCacheUtil.getTotalCacheSize(mContext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.update_set_line:
                updateApp();
                break;
            // Logout overwrites the stored keys instead of removing them: "id" becomes -1 and
            // every other user field becomes an empty string, so any code reading these keys sees
            // logged-out values.
            case R.id.exit_login_btn:
                SharedPrefsUtil.putValue(mContext, "id", -1);
                SharedPrefsUtil.putValue(mContext, "name", "");
                SharedPrefsUtil.putValue(mContext, "user_name", "");
                SharedPrefsUtil.putValue(mContext, "mobile", "");
                SharedPrefsUtil.putValue(mContext, "password", "");
                SharedPrefsUtil.putValue(mContext, "secret", "");
                SharedPrefsUtil.putValue(mContext, "card_no", "");
                SharedPrefsUtil.putValue(mContext, "province", "");
                SharedPrefsUtil.putValue(mContext, "city", "");
                SharedPrefsUtil.putValue(mContext, "area", "");
                SharedPrefsUtil.putValue(mContext, "address", "");
                SharedPrefsUtil.putValue(mContext, "integral", "");
                SharedPrefsUtil.putValue(mContext, "status", "");
                SharedPrefsUtil.putValue(mContext, "remark", "");
                SharedPrefsUtil.putValue(mContext, "parent_user_id", "");
                SharedPrefsUtil.putValue(mContext, "card_x_attach_id", "");
                SharedPrefsUtil.putValue(mContext, "card_y_attach_id", "");
                SharedPrefsUtil.putValue(mContext, "hand_card_x_attach_id", "");
                SharedPrefsUtil.putValue(mContext, "is_service", "");
                SharedPrefsUtil.putValue(mContext, "service_status", "");
                SharedPrefsUtil.putValue(mContext, "cash", "");
                SharedPrefsUtil.putValue(mContext, "service_fail_reason", "");
                SharedPrefsUtil.putValue(mContext, "parent_sort", "");
                SharedPrefsUtil.putValue(mContext, "service_name", "");
                SharedPrefsUtil.putValue(mContext, "service_tel", "");
                SharedPrefsUtil.putValue(mContext, "bank_name", "");
                SharedPrefsUtil.putValue(mContext, "card_x_url", "");
                SharedPrefsUtil.putValue(mContext, "card_y_url", "");
                SharedPrefsUtil.putValue(mContext, "card_hand_url", "");
                SharedPrefsUtil.putValue(mContext, "bank_no", "");
                SharedPrefsUtil.putValue(mContext, "location", "");
                SharedPrefsUtil.putValue(mContext, "lng", "");
                SharedPrefsUtil.putValue(mContext, "lat", "");
                SharedPrefsUtil.putValue(mContext, "password_level", "");
                SharedPrefsUtil.putValue(mContext, "email", "");
                SharedPrefsUtil.putValue(mContext, "user_type", "");
                SharedPrefsUtil.putValue(mContext, "store_name", "");
                SharedPrefsUtil.putValue(mContext, "parent_service", "");
                SharedPrefsUtil.putValue(mContext, "head_url", "");
                SharedPrefsUtil.putValue(mContext, "proxy", "");
                SharedPrefsUtil.putValue(mContext, "openid", "");
                SharedPrefsUtil.putValue(mContext, "created_at", "");
                SharedPrefsUtil.putValue(mContext, "updated_at", "");
                SharedPrefsUtil.putValue(mContext, "deleted_at", "");

                // finish() takes this screen off the back stack, so pressing back on the login
                // screen does not return to settings.
                intent = new Intent(mContext, PhoneLoginActivity.class);
                startActivity(intent);
                finish();
                break;
            // These four rows share one branch that only shows a "feature not yet available"
            // toast.
            case R.id.feedback_line:
            case R.id.about_us_line:
            case R.id.version_line:
            case R.id.evaluate_us_line:
                ToastUtils.showShort(mContext, "功能暂未开放!");
                break;

        }
    }

    /**
     * Reads the versionName of this app's own package through PackageManager; the flag 0 asks for
     * no extra package details.
     */
    private String getVersionName() {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The UpdateKey fields are static and are assigned before UpdateApk.init, so they are
        // already in place when init runs.
        UpdateKey.API_TOKEN = "YOUR_UPDATE_API_TOKEN";
        UpdateKey.APP_ID = "YOUR_UPDATE_APP_ID";
        UpdateKey.WITH_DIALOG = true;
        UpdateKey.WITH_NOTIFITION = true;
        UpdateApk.init(this);
    }

    /**
     * Builds an indeterminate progress dialog that cannot be cancelled, switches UpdateApk to
     * manual mode and registers a listener, then calls init again. In that listener, onStart shows
     * the dialog and every other callback closes it.
     */
    private void updateApp() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setMessage("正在检查更新");
        dialog.setCancelable(false); // 检查更新期间不可取消
        /**
         * 设置此标记位, 则提示UI相关(无新版本的提示和下载失败的提示等)由我们来完成,  UpdateApk 只回调相关信息
         */
        UpdateApk.setmManualUpdateFlg(true);
        UpdateApk.setAppUpdateListener(new AppUpdateListener() {
            @Override
            public void onStart() {
                // The isShowing guard stops a repeated onStart from showing the same dialog twice.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }

            @Override
            public void onCompleted() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the user sees the dialog close with no toast.
                Log.d("AppUpdateListener", e.toString());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onNext(AppInfoModel appInfoModel) {
                Log.d("AppUpdateListener", appInfoModel.toString());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onNext(AppInfoModel appInfoModel, int isNewVersion) {
                // Turns the version comparison into a toast: -1 asks for an update, 0 says the app
                // is current, 1 says it is the highest version, and any other value shows nothing.
                // For example, isNewVersion 0 shows "当前版本已是最新版本!" and then the dialog is closed.
                switch (isNewVersion) {
                    case -1:
                        ToastUtils.showShort(mContext,"需要更新新版本!");
                        break;
                    case 0:
                        ToastUtils.showShort(mContext,"当前版本已是最新版本!");
                        break;
                    case 1:
                        ToastUtils.showShort(mContext,"这是最高版本!");
                        break;
                    default:
                        break;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        UpdateApk.init(this);  //最后才调用这一行代码
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UpdateApk when the screen is destroyed, after the base class teardown in
        // super.onDestroy.
        UpdateApk.destory();
    }
}
