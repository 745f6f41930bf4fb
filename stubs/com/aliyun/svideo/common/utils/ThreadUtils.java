// Stand-in for the short-video SDK's common thread helper, com.aliyun.svideo.common.utils.ThreadUtils (not served): runs work on the main thread through a main-looper Handler, at once or after a delay.
package com.aliyun.svideo.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helpers used by the activity and H5 detail screens to touch their views from
 * web-bridge callbacks (which arrive on a WebView binder thread).
 */
public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /**
     * Runs the task on the main thread: directly when already on it, otherwise posted to the main
     * looper.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * Runs the task on the main thread after delayMillis milliseconds (always posted, even from
     * the main thread). A delay of 0 or less posts it for the next loop turn.
     */
    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        MAIN_HANDLER.postDelayed(runnable, Math.max(0L, delayMillis));
    }
}
