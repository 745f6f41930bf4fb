/*
 * Holds one shared instance that shows a loading dialog built with cancel and outside-cancel
 * turned off, and passes alert dialogs on to MMAlertDialog. The held mmLoading reference links
 * showLoading to dismiss.
 */
package com.lorronex.code.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.mumu.dialog.MMAlertDialog;
import com.mumu.dialog.MMLoading;

public class LoadingDialogUtils {
    private String message = "加载中…";
    private final static LoadingDialogUtils UTILS= new LoadingDialogUtils();

    public  static LoadingDialogUtils getInstance(){
        return UTILS;
    }

    private MMLoading mmLoading;

    public void showLoading(Context context) {
        mmLoading = new MMLoading.Builder(context)
                .setCancelable(false)
                .setMessage(message)
                .setCancelOutside(false)
                .create();
        mmLoading.show();
    }

    public void showMessage(Context context, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        MMAlertDialog.showDialog(context, title,  message,  positiveText,  negativeText, false, positiveListener,  negativeListener);
    }


    /**
     * The text is stored only while a loading dialog is held, and only the next showLoading uses
     * it; the dialog already on screen keeps its text.
     */
    public void setMessage(String message) {
        if (mmLoading != null) {
            this.message = message;

        }
    }

    public void dismiss() {
        if (mmLoading != null && mmLoading.isShowing()) {
            // Clearing the reference after dismissing makes a second dismiss or setMessage call do
            // nothing until showLoading runs again.
            mmLoading.dismiss();
            mmLoading = null;
        }
    }
}
