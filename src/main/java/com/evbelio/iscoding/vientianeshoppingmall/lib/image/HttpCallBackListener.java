/*
 * Callback reporting a loaded Bitmap on success, or the Exception on failure.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.image;

import android.graphics.Bitmap;

public interface HttpCallBackListener {

    void onFinish(Bitmap bitmap);

    void onError(Exception e);
}
