// Stand-in for the audio recorder library, package com.zlw.main.recorderlib (not served): records the microphone through Android's MediaRecorder.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One recorder for the whole app. start() opens the microphone and writes a new file in the
 * configured directory; stop() closes it, reports STOP and then FINISH, and hands the file to the
 * result listener. Listeners are called on the main thread.
 *
 * MediaRecorder has no MP3 encoder, so whatever format is configured the file is AAC in an
 * MPEG-4 container, named record_yyyyMMdd_HHmmss.m4a. The sample rate of the config is used; the
 * encoding value is kept but MediaRecorder picks its own sample format.
 */
public class RecordManager {

    private static final String TAG = "RecordManager";
    private static final RecordManager INSTANCE = new RecordManager();

    private Application context;
    private boolean showLog;
    private RecordConfig config = new RecordConfig();
    private RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private MediaRecorder recorder;
    private File currentFile;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * The application gives the fallback directory (its cache dir) when none is configured.
     */
    public void init(Application application, boolean showLog) {
        this.context = application;
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        if (recordConfig != null) {
            config = recordConfig;
        }
    }

    /**
     * The current settings object itself, not a copy.
     */
    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public RecordHelper.RecordState getState() {
        return state;
    }

    /**
     * Starts a new recording; does nothing while one is running. A failure (no microphone, no
     * permission, no directory) reports onError and leaves the state IDLE.
     */
    public void start() {
        if (state == RecordHelper.RecordState.RECORDING) {
            return;
        }
        File dir = recordDir();
        if (dir == null) {
            notifyError("no record directory");
            return;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            notifyError("cannot create " + dir.getAbsolutePath());
            return;
        }
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".m4a";
        currentFile = new File(dir, name);
        MediaRecorder mr = new MediaRecorder();
        try {
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mr.setAudioSamplingRate(config.getSampleRate());
            mr.setAudioChannels(1);
            mr.setOutputFile(currentFile.getAbsolutePath());
            mr.prepare();
            mr.start();
        } catch (Exception e) {
            mr.release();
            currentFile = null;
            state = RecordHelper.RecordState.IDLE;
            notifyError("record start failed: " + e.getMessage());
            return;
        }
        recorder = mr;
        log("start " + currentFile.getAbsolutePath());
        changeState(RecordHelper.RecordState.RECORDING);
    }

    /**
     * Ends the running recording: STOP, then FINISH, then the result listener gets the file. Does
     * nothing when nothing is being recorded. If the recorder fails to close the file (for example
     * a recording too short to hold any data), the file is deleted, onError is reported and no
     * result is delivered.
     */
    public void stop() {
        if (recorder == null || state != RecordHelper.RecordState.RECORDING) {
            return;
        }
        MediaRecorder mr = recorder;
        File file = currentFile;
        recorder = null;
        currentFile = null;
        boolean ok = true;
        try {
            mr.stop();
        } catch (RuntimeException e) {
            ok = false;
        } finally {
            mr.release();
        }
        changeState(RecordHelper.RecordState.STOP);
        if (!ok) {
            if (file != null) {
                file.delete();
            }
            notifyError("record stop failed");
            return;
        }
        log("finish " + file.getAbsolutePath());
        changeState(RecordHelper.RecordState.FINISH);
        RecordResultListener listener = resultListener;
        if (listener != null) {
            runOnMain(() -> listener.onResult(file));
        }
    }

    private File recordDir() {
        if (config.getRecordDir() != null) {
            return new File(config.getRecordDir());
        }
        return context != null ? context.getCacheDir() : null;
    }

    private void changeState(RecordHelper.RecordState newState) {
        state = newState;
        RecordStateListener listener = stateListener;
        if (listener != null) {
            runOnMain(() -> listener.onStateChange(newState));
        }
    }

    private void notifyError(String error) {
        log(error);
        RecordStateListener listener = stateListener;
        if (listener != null) {
            runOnMain(() -> listener.onError(error));
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private void log(String msg) {
        if (showLog) {
            Log.d(TAG, msg);
        }
    }
}
