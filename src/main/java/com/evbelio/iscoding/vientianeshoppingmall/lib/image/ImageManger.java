/*
 * Base contract for image loaders that put a URL's image into an ImageView.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.image;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageManger {

    public abstract void loadImageView(Context mContext, String url, ImageView mImageView);


}
