/*
 * Stores every value as its String.valueOf text in the private "share_data" file. Reads return
 * that text or the default, so put with 1 reads back "1", and callers must parse numbers and
 * booleans themselves.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings in SharedPreferences, kept as text.
 */
public class SPUtils {
    private static final String NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        // apply writes to disk in the background, while the new value can be read from memory at
        // once.
        prefs(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
