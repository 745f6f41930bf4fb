/*
 * Holds the string names of two broadcasts; the sender and the receiver must use identical text.
 */
package com.fenvinia.news;

public class BroadCastConstant {

    /**
     * 音视频播放广播
     */
    public static final String BROADCAST_AUDIO_PLAY = "broadcast_audio_play";

    /**
     * 直播排序广播
     */
    public static final String BROADCAST_LIVE_SORT = "broadcast_live_sort";
}
