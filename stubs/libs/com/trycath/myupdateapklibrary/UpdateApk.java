// Stand-in for MyUpdateApkLibrary's UpdateApk, written for this project. It contacts no update
// server: a check always finds that the installed version is the latest and reports that to the
// listener; it never downloads or installs anything.
package com.trycath.myupdateapklibrary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.trycath.myupdateapklibrary.listener.AppUpdateListener;
import com.trycath.myupdateapklibrary.model.AppInfoModel;

public class UpdateApk {
    /** Versions compared: the server's equals the installed one. */
    private static final int SAME_VERSION = 0;
    private static AppUpdateListener appUpdateListener;

    public static void init(Context context) {
        if (appUpdateListener == null) {
            return;
        }
        appUpdateListener.onStart();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appUpdateListener.onNext(new AppInfoModel(info.versionName, info.versionCode), SAME_VERSION);
            appUpdateListener.onCompleted();
        } catch (PackageManager.NameNotFoundException e) {
            appUpdateListener.onError(e);
        }
    }

    /** With no update ever found, there is no update prompt of its own to switch off. */
    public static void setmManualUpdateFlg(boolean manual) {
    }

    public static void setAppUpdateListener(AppUpdateListener listener) {
        appUpdateListener = listener;
    }

    public static void destory() {
        appUpdateListener = null;
    }
}
