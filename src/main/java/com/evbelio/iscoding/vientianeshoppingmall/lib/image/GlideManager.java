/*
 * Loads remote images into ImageViews with Glide through one lazily created shared instance, as a
 * concrete ImageManger. Every load shows the error drawable on failure and fades in. One variant
 * resizes the view's height to match the image's aspect ratio once the drawable arrives. Another
 * blurs the image behind a loading placeholder. Memory cache clearing acts only when called on the
 * main thread.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.image;

import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideManager extends ImageManger {

    private static GlideManager sInstance;

    private GlideManager() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GlideManager getsInstance() {
        if (sInstance == null) {
            sInstance = new GlideManager();
        }
        return sInstance;
    }

    @Override
    public void loadImageView(Context mContext, String url, ImageView mImageView) {
        Glide.with(mContext)
                .load(url)
                .error(R.drawable.icon_error)
                .crossFade()
                .into(mImageView);
    }

    /**
     * 加载高度自适应图片
     *
     * @param mContext       上下文
     * @param url            图片地址
     * @param mImageView     控件
     */
    public void loadImageViewH(Context mContext, String url, final ImageView mImageView) {
        // The custom target resizes only in onResourceReady. The view keeps its layout height
        // until a drawable arrives, and a failed load shows the error drawable without resizing.
        Glide.with(mContext)
                .load(url)
                .error(R.drawable.icon_error)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(mImageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        // Calling the parent first puts the drawable into the view and runs the
                        // cross-fade; without it the view would stay empty.
                        super.onResourceReady(resource, animation);
                        if (resource != null) {
                            //获取Drawable资源的宽高
                            float width = resource.getIntrinsicWidth();
                            float height = resource.getIntrinsicHeight();

                            /**
                             * 动态设置高度
                             */
                            float imageViewWidth = mImageView.getWidth();
                            // The width reads 0 when the view has not been laid out yet, so the
                            // screen width in pixels stands in.
                            if (imageViewWidth == 0) {//这里有可能取不到控件的宽度，所以这里取屏幕宽度
                                final DisplayMetrics displayMetrics = mImageView.getResources().getDisplayMetrics();
                                final int screenWidth = displayMetrics.widthPixels;
                                imageViewWidth = screenWidth;
                            }
                            // This keeps the image's aspect ratio: a 400x300 drawable in a
                            // 1080-pixel-wide view gives 300 / 400 * 1080 = 810 pixels, truncated
                            // to int below.
                            final float imageViewHeight = (height / width) * imageViewWidth;
                            final ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                            layoutParams.height = (int) imageViewHeight;
                            // Setting the params back requests a new layout; changing the height
                            // field alone would not remeasure the view.
                            mImageView.setLayoutParams(layoutParams);
                        }
                    }
                });
    }

    /**
     * Shows the loading drawable while fetching, then fades the blurred result in over 1000 ms.
     */
    public void imageVague(Context context, String url, ImageView target) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.imageloading)
                .error(R.drawable.icon_error)
                .crossFade(1000)
                .bitmapTransform(new BlurTransformation(context,13))
                .into(target);
    }

    public void clearImageMemoryCache(Context context) {
        try {
            // Glide requires clearMemory on the main thread, so calls from other threads do
            // nothing instead of failing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();//清理内存缓存  可以在UI主线程中进行
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
}
