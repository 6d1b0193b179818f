// Stand-in for MyUpdateApkLibrary's AppInfoModel, written for this project: the version an update
// check found.
package com.trycath.myupdateapklibrary.model;

public class AppInfoModel {
    private final String versionName;
    private final int versionCode;

    public AppInfoModel(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return "AppInfoModel{versionName='" + versionName + "', versionCode=" + versionCode + "}";
    }
}
