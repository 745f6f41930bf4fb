// Stand-in for the audio recorder library, package com.zlw.main.recorderlib.recorder (not served): the recorder states.
package com.zlw.main.recorderlib.recorder;

/**
 * Holds the states the recorder reports through RecordStateListener.
 */
public class RecordHelper {

    private RecordHelper() {
    }

    /**
     * IDLE before the first recording and after a failed start; RECORDING while the microphone is
     * being written; STOP once the recorder has been stopped; FINISH once the file is complete and
     * has been handed to the result listener.
     */
    public enum RecordState {
        IDLE,
        RECORDING,
        STOP,
        FINISH
    }
}
