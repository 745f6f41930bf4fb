/*
 * Extends the JZVD standard player with an optional loop that restarts playback once the video
 * auto-completes.
 */
package com.fenvinia.news.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class LivePlayVideo extends JzvdStd {
    private boolean videoLoop = false;

    public LivePlayVideo(Context context) {
        super(context);
    }

    public LivePlayVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isVideoLoop() {
        return videoLoop;
    }

    public void setVideoLoop(boolean videoLoop) {
        this.videoLoop = videoLoop;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if(videoLoop) {
            // Sets the seek position that the parent applies on start, then restarts the same
            // source.
            seekToInAdvance = 1;
            super.startVideo();
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Completion in fullscreen is routed into the auto-complete path, so looping also applies
        // there.
        if(screen == SCREEN_FULLSCREEN) {
            onStateAutoComplete();
        }
    }
}
