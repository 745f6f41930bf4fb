// Stand-in for the share SDK's image, com.umeng.socialize.media.UMImage (not served): a plain holder of where the image comes from (a url, a resource or a file).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * An image to share or to show as a card's thumbnail, from exactly one source: a url, a drawable
 * resource or a file. compressFormat is the format the image is compressed to before sending.
 */
public class UMImage {

    /**
     * Format the image is compressed to before it is sent (JPEG unless set).
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final Context context;
    private final String url;
    private final int resId;
    private final File file;

    /**
     * An image on the network.
     */
    public UMImage(Context context, String url) {
        this(context, url, 0, null);
    }

    /**
     * A drawable resource of the app.
     */
    public UMImage(Context context, int resId) {
        this(context, null, resId, null);
    }

    /**
     * An image file on the device.
     */
    public UMImage(Context context, File file) {
        this(context, null, 0, file);
    }

    private UMImage(Context context, String url, int resId, File file) {
        this.context = context;
        this.url = url;
        this.resId = resId;
        this.file = file;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The url, or null when the image is a resource or a file.
     */
    public String getUrl() {
        return url;
    }

    /**
     * The resource id, or 0 when the image is a url or a file.
     */
    public int getResId() {
        return resId;
    }

    /**
     * The file, or null when the image is a url or a resource.
     */
    public File getFile() {
        return file;
    }
}
