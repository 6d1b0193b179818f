// Stand-in for MyUpdateApkLibrary's AppUpdateListener, written for this project: the callbacks of
// an update check. onNext(model, n) gives -1 (newer version available), 0 (same) or 1 (installed
// is newer).
package com.trycath.myupdateapklibrary.listener;

import com.trycath.myupdateapklibrary.model.AppInfoModel;

public interface AppUpdateListener {
    void onStart();

    void onCompleted();

    void onError(Throwable e);

    void onNext(AppInfoModel appInfoModel);

    void onNext(AppInfoModel appInfoModel, int isNewVersion);
}
