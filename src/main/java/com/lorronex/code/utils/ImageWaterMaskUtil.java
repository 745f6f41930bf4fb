/*
 * Produces a copy of a source bitmap with a watermark bitmap drawn at one of four corners, and
 * saves a bitmap as a JPEG file. Each corner method turns its dp paddings into pixels and works
 * out the watermark's top-left offset. It then hands that offset to the one drawing routine, which
 * leaves src itself untouched.
 */
package com.lorronex.code.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fenvinia.common.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageWaterMaskUtil {


    /**
     * 左上角
     */
    public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        return createWaterMaskBitmap(src, watermark, Utils.dp2px(context, paddingLeft), Utils.dp2px(context, paddingTop));
    }

    /**
     * 右下角
     */
    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        // The offset is measured back from the far edges. For a 1080x720 source, a 200x100
        // watermark and paddings that dp2px turns into 30 px, x = 1080 - 200 - 30 = 850 and y =
        // 720 - 100 - 30 = 590.
        return createWaterMaskBitmap(src, watermark, src.getWidth() - watermark.getWidth() - Utils.dp2px(context, paddingRight), src.getHeight() - watermark.getHeight() - Utils.dp2px(context, paddingBottom));
    }

    /**
     * 右上角
     */
    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingTop) {
        return createWaterMaskBitmap(src, watermark, src.getWidth() - watermark.getWidth() - Utils.dp2px(context, paddingRight), Utils.dp2px(context, paddingTop));
    }

    /**
     * 左下角
     */
    public static Bitmap createWaterMaskLeftBottom(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        return createWaterMaskBitmap(src, watermark, Utils.dp2px(context, paddingLeft), src.getHeight() - watermark.getHeight() - Utils.dp2px(context, paddingBottom));
    }


    /**
     * 生成带有水印的图片
     */
    private static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark,
                                                int paddingLeft, int paddingTop) {
        if (src == null) {
            return null;
        }
        //创建一个新的和SRC长度宽度一样的位图
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        //在canvas上绘制原始图片
        canvas.drawBitmap(src, 0, 0, null);
        //在canvas上绘制水印图片
        canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);
        // 保存
        canvas.save();
        // 存储
        canvas.restore();
        return newBitmap;
    }


    public static File saveBitmapToFile(Bitmap mbitmap, String fileName) {
        File file = new File(fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG stores no alpha channel, so transparent pixels do not survive. Any IOException
            // makes the method return null instead of the file.
            mbitmap.compress(Bitmap.CompressFormat.JPEG, 99, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }
}
