package com.evbelio.iscoding.vientianeshoppingmall.videoplayer.untils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts sent with log-in and video requests.
 */
public class PhoneInfoUtil {

    /**
     * The device's Android ID. The IMEI is not read: that needs READ_PHONE_STATE, which the app does
     * not hold. May be null.
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The end-user name of the model, e.g. "Pixel 7".
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The device (industrial design) name, e.g. "panther".
     */
    public static String getDeviceDevice() {
        return Build.DEVICE;
    }
}
