// Stand-in for the audio recorder library, package com.zlw.main.recorderlib.recorder (not served): the recording settings.
package com.zlw.main.recorderlib.recorder;

/**
 * Format, sample rate, encoding and output directory of the next recording. The setters return
 * the same object, so a changed copy can be passed straight to RecordManager.changeRecordConfig.
 */
public class RecordConfig {

    /**
     * The requested file format.
     */
    public enum RecordFormat {
        MP3
    }

    private RecordFormat format = RecordFormat.MP3;
    private int sampleRate = 16000;
    /**
     * An android.media.AudioFormat encoding constant; 9 is AudioFormat.ENCODING_MP3.
     */
    private int encodingConfig = 9;
    private String recordDir;

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public RecordConfig setRecordDir(String recordDir) {
        this.recordDir = recordDir;
        return this;
    }
}
