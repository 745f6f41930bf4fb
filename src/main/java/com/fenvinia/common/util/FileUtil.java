package com.fenvinia.common.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for uploads.
 */
public class FileUtil {

    /**
     * Largest JPEG compressImage aims for, in bytes.
     */
    private static final int MAX_BYTES = 500 * 1024;

    /**
     * 压缩图片并保存为文件: encodes the bitmap as a JPEG, starting at quality 90 and lowering it by
     * 10 while the result is above 500 KB (never below 10), and writes it to a new file named by
     * the current time in the app's cache directory "upload" folder. Returns null for a null
     * bitmap or when the file cannot be written.
     */
    public static File compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > MAX_BYTES && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File dir = new File(Utils.getContext().getCacheDir(), "upload");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            baos.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
