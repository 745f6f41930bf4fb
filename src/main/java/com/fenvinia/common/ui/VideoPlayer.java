package com.fenvinia.common.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

/**
 * 音视频播放器（MediaPlayer），用于文章/动态的音频条和短视频页
 *
 * <p>Use: reset(), setOnStateChangeListener(...), setDataSource(...), prepare(). Preparing is
 * asynchronous and playback starts by itself once the source is ready. Video frames go to the
 * TextureView given to setTextureView, whenever that view has a surface; audio needs no view.
 * The listener is called on the main thread.
 */
public class VideoPlayer {

    private static final String TAG = "VideoPlayer";

    /** How often onProgressUpdate is called while playing, in milliseconds. */
    private static final long PROGRESS_INTERVAL = 500;

    public enum State {
        /** No source (new, reset or released). */
        IDLE,
        /** Source set, not prepared yet. */
        INITIALIZED,
        PREPARING,
        /** Ready, waiting for start() (paused while preparing). */
        PREPARED,
        PLAYING,
        PAUSE,
        /** Played to the end; start() plays again from the beginning. */
        COMPLETE,
        /** Stopped; start() prepares the same source again and plays it from the beginning. */
        STOP,
        /** The source could not be set or played; start() retries it. */
        ERROR
    }

    public interface OnStateChangeListener {
        /** reset() was called. */
        void onReset();

        /** The first video frame is shown; for audio, playback has begun after preparing. */
        void onRenderingStart();

        /** Played part of the source, from 0 to 1. */
        void onProgressUpdate(float progress);

        void onPause();

        /** Stopped by stop(), or by a playback error. */
        void onStop();

        /** Played to the end. */
        void onComplete();

        /** The video size is known or changed (read it from getMediaPlayer()). */
        void onSizeChange();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private State state = State.IDLE;
    private OnStateChangeListener listener;
    private Surface surface;

    private Context context;
    private Uri uri;
    private Map<String, String> headers;
    /** Whether playback starts when preparing ends (false after a pause while preparing). */
    private boolean playWhenPrepared;
    /** Whether onRenderingStart was already called for the current preparation. */
    private boolean renderingStarted;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state == State.PLAYING) {
                int duration = getDuration();
                if (listener != null) {
                    listener.onProgressUpdate(duration > 0 ? Math.min(1f, (float) getCurrentPosition() / duration) : 0f);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /**
     * The MediaPlayer underneath, created on first use (again after release()).
     */
    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> onPrepared());
            mediaPlayer.setOnCompletionListener(mp -> onCompletion());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onError(what, extra));
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    renderingStart();
                }
                return false;
            });
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                if (width > 0 && height > 0 && listener != null) {
                    listener.onSizeChange();
                }
            });
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
        }
        return mediaPlayer;
    }

    /**
     * 视频画面显示在这个 TextureView 上（它有 surface 时）
     */
    public void setTextureView(TextureView textureView) {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                setSurface(new Surface(texture));
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                // The view left the window (moved to another page); frames wait for a new surface.
                setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
            }
        });
        if (textureView.isAvailable()) {
            setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }

    private void setSurface(Surface newSurface) {
        Surface old = surface;
        surface = newSurface;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(newSurface);
            } catch (IllegalStateException e) {
                Log.w(TAG, "setSurface in state " + state, e);
            }
        }
        if (old != null) {
            old.release();
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    /**
     * 设置播放地址和请求头。An empty or unusable address puts the player in ERROR.
     */
    public void setDataSource(Context context, String url, Map<String, String> headers) {
        this.context = context.getApplicationContext();
        this.uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        this.headers = headers;
        if (state != State.IDLE) {
            // MediaPlayer takes a source only when idle.
            getMediaPlayer().reset();
        }
        state = attachSource() ? State.INITIALIZED : State.ERROR;
    }

    private boolean attachSource() {
        if (uri == null) {
            return false;
        }
        try {
            getMediaPlayer().setDataSource(context, uri, headers);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot play " + uri, e);
            return false;
        }
    }

    /**
     * 异步准备，准备好后自动开始播放
     */
    public void prepare() {
        if (state != State.INITIALIZED) {
            return;
        }
        playWhenPrepared = true;
        renderingStarted = false;
        try {
            getMediaPlayer().prepareAsync();
            state = State.PREPARING;
        } catch (IllegalStateException e) {
            Log.w(TAG, "prepare failed", e);
            state = State.ERROR;
        }
    }

    /**
     * 开始或继续播放。While preparing, playback starts once ready; after stop, completion or an
     * error the source plays again from the beginning.
     */
    public void start() {
        switch (state) {
            case PREPARED:
            case PAUSE:
            case COMPLETE:
                getMediaPlayer().start();
                state = State.PLAYING;
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
                // Audio shows no frame, so its playback beginning counts as the rendering start.
                if (getMediaPlayer().getVideoHeight() == 0) {
                    renderingStart();
                }
                break;
            case PREPARING:
                playWhenPrepared = true;
                break;
            case STOP:
            case ERROR:
                getMediaPlayer().reset();
                state = attachSource() ? State.INITIALIZED : State.ERROR;
                prepare();
                break;
            default:
                break;
        }
    }

    /**
     * 暂停；准备中调用时准备好后不自动播放
     */
    public void pause() {
        if (state == State.PLAYING) {
            getMediaPlayer().pause();
            state = State.PAUSE;
            handler.removeCallbacks(progressTask);
        } else if (state == State.PREPARING) {
            playWhenPrepared = false;
        } else {
            return;
        }
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * 停止播放（保留播放地址，start() 会从头再播）
     */
    public void stop() {
        if (state == State.IDLE || state == State.INITIALIZED || state == State.STOP || state == State.ERROR) {
            return;
        }
        handler.removeCallbacks(progressTask);
        // reset() rather than MediaPlayer.stop(), which is not allowed while preparing.
        getMediaPlayer().reset();
        state = State.STOP;
        playWhenPrepared = false;
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * 重置到无播放地址的状态，之后可以设置新的地址
     */
    public void reset() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        state = State.IDLE;
        uri = null;
        playWhenPrepared = false;
        if (listener != null) {
            listener.onReset();
        }
    }

    /**
     * 释放 MediaPlayer；之后的 setDataSource 会新建一个
     */
    public void release() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = State.IDLE;
        uri = null;
        playWhenPrepared = false;
    }

    /**
     * 当前播放位置（毫秒），未准备好时为 0
     */
    public int getCurrentPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * 总时长（毫秒），未准备好或未知时为 0
     */
    public int getDuration() {
        return isPrepared() ? Math.max(0, mediaPlayer.getDuration()) : 0;
    }

    private boolean isPrepared() {
        return mediaPlayer != null && (state == State.PREPARED || state == State.PLAYING
                || state == State.PAUSE || state == State.COMPLETE);
    }

    private void onPrepared() {
        state = State.PREPARED;
        if (playWhenPrepared) {
            start();
        }
    }

    private void renderingStart() {
        if (!renderingStarted) {
            renderingStarted = true;
            if (listener != null) {
                listener.onRenderingStart();
            }
        }
    }

    private void onCompletion() {
        handler.removeCallbacks(progressTask);
        state = State.COMPLETE;
        if (listener != null) {
            listener.onComplete();
        }
    }

    private boolean onError(int what, int extra) {
        Log.w(TAG, "playback error " + what + "/" + extra + " for " + uri);
        handler.removeCallbacks(progressTask);
        state = State.ERROR;
        playWhenPrepared = false;
        if (listener != null) {
            listener.onStop();
        }
        // Handled here, so MediaPlayer does not also report completion.
        return true;
    }
}
