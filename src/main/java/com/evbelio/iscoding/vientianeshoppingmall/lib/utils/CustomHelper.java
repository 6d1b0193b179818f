package com.evbelio.iscoding.vientianeshoppingmall.lib.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * Starts TakePhoto from the "type" setting in SPUtils: "1" takes a picture with the camera, any
 * other value picks one from the gallery.
 */
public class CustomHelper {
    private final Context context;

    private CustomHelper(Context context) {
        this.context = context;
    }

    public static CustomHelper of(View rootView, Context context) {
        return new CustomHelper(context);
    }

    /**
     * height and width are the wanted crop size; the TakePhoto in use does not crop.
     */
    public void onClick(View view, TakePhoto takePhoto, int height, int width) {
        if ("1".equals(SPUtils.get(context, "type", "0"))) {
            File file = new File(context.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else {
            takePhoto.onPickFromGallery();
        }
    }
}
