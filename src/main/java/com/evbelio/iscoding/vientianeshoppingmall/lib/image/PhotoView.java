/*
 * Routes every touch to a ScaleGestureDetector. Its listener multiplies a running scale by each
 * pinch step, clamps the result to 1 to 3, and sets it as the view's scaleX and scaleY, so the
 * whole view grows around its pivot.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for viewing a picture large: a pinch zooms it between 1x and 3x.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The product is clamped at each step. At 2.5, a factor of 1.5 gives 3.75, which
                // is stored as 3, and the next pinch-in shrinks from 3, not from 3.75.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the move and up events coming. Because super is never called, taps
        // do not reach a click listener.
        return true;
    }
}
