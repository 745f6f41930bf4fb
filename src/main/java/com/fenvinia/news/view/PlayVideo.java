/*
 * Extends the JZVD standard player with a choice of portrait or landscape fullscreen and an
 * optional listener that is told about play and pause taps.
 */
package com.fenvinia.news.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class PlayVideo extends JzvdStd {
    private boolean vertical = false; //竖版视频

    public PlayVideo(Context context) {
        super(context);
    }

    public PlayVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListen(EventListen eventListen) {
        if(eventListen != null) {
            // Replaces the parent's start-button listener. clickStart runs first, so the state
            // read afterwards is the one the tap produced: a pause leads to stop, and any other
            // state leads to play.
            startButton.setOnClickListener(view -> {
                clickStart();
                if(state == STATE_PAUSE) {
                    eventListen.stop();
                } else {
                    eventListen.play();
                }
            });
        }
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    @Override
    public void setScreenFullscreen() {
        if(vertical) {
            // FULLSCREEN_ORIENTATION is static on Jzvd, so it is set here before the parent
            // switches to fullscreen, and it also carries over to other player instances.
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        super.setScreenFullscreen();
    }

    @Override
    public void setScreenNormal() {
        if(vertical) {
            Jzvd.setTextureViewRotation(0);
        }
        super.setScreenFullscreen();
        super.setScreenNormal();
    }

    public interface EventListen {
        void play();
        void stop();
    }
}
