// Stand-in for the QR code scanner library, package com.acker.simplezxing.activity (not served): the camera scan screen, which hands back a given text instead of scanning.
package com.acker.simplezxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The scan screen. There is no camera decoding here: the text a scan would have produced is passed
 * in the start intent under EXTRA_SCAN_RESULT ("SCAN_RESULT"), and the screen finishes at once
 * with RESULT_OK and that text under the same extra, which is where callers read the result.
 * Without the extra it finishes with RESULT_CANCELED, as if the user had backed out. The options
 * bundle under "SETTING_BUNDLE" (beep, vibration, flashlight, orientation...) is accepted and
 * ignored.
 */
public class CaptureActivity extends Activity {

    /**
     * Key of the scanned text, in the start intent (input) and in the result intent (output).
     */
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent() != null ? getIntent().getStringExtra(EXTRA_SCAN_RESULT) : null;
        if (text != null) {
            Intent result = new Intent();
            result.putExtra(EXTRA_SCAN_RESULT, text);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
