package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's data, kept in SharedPreferences. Key "id" holds the user id as an int, -1
 * when logged out; the other keys hold Strings.
 */
public class SharedPrefsUtil {
    private static final String NAME = "user_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getValue(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static String getValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
