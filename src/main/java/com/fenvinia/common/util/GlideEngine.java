package com.fenvinia.common.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loader, over Glide. One shared instance, from createGlideEngine().
 * Requests for an activity that is finishing or destroyed are skipped, since Glide refuses them.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /**
     * A preview image at its own size.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A preview image limited to maxWidth x maxHeight.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * An album's cover in the folder list: a small, cropped thumbnail with rounded corners.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
    }

    /**
     * A cell of the picker grid: a 200 x 200 centre crop.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (canLoad(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (canLoad(context)) {
            Glide.with(context).resumeRequests();
        }
    }

    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
