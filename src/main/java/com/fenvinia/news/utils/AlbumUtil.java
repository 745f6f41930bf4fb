package com.fenvinia.news.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.GlideEngine;
import com.fenvinia.common.util.IOSActionSheet;
import com.fenvinia.common.util.ImageFileCompressEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Taking a photo, picking one from the album and cropping it, for the screens that attach images.
 *
 * Request codes, shared with the callers' onActivityResult: 1 camera, 2 album, 3 crop.
 * showTakeImageDialog uses the system camera and gallery: after code 1 the photo is at
 * cameraSavePath (also reachable through uri), after code 2 the picked image is the result's
 * data uri. showPictureSelectorFormHead uses PictureSelector for both, and its results are read
 * with PictureSelector.obtainSelectorList. startPhotoZoom starts the system crop with code 3; the
 * cropped image goes to cropImageUri, unless the crop app returns its own uri.
 */
public class AlbumUtil {

    private static final String TAG = "AlbumUtil";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 3;

    /**
     * Camera and storage, needed before any of the pickers is opened.
     */
    public static final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The file the last system camera shot is written to.
     */
    public static File cameraSavePath;
    /**
     * The uri handed to the camera for cameraSavePath: a file provider uri from Android 7.0 (N)
     * on, a file uri before.
     */
    public static Uri uri;
    /**
     * Where the last crop writes its result.
     */
    public static Uri cropImageUri;

    /**
     * Bottom sheet with "拍照" (system camera, code 1) and "从相册选择" (system gallery, code 2);
     * results go to the activity.
     */
    public static void showTakeImageDialog(Activity activity) {
        IOSActionSheet[] sheet = new IOSActionSheet[1];
        sheet[0] = new IOSActionSheet.DialogBuilder(activity)
                .addSheet("拍照", v -> {
                    sheet[0].dismiss();
                    goCamera(activity);
                })
                .addSheet("从相册选择", v -> {
                    sheet[0].dismiss();
                    goPhotoAlbum(activity);
                })
                .addCancelListener(v -> sheet[0].dismiss())
                .create();
    }

    /**
     * Bottom sheet for the avatar: "拍照" opens PictureSelector's camera (code 1), "从相册选择" its
     * single-image gallery (code 2); both compress with ImageFileCompressEngine and return to the
     * activity.
     */
    public static void showPictureSelectorFormHead(Activity activity) {
        IOSActionSheet[] sheet = new IOSActionSheet[1];
        sheet[0] = new IOSActionSheet.DialogBuilder(activity)
                .addSheet("拍照", v -> {
                    sheet[0].dismiss();
                    PictureSelector.create(activity)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResultActivity(REQUEST_CAMERA);
                })
                .addSheet("从相册选择", v -> {
                    sheet[0].dismiss();
                    PictureSelector.create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .setMaxSelectNum(1)
                            .isDisplayCamera(false)
                            .isGif(false)
                            .forResult(REQUEST_ALBUM);
                })
                .addCancelListener(v -> sheet[0].dismiss())
                .create();
    }

    /**
     * Opens the system camera, writing to a new file in the external cache "download" folder (the
     * folder the file provider shares).
     */
    private static void goCamera(Activity activity) {
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cameraSavePath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraSavePath);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(cameraSavePath);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            Log.e(TAG, "goCamera: " + e.getMessage());
            ToastUtils.showShort("无法打开相机");
        }
    }

    private static void goPhotoAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "goPhotoAlbum: " + e.getMessage());
            ToastUtils.showShort("无法打开相册");
        }
    }

    /**
     * Starts the system crop of the image at source, square, 300 x 300, from the fragment with
     * code 3. The output is a new MediaStore image from Android 10 (Q) on, a file in the external
     * cache before; either way cropImageUri points to it.
     */
    public static void startPhotoZoom(Uri source, Fragment fragment) {
        if (source == null || fragment.getContext() == null) {
            return;
        }
        Context context = fragment.getContext();
        String name = "CROP_" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            cropImageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cropImageUri = Uri.fromFile(new File(dir, name));
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setClipData(ClipData.newRawUri(null, cropImageUri));
        }
        intent.putExtra("outputFormat", "JPEG");
        try {
            fragment.startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "startPhotoZoom: no crop activity");
        }
    }

    /**
     * A file path for the uri: the path itself for a file uri or a bare path; for a content uri
     * the MediaStore data column, or, when the provider gives none, a copy of the content in the
     * cache "picked" folder. Null for a null uri or an unreadable one.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null || context == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        if (!"content".equals(scheme)) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        return path;
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "getRealPathFromUri: " + e.getMessage());
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "copyToCache: " + e.getMessage());
            return null;
        }
    }
}
