// Stand-in for the MMDialog library, package com.mumu.dialog (not served): a loading dialog with a spinner and a message.
package com.mumu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: an indeterminate spinner above a message on a dark rounded panel. Built with
 * {@link Builder}; shown and closed with the Dialog methods.
 */
public class MMLoading extends Dialog {

    private final String mMessage;

    private MMLoading(Context context, String message) {
        super(context);
        this.mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density + 0.5f);

        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (120 * density + 0.5f));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        panel.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(mMessage)) {
            TextView messageView = new TextView(getContext());
            messageView.setText(mMessage);
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) (12 * density + 0.5f);
            panel.addView(messageView, params);
        }
        setContentView(panel);

        Window window = getWindow();
        if (window != null) {
            // Only the panel is seen; the screen behind stays visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    public static class Builder {

        private final Context mContext;

        private String mMessage;

        private boolean mCancelable = true;

        private boolean mCancelOutside = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * Whether a touch outside the panel closes the dialog.
         */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.mCancelOutside = cancelOutside;
            return this;
        }

        public MMLoading create() {
            MMLoading loading = new MMLoading(mContext, mMessage);
            loading.setCancelable(mCancelable);
            // Touching outside can only cancel a dialog that is cancelable at all.
            loading.setCanceledOnTouchOutside(mCancelable && mCancelOutside);
            return loading;
        }
    }
}
