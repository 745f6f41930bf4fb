package com.fenvinia.common.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvinia.common.toast.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片加载工具（Glide）
 */
public final class ImageLoadUtile {

    private static final String TAG = "ImageLoadUtile";

    private ImageLoadUtile() {
    }

    /**
     * 加载网络图片到 ImageView
     */
    public static void display(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * 下载图片并保存到系统相册（DCIM）
     *
     * <p>Glide fetches the file (from its cache when it has it) on a background thread; the
     * picture is then copied into the public DCIM folder through MediaStore and a toast tells
     * the outcome. Before Android 10 this needs the storage write permission, which the caller
     * asks for.
     */
    public static void downloadToDCIM(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("图片地址为空");
            return;
        }
        // The application context keeps the download alive if the screen closes meanwhile.
        final Context context = activity.getApplicationContext();
        new Thread(() -> {
            boolean saved = false;
            try {
                File file = Glide.with(context).asFile().load(url).submit().get();
                saved = saveToDCIM(context, file);
            } catch (Exception e) {
                Log.e(TAG, "downloadToDCIM failed: " + url, e);
            }
            ToastUtils.showShort(saved ? "图片已保存到相册" : "图片保存失败");
        }, "download-to-dcim").start();
    }

    /**
     * Copies an image file into DCIM; the type and extension come from the file's content, since
     * Glide's cache files have no extension.
     */
    private static boolean saveToDCIM(Context context, File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        String mimeType = options.outMimeType;
        if (mimeType == null) {
            return false;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        String name = "IMG_" + System.currentTimeMillis() + "." + (extension != null ? extension : "jpg");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    throw new IOException("no output stream for " + uri);
                }
                copy(source, out);
            } catch (IOException e) {
                resolver.delete(uri, null, null);
                throw e;
            }
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            return true;
        }

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File target = new File(dir, name);
        try (OutputStream out = new FileOutputStream(target)) {
            copy(source, out);
        }
        // The scan adds the file to MediaStore, so the gallery lists it.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{mimeType}, null);
        return true;
    }

    private static void copy(File source, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
