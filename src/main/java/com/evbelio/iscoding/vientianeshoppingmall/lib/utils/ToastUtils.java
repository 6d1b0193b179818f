/*
 * Shows a short toast with any object's String.valueOf text. ToastMessage is the same call, taking
 * a String.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the app's messages.
 */
public class ToastUtils {
    public static void showShort(Context context, Object msg) {
        Toast.makeText(context, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public static void ToastMessage(Context context, String msg) {
        showShort(context, msg);
    }
}
