package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import android.content.Context;

/**
 * dp to pixel conversion with the screen density.
 */
public class DisplayUtil {

    public static int dipToPix(Context context, int dip) {
        return dip2px(context, dip);
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
