package com.evbelio.iscoding.vientianeshoppingmall.lib.popupwindow;

import android.content.Context;
import android.view.View;

/**
 * Sizes for popups.
 */
public class ViewColor {

    /**
     * Measures the view unconstrained, so getMeasuredWidth/Height give its natural size.
     */
    public static void measureWidthAndHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /**
     * Popup width: the full screen width in pixels.
     */
    public static int h(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
