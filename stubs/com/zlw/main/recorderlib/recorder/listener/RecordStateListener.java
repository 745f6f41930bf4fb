// Stand-in for the audio recorder library, package com.zlw.main.recorderlib.recorder.listener (not served): state callbacks.
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

/**
 * Told of every state change of the recorder, and of errors, on the main thread.
 */
public interface RecordStateListener {

    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
