package com.lorronex.media;

import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.Map;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * 直播播放引擎：直播详情页播放 m3u8 流时交给 JzvdStd 使用
 *
 * <p>Plays the player's current data source through Android's MediaPlayer. All MediaPlayer work
 * runs on a private HandlerThread; every report back to the Jzvd view (prepared, info, error,
 * buffering, size, completion) is posted to the main thread. Preparing starts once the view's
 * TextureView has a surface; that surface is kept in SAVED_SURFACE so the same picture can be
 * moved to another TextureView (e.g. when going full screen) without preparing again.
 */
public class JZMediaAliyun extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    private static final String TAG = "JZMediaAliyun";

    private MediaPlayer mediaPlayer;
    private Surface surface;

    public JZMediaAliyun(Jzvd jzvd) {
        super(jzvd);
    }

    /**
     * Creates a new MediaPlayer for the current url (with the data source's headers and looping
     * flag) and prepares it asynchronously; the view hears onPrepared when it is ready.
     */
    @Override
    public void prepare() {
        releasePlayer();
        mMediaHandlerThread = new HandlerThread(TAG);
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler(Looper.getMainLooper());
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= 21) {
                        player.setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                                .build());
                    } else {
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    }
                    player.setLooping(jzvd.jzDataSource.looping);
                    player.setOnPreparedListener(JZMediaAliyun.this);
                    player.setOnCompletionListener(JZMediaAliyun.this);
                    player.setOnBufferingUpdateListener(JZMediaAliyun.this);
                    player.setOnSeekCompleteListener(JZMediaAliyun.this);
                    player.setOnErrorListener(JZMediaAliyun.this);
                    player.setOnInfoListener(JZMediaAliyun.this);
                    player.setOnVideoSizeChangedListener(JZMediaAliyun.this);
                    player.setScreenOnWhilePlaying(true);
                    Map<String, String> headers = jzvd.jzDataSource.headerMap;
                    Uri uri = Uri.parse(String.valueOf(jzvd.jzDataSource.getCurrentUrl()));
                    player.setDataSource(jzvd.getContext(), uri, headers);
                    if (SAVED_SURFACE != null) {
                        surface = new Surface(SAVED_SURFACE);
                        player.setSurface(surface);
                    }
                    player.prepareAsync();
                } catch (Exception e) {
                    Log.e(TAG, "prepare failed", e);
                    postToView(new Runnable() {
                        @Override
                        public void run() {
                            jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void start() {
        runOnMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
    }

    @Override
    public void pause() {
        runOnMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Moves to the given time in milliseconds. */
    @Override
    public void seekTo(final long time) {
        runOnMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo((int) time);
                }
            }
        });
    }

    /**
     * Releases the MediaPlayer and its thread, and releases the saved surface so the next
     * TextureView starts from a fresh one. Safe to call when nothing was prepared.
     */
    @Override
    public void release() {
        final SurfaceTexture texture = SAVED_SURFACE;
        releasePlayer();
        SAVED_SURFACE = null;
        if (texture != null) {
            texture.release();
        }
    }

    /** Frees the MediaPlayer, its Surface and its thread; keeps SAVED_SURFACE. */
    private void releasePlayer() {
        final MediaPlayer player = mediaPlayer;
        final HandlerThread thread = mMediaHandlerThread;
        final Handler mediaHandler = mMediaHandler;
        final Surface oldSurface = surface;
        mediaPlayer = null;
        surface = null;
        mMediaHandlerThread = null;
        mMediaHandler = null;
        if (mediaHandler == null || thread == null) {
            return;
        }
        mediaHandler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    player.setSurface(null);
                    player.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                thread.quit();
            }
        });
    }

    /** Played time in milliseconds, 0 before preparing. */
    @Override
    public long getCurrentPosition() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Length in milliseconds, 0 before preparing (live streams may report 0 or -1 too). */
    @Override
    public long getDuration() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        runOnMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(leftVolume, rightVolume);
                }
            }
        });
    }

    /** Playback speed, 1 being normal; ignored before Android 6.0. */
    @Override
    public void setSpeed(final float speed) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        runOnMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    PlaybackParams params = mediaPlayer.getPlaybackParams();
                    params.setSpeed(speed);
                    mediaPlayer.setPlaybackParams(params);
                }
            }
        });
    }

    @Override
    public void setSurface(final Surface newSurface) {
        runOnMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(newSurface);
                }
            }
        });
    }

    // ---- TextureView.SurfaceTextureListener ----

    /**
     * The first surface is saved and starts preparing; a later TextureView (the same video shown
     * in another view) is given the saved surface instead, so playback carries on.
     */
    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture;
            prepare();
        } else if (jzvd.textureView != null) {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    /** The saved surface outlives its TextureView; release() frees it. */
    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }

    // ---- MediaPlayer listeners (media thread) -> Jzvd (main thread) ----

    @Override
    public void onPrepared(MediaPlayer mp) {
        postToView(new Runnable() {
            @Override
            public void run() {
                jzvd.onPrepared();
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        postToView(new Runnable() {
            @Override
            public void run() {
                jzvd.onCompletion();
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        postToView(new Runnable() {
            @Override
            public void run() {
                jzvd.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        postToView(new Runnable() {
            @Override
            public void run() {
                jzvd.onSeekComplete();
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        postToView(new Runnable() {
            @Override
            public void run() {
                jzvd.onError(what, extra);
            }
        });
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        postToView(new Runnable() {
            @Override
            public void run() {
                jzvd.onInfo(what, extra);
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, final int width, final int height) {
        postToView(new Runnable() {
            @Override
            public void run() {
                jzvd.onVideoSizeChanged(width, height);
            }
        });
    }

    private void runOnMediaThread(Runnable task) {
        if (mMediaHandler != null) {
            mMediaHandler.post(task);
        }
    }

    private void postToView(Runnable task) {
        Handler main = handler != null ? handler : new Handler(Looper.getMainLooper());
        main.post(task);
    }
}
