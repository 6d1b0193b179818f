/*
 * Lets the banner library load its images through GlideManager. Each path is cast to String, so a
 * path of any other type throws ClassCastException.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evbelio.iscoding.vientianeshoppingmall.lib.image.GlideManager;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideManager.getsInstance().loadImageView(context, (String) path, imageView);
    }
}
