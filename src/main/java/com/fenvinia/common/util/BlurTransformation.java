package com.fenvinia.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 图片模糊（Glide 变换），用于视频页的背景
 *
 * <p>The picture is shrunk to a quarter of its size and box-blurred twice; the ImageView scales
 * the small result back up, which blurs it further.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.fenvinia.common.util.BlurTransformation.1";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private static final int SAMPLING = 4;
    private static final int RADIUS = 6;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < 2; i++) {
            // Each pass blurs rows and writes them as columns, so two passes cover both directions.
            blurRows(pixels, buffer, width, height);
            blurRows(buffer, pixels, height, width);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Box blur along each row of in (w x h), written transposed into out (h x w). Edge pixels are
     * repeated past the borders.
     */
    private static void blurRows(int[] in, int[] out, int w, int h) {
        int div = 2 * RADIUS + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int next = in[row + Math.min(x + RADIUS + 1, w - 1)];
                int last = in[row + Math.max(x - RADIUS, 0)];
                a += (next >>> 24) - (last >>> 24);
                r += ((next >> 16) & 0xff) - ((last >> 16) & 0xff);
                g += ((next >> 8) & 0xff) - ((last >> 8) & 0xff);
                b += (next & 0xff) - (last & 0xff);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
