// Stand-in for the MMDialog library, package com.mumu.dialog (not served): a two-button alert dialog.
package com.mumu.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Two-button alert. Each button text goes with its own listener: positiveText with
 * positiveListener, negativeText with negativeListener.
 */
public final class MMAlertDialog {

    private MMAlertDialog() {
    }

    /**
     * Builds and shows the dialog.
     *
     * @param cancelable whether back and outside touches close it
     * @return the dialog shown
     */
    public static AlertDialog showDialog(Context context, String title, String message,
                                         String positiveText, String negativeText, boolean cancelable,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }
}
