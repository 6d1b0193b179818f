// Stand-in for glide-transformations' BlurTransformation (Glide 3), written for this project:
// blurs the image with a box blur of the given radius, run once across and once down.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        // A box blur is run across and then down, while the library blurs with RenderScript or a
        // stack blur, so the same radius gives a different result.
        blur(pixels, temp, w, h, true);
        blur(temp, pixels, w, h, false);
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each pixel with the radius pixels on either side along rows or columns. */
    private void blur(int[] src, int[] dst, int w, int h, boolean across) {
        int length = across ? w : h;
        int lines = across ? h : w;
        int size = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = src[index(clamp(k, length), line, w, across)];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                dst[index(i, line, w, across)] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                int in = src[index(clamp(i + radius + 1, length), line, w, across)];
                int out = src[index(clamp(i - radius, length), line, w, across)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int i, int line, int w, boolean across) {
        return across ? line * w + i : i * w + line;
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
