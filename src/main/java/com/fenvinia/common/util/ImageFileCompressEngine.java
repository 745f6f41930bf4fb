package com.fenvinia.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector's compressor. On a background thread each picked image is decoded at a reduced
 * size, so that its longer side is at most MAX_SIDE (halving steps), and written as a JPEG of
 * quality 80 into the cache directory's "compress" folder. Images of at most IGNORE_BYTES, and
 * images that cannot be read, are passed through: the callback gets a null result and the picker
 * keeps the original. Results are reported on the main thread, keyed by the source uri's string.
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    private static final int MAX_SIDE = 1920;
    private static final long IGNORE_BYTES = 100 * 1024;
    private static final int QUALITY = 80;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        ArrayList<Uri> uris = new ArrayList<>(source);
        new Thread(() -> {
            for (int i = 0; i < uris.size(); i++) {
                Uri uri = uris.get(i);
                String result = compress(app, uri, i);
                if (call != null) {
                    main.post(() -> call.onCallback(uri.toString(), result));
                }
            }
        }).start();
    }

    /**
     * Returns the compressed file's path, or null to keep the original.
     */
    private static String compress(Context context, Uri uri, int index) {
        try {
            if (size(context, uri) <= IGNORE_BYTES) {
                return null;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try (InputStream in = open(context, uri)) {
                BitmapFactory.decodeStream(in, null, opts);
            }
            if (opts.outWidth <= 0 || opts.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = open(context, uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, decode);
            }
            if (bitmap == null) {
                return null;
            }
            File dir = new File(context.getCacheDir(), "compress");
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File out = new File(dir, "CMP_" + System.currentTimeMillis() + "_" + index + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        if (uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private static long size(Context context, Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        long total = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = open(context, uri)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                total += n;
                if (total > IGNORE_BYTES) {
                    break;
                }
            }
        }
        return total;
    }
}
