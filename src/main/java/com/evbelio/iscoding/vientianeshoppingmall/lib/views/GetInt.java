package com.evbelio.iscoding.vientianeshoppingmall.lib.views;

import android.content.Context;

import java.math.BigDecimal;

/**
 * Screen size and exact decimal arithmetic for money values.
 */
public class GetInt {

    /**
     * The screen width in pixels, e.g. 1080.
     */
    public static int getAndroiodScreenProperty(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * v1 - v2 without binary rounding errors, e.g. 100 - 2.5 gives 97.5.
     */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 * v2 without binary rounding errors, e.g. 0.1 * 3 gives 0.3.
     */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
