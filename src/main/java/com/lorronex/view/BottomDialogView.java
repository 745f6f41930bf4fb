package com.lorronex.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows a given view along the bottom of the screen, at full width and as tall as
 * the view wants.
 * <p>
 * isCancelable lets a tap outside the view cancel the dialog; isBackCancelable lets the back key
 * cancel it. The window takes no background of its own when the view has one (so rounded corners
 * of the view show); a view without a background gets a white window behind it.
 * <p>
 * Callers inflate the content, pass it here, call show() and keep the view to find its children
 * and to call cancel() from a button of their own.
 */
public class BottomDialogView extends Dialog {

    private final View contentView;
    private final boolean isCancelable;
    private final boolean isBackCancelable;

    public BottomDialogView(Context context, View contentView, boolean isCancelable, boolean isBackCancelable) {
        super(context);
        this.contentView = contentView;
        this.isCancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view inflated with a null parent has no layout params; it spans the width and wraps
        // its height.
        setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so the back key is
        // held back in onBackPressed when only outside taps may cancel.
        setCancelable(isCancelable || isBackCancelable);
        setCanceledOnTouchOutside(isCancelable);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(
                    contentView.getBackground() == null ? Color.WHITE : Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        if (isBackCancelable) {
            super.onBackPressed();
        }
    }
}
