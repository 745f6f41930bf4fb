// Stand-in for the audio recorder library, package com.zlw.main.recorderlib.recorder.listener (not served): the finished file.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/**
 * Receives the finished recording, on the main thread, after the recorder has been stopped.
 */
public interface RecordResultListener {

    void onResult(File result);
}
