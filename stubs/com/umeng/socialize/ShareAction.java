// Stand-in for the share SDK's share request, com.umeng.socialize.ShareAction (not served): no platform is reached; the request is kept for reading back and answered as shared.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: the content (text, a web card or an image) and the platform it goes to, built with
 * the chained setters and sent with share().
 * <p>
 * The stand-in shares to no platform. share() keeps the request as the last one shared
 * (getLastShared(), for tests) and answers the callback as a platform does after a successful
 * share: onStart, then onResult(platform). The answers come on the main thread: at once when
 * share() is called there, otherwise posted to it. A request with no platform is answered onStart
 * then onError.
 */
public class ShareAction {

    private static volatile ShareAction sLastShared;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * A link card (url, title, thumbnail, description).
     */
    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    /**
     * An image, shared as a picture.
     */
    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Sends the share: records it as the last shared request and answers the callback.
     */
    public void share() {
        sLastShared = this;
        if (callback == null) {
            return;
        }
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                if (platform == null) {
                    callback.onError(null, new IllegalArgumentException("no platform to share to"));
                } else {
                    callback.onResult(platform);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            answer.run();
        } else {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /**
     * Text set with withText, or null.
     */
    public String getText() {
        return text;
    }

    /**
     * Link card set with withMedia(UMWeb), or null.
     */
    public UMWeb getWeb() {
        return web;
    }

    /**
     * Image set with withMedia(UMImage), or null.
     */
    public UMImage getImage() {
        return image;
    }

    /**
     * The request most recently sent with share(), or null when none was sent since the start or
     * the last clearLastShared() (for tests).
     */
    public static ShareAction getLastShared() {
        return sLastShared;
    }

    /**
     * Forgets the last shared request (for tests).
     */
    public static void clearLastShared() {
        sLastShared = null;
    }
}
