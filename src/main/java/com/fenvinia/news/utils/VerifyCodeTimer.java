package com.fenvinia.news.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.fenvinia.news.R;

/**
 * The 59 s wait of a "get code" button after a code was sent, as in SettingModifyPasswordFragment:
 * the button reads "N秒后重发" and takes taps again once it shows the send label.
 */
public class VerifyCodeTimer extends CountDownTimer {
    private final TextView button;

    public VerifyCodeTimer(TextView button) {
        super(59000, 1000);
        this.button = button;
    }

    /** Whether the button shows the send label, i.e. no wait is running. */
    public boolean isIdle() {
        return button.getResources().getString(R.string.register_verification_code_send_label).equals(button.getText().toString());
    }

    @Override
    public void onTick(long l) {
        button.setText(String.valueOf(l / 1000).concat("秒后重发"));
    }

    @Override
    public void onFinish() {
        reset();
    }

    /** Stops the wait and shows the send label again. */
    public void reset() {
        cancel();
        button.setText(R.string.register_verification_code_send_label);
        button.setEnabled(true);
    }
}
