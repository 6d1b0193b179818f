// Stand-in for MyUpdateApkLibrary's UpdateKey, written for this project: the settings the app
// assigns before an update check. The stand-in contacts no update server, so it does not read them.
package com.trycath.myupdateapklibrary;

public class UpdateKey {
    public static String API_TOKEN;
    public static String APP_ID;
    public static boolean WITH_DIALOG;
    public static boolean WITH_NOTIFITION;
}
