/*
 * Loads pictures into ImageViews with Glide and manages the app's picture files. Every display and
 * load method only builds RequestOptions (placeholder, error picture, crop, corners or circle) and
 * hands them, with its model, to into(), which filters out missing views and destroyed activities
 * before starting the request. A second part caches web pictures under the app cache. download()
 * fetches a URL on a worker thread into a file named by the URL's MD5, getLocation() later opens
 * that file, and the shared DOWNLOADING set keeps one download per URL. getCacheSize and
 * clearImageAllCache cover both Glide's disk cache and that folder, and downloadToDCIM copies a
 * fetched picture into the public gallery.
 */
package com.fenvinia.common.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenvinia.common.R;
import com.fenvinia.common.toast.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 图片加载工具（Glide）
 */
public final class ImageLoadUtile {

    private static final String TAG = "ImageLoadUtile";

    /** Folder (under the app's cache) holding the pictures that web pages load, by URL. */
    private static final String WEB_IMAGE_DIR = "web_image";

    /**
     * Shared instance for the instance methods below; the class keeps no per-instance state, so
     * they behave exactly like the static overloads and go through the same into().
     */
    private static final ImageLoadUtile INSTANCE = new ImageLoadUtile();

    /** URLs being downloaded by download(), so one picture is fetched once at a time. */
    private static final Set<String> DOWNLOADING = new HashSet<>();

    private ImageLoadUtile() {
    }

    /**
     * 单例，用于头像、订阅号图标、动态图片的加载
     */
    public static ImageLoadUtile getInstance() {
        return INSTANCE;
    }

    /**
     * 加载网络图片到 ImageView
     */
    public static void display(ImageView imageView, String url) {
        into(imageView, url, new RequestOptions());
    }

    /**
     * 加载本地资源图片
     */
    public static void display(ImageView imageView, int resId) {
        into(imageView, resId, new RequestOptions());
    }

    /**
     * 加载本地资源图片，失败时显示 errorId
     */
    public static void display(ImageView imageView, int resId, int errorId) {
        into(imageView, resId, new RequestOptions().error(errorId));
    }

    /**
     * 加载网络图片，加载中和失败时都显示 placeholderId（资源可以是图片或颜色）
     */
    public static void display(ImageView imageView, String url, int placeholderId) {
        display(imageView, url, placeholderId, placeholderId);
    }

    /**
     * 加载网络图片，带占位图和失败图
     */
    public static void display(ImageView imageView, String url, int placeholderId, int errorId) {
        into(imageView, url, new RequestOptions().placeholder(placeholderId).error(errorId));
    }

    /**
     * 圆角图片（radius 单位 dp），图片先居中裁剪到控件比例再切圆角
     */
    public static void displayRoundCornerImg(ImageView imageView, String url, int radius) {
        into(imageView, url, roundCorner(imageView, radius));
    }

    /**
     * 圆角图片，加载中和失败时显示 placeholderId
     */
    public static void displayRoundCornerImg(ImageView imageView, String url, int radius, int placeholderId) {
        displayRoundCornerImg(imageView, url, radius, placeholderId, placeholderId);
    }

    /**
     * 圆角图片，带占位图和失败图
     */
    public static void displayRoundCornerImg(ImageView imageView, String url, int radius, int placeholderId, int errorId) {
        into(imageView, url, roundCorner(imageView, radius).placeholder(placeholderId).error(errorId));
    }

    /**
     * 圆角显示本地资源图片
     */
    public static void displayRoundCornerImg(ImageView imageView, int resId, int radius) {
        into(imageView, resId, roundCorner(imageView, radius));
    }

    /**
     * 本地文件显示为圆形（裁剪后的头像）。不走缓存，因为裁剪结果可能写在同一个路径上。
     */
    public static void displayRoundImgByFile(ImageView imageView, String path, int placeholderId, int errorId) {
        // A null or empty path gives a null model instead of a File, since new File((String) null)
        // would throw a NullPointerException.
        into(imageView, TextUtils.isEmpty(path) ? null : new File(path), RequestOptions.circleCropTransform()
                .placeholder(placeholderId).error(errorId)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE));
    }

    /**
     * 居中裁剪加载，加载中和失败时显示 placeholderId
     */
    public static void loadImage(ImageView imageView, String url, int placeholderId) {
        into(imageView, url, RequestOptions.centerCropTransform().placeholder(placeholderId).error(placeholderId));
    }

    /**
     * 完整显示图片（按比例缩放，不裁剪），用于图标；加载中和失败时显示 placeholderId
     */
    public static void loadHImage(ImageView imageView, String url, int placeholderId) {
        into(imageView, url, RequestOptions.fitCenterTransform().placeholder(placeholderId).error(placeholderId));
    }

    /**
     * 模糊的矩形背景图（居中裁剪后模糊），加载中和失败时显示 placeholderId
     */
    public static void loadRectBlurImage(ImageView imageView, String url, int placeholderId) {
        // CenterCrop runs before the blur, so the blur works on a picture already cut to the
        // view's size.
        into(imageView, url, new RequestOptions().transform(new CenterCrop(), new BlurTransformation())
                .placeholder(placeholderId).error(placeholderId));
    }

    /**
     * 圆形头像，默认头像作占位图和失败图
     */
    public void headImageDisplay(ImageView imageView, String url) {
        headImageDisplay(imageView, url, R.mipmap.icon_default);
    }

    /**
     * 圆形头像，加载中和失败时显示 placeholderId
     */
    public void headImageDisplay(ImageView imageView, String url, int placeholderId) {
        into(imageView, url, RequestOptions.circleCropTransform().placeholder(placeholderId).error(placeholderId));
    }

    /**
     * 订阅号（栏目、机构）图标，圆形，默认圆形 logo 作占位图和失败图
     */
    public void subscribeImageDisplay(ImageView imageView, String url) {
        into(imageView, url, RequestOptions.circleCropTransform()
                .placeholder(R.drawable.round_logo_default).error(R.drawable.round_logo_default));
    }

    /**
     * 动态（朋友圈）里的图片，居中裁剪，默认图作占位图和失败图
     */
    public void dynamicImageDisplay(ImageView imageView, String url) {
        into(imageView, url, RequestOptions.centerCropTransform()
                .placeholder(R.drawable.ic_default_pic).error(R.drawable.ic_default_pic));
    }

    /**
     * Starts a load, unless the view is missing or its activity is already destroyed (Glide
     * refuses those). A null model shows the error picture.
     */
    private static void into(ImageView imageView, Object model, RequestOptions options) {
        // A null view returns before any Glide call, so callers may pass a view that was not
        // found.
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        // A view's context is often a ContextThemeWrapper around the activity; getBaseContext
        // peels wrappers until an Activity is reached, and the loop ends at the first context that
        // is neither an Activity nor a wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A context that never resolves to an Activity, such as the application, passes this check
        // and loads normally.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        // Glide.with(view) ties the request to the lifecycle of the view's fragment or activity,
        // so it is paused and cleared with that screen.
        RequestManager manager = Glide.with(imageView);
        // Resource ids go through load(Integer), which keys the cache on the resource's theme too.
        (model instanceof Integer ? manager.load((Integer) model) : manager.load(model)).apply(options).into(imageView);
    }

    /**
     * Centre crop then rounded corners; a radius of 0 or less leaves square corners.
     */
    private static RequestOptions roundCorner(ImageView imageView, int radiusDp) {
        // Worked example: radiusDp 8 at density 2.75 gives (int)(8 × 2.75 + 0.5) = 22 px; radiusDp
        // 0 gives (int) 0.5 = 0, which takes the plain centre-crop branch.
        int radius = Utils.dp2px(imageView.getContext(), radiusDp);
        // CenterCrop runs first, so RoundedCorners cuts the corners of the picture already fitted
        // to the view rather than those of the full source.
        return radius > 0 ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : RequestOptions.centerCropTransform();
    }

    /**
     * 录音等临时文件的目录：应用的外部缓存目录，没有外部存储时用内部缓存目录
     */
    public static File getExternalCacheDir() {
        Context context = Utils.getContext();
        // getExternalCacheDir returns null when shared storage is not mounted.
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * 图片保存目录（应用私有的 Pictures 目录），不存在时创建
     */
    public static String getPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Null when external storage is unavailable; the fallback is a Pictures folder inside
        // internal files storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // A failed mkdirs only logs; the path is still returned, so a caller writing into it gets
        // its own IOException.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        return dir.getAbsolutePath();
    }

    /**
     * 以当前时间命名的 jpg 文件名，如 IMG_1700000000000.jpg
     */
    public static String getFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 网页图片的本地缓存；没有下载过时返回 null
     */
    public static FileInputStream getLocation(Context context, String url) {
        File file = webImageFile(context, url);
        try {
            // Only an existing regular file is opened; a missing file, an empty URL or an unusable
            // cache folder gives null. The caller owns the returned stream and closes it.
            return file != null && file.isFile() ? new FileInputStream(file) : null;
        } catch (IOException e) {
            // Also covers the file vanishing between the isFile check and the open, for example
            // when clearImageAllCache deletes it.
            return null;
        }
    }

    /**
     * 后台下载网页图片到本地缓存，之后 getLocation 可读到。正在下载或已下载过的地址不重复下载。
     */
    public static void download(Context context, String url) {
        final File target = webImageFile(context, url);
        // Checked before the set is consulted, so a finished download is not repeated even after
        // its URL has left DOWNLOADING.
        if (target == null || target.isFile()) {
            return;
        }
        synchronized (DOWNLOADING) {
            // add returns false when the URL is already present, meaning another thread is
            // downloading it; the set is a plain HashSet, so every access holds its lock.
            if (!DOWNLOADING.add(url)) {
                return;
            }
        }
        // The worker keeps only the application context, never the caller's activity.
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            // Written under a temporary name and renamed, so getLocation never reads half a file.
            File temp = new File(target.getPath() + ".tmp");
            boolean done = false;
            try {
                // submit().get() blocks this worker until Glide has the file in its own disk cache
                // or fails; it must not run on the main thread.
                File source = Glide.with(app).asFile().load(url).submit().get();
                try (OutputStream out = new FileOutputStream(temp)) {
                    // Glide's cache file is copied rather than moved, since Glide still owns it.
                    copy(source, out);
                }
                // done becomes true only when the rename succeeds; any exception or a failed
                // rename leaves it false.
                done = temp.renameTo(target);
            } catch (Exception e) {
                Log.w(TAG, "download failed: " + url, e);
            }
            // Removes a partial or unrenamed temp file so the next attempt starts clean.
            if (!done) {
                temp.delete();
            }
            // The URL is released after success and failure alike, so a failed URL can be
            // downloaded again by a later call.
            synchronized (DOWNLOADING) {
                DOWNLOADING.remove(url);
            }
        }, "web-image-download").start();
    }

    /**
     * The cache file of a web picture, named by the MD5 of its URL; null for an empty URL.
     */
    private static File webImageFile(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        File dir = new File(context.getCacheDir(), WEB_IMAGE_DIR);
        // A folder that cannot be created yields null, which makes download and getLocation do
        // nothing.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, md5(url));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as positive; %032x restores leading zeros
            // that would otherwise be dropped, keeping the name at 32 hex characters.
            return String.format(Locale.US, "%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Fallback when no MD5 provider exists; the name is then the decimal hashCode, which
            // may begin with a minus sign.
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * 图片缓存大小（Glide 磁盘缓存加网页图片缓存），如 "0B"、"512.00KB"、"12.34MB"
     */
    public static String getCacheSize(Context context) {
        // folderSize returns 0 for a folder that does not exist, so an absent web cache adds
        // nothing.
        long size = folderSize(Glide.getPhotoCacheDir(context)) + folderSize(new File(context.getCacheDir(), WEB_IMAGE_DIR));
        // Worked example: 1536 bytes gives 1.5 and "1.50KB"; 5,000,000 bytes gives 4882.81 KB, one
        // more division gives 4.77 and "4.77MB".
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // unit < 2 stops at GB, so anything past 1024 GB is still shown in GB, e.g. "2048.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal separator in every device language.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * 清除图片缓存：内存缓存立即清除（主线程），磁盘缓存和网页图片缓存在后台线程删除
     */
    public static void clearImageAllCache(Context context) {
        final Context app = context.getApplicationContext();
        // Glide requires clearMemory on the main thread and clearDiskCache off it; from a worker
        // thread the memory clear is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(app).clearMemory());
        }
        new Thread(() -> {
            Glide.get(app).clearDiskCache();
            // Empties the web picture folder but keeps the folder itself.
            deleteContents(new File(app.getCacheDir(), WEB_IMAGE_DIR));
        }, "clear-image-cache").start();
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or for a non-directory; such a folder then counts
        // 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Null for a missing folder, so clearing an absent cache does nothing.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are removed first because File.delete fails on a non-empty directory.
                deleteContents(child);
            }
            // The result of delete is ignored; a file that cannot be removed stays and is counted
            // by the next getCacheSize.
            child.delete();
        }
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
                // A failed fetch surfaces as an ExecutionException from get(), caught below.
                File file = Glide.with(context).asFile().load(url).submit().get();
                saved = saveToDCIM(context, file);
            } catch (Exception e) {
                Log.e(TAG, "downloadToDCIM failed: " + url, e);
            }
            // Runs in both outcomes; saved stays false after any exception or a false result from
            // saveToDCIM.
            ToastUtils.showShort(saved ? "图片已保存到相册" : "图片保存失败");
        }, "download-to-dcim").start();
    }

    /**
     * Copies an image file into DCIM; the type and extension come from the file's content, since
     * Glide's cache files have no extension.
     */
    private static boolean saveToDCIM(Context context, File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: no bitmap is allocated, but outMimeType is filled, e.g.
        // "image/png".
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        String mimeType = options.outMimeType;
        // outMimeType stays null when the file is not a decodable image, so nothing is written.
        if (mimeType == null) {
            return false;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // For example image/png gives "IMG_<millis>.png"; a type MimeTypeMap does not know falls
        // back to jpg.
        String name = "IMG_" + System.currentTimeMillis() + "." + (extension != null ? extension : "jpg");

        // From Android 10, writes go through MediaStore; older versions write the file directly
        // and then scan it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            // IS_PENDING 1 hides the row from other apps while its bytes are being written.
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
                // A failed copy deletes the pending row so no broken entry stays in the gallery,
                // then rethrows.
                resolver.delete(uri, null, null);
                throw e;
            }
            values.clear();
            // Clearing IS_PENDING publishes the finished picture.
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            return true;
        }

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File target = new File(dir, name);
        // try-with-resources closes the stream before the scan, so the scanner sees the complete
        // file.
        try (OutputStream out = new FileOutputStream(target)) {
            copy(source, out);
        }
        // The scan adds the file to MediaStore, so the gallery lists it.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{mimeType}, null);
        // The scan is asynchronous; true means the file is written, not that it is already
        // indexed.
        return true;
    }

    /**
     * Closes only the input stream; the caller owns out and closes it.
     */
    private static void copy(File source, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of file; writing only the bytes read keeps the last partial
            // buffer correct.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
