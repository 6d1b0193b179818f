/*
 * Reads the pixel width of the activity's default display into a new DisplayMetrics; it needs an
 * Activity to reach its WindowManager.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size of an activity's display.
 */
public class ScreenParamManager {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
