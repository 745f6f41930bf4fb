package com.lorronex.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorronex.view.entity.ActionSheetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom action sheet: one row per {@link ActionSheetEntity} and a "取消" row under them.
 * <p>
 * Callers open it with {@link #showSheet}. Tapping a row closes the sheet and then calls
 * {@link OnActionSheetSelected#onClick(String)} with that row's tag, so the listener may open
 * another sheet from there. The cancel row, the back key and a tap outside cancel the sheet,
 * which reaches the DialogInterface.OnCancelListener; no tag is reported then.
 * <p>
 * The view itself is the vertical list of rows shown in the sheet's window; it is built in code.
 */
public class ActionSheetView extends android.widget.LinearLayout {

    /**
     * Told which row of the sheet was tapped, by the row's tag.
     */
    public interface OnActionSheetSelected {
        void onClick(String tag);
    }

    private static final String TEXT_CANCEL = "取消";

    public ActionSheetView(Context context) {
        super(context);
        init();
    }

    public ActionSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        int margin = dp(10);
        setPadding(margin, margin, margin, margin);
    }

    /**
     * Opens a sheet listing entities over context, which must be an Activity (or wrap one).
     * <p>
     * May be called from any thread: off the main thread (for example from a WebView's
     * JavascriptInterface) the sheet is opened on the main thread a moment later and null is
     * returned. Nothing opens, and null is returned, when context is null or its activity is
     * finishing or destroyed.
     *
     * @param context               the activity to show the sheet over
     * @param actionSheetSelected   told the tag of the tapped row; may be null
     * @param cancelListener        told when the sheet is cancelled; may be null
     * @param entities              the rows, in order; null or empty shows only the cancel row
     * @return the shown dialog, or null as described above
     */
    public static Dialog showSheet(final Context context, final OnActionSheetSelected actionSheetSelected,
                                   final DialogInterface.OnCancelListener cancelListener,
                                   final List<ActionSheetEntity> entities) {
        if (context == null) {
            return null;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Copy the rows now: the caller may reuse its list once this returns.
            final List<ActionSheetEntity> copy = entities == null
                    ? new ArrayList<ActionSheetEntity>() : new ArrayList<ActionSheetEntity>(entities);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showSheet(context, actionSheetSelected, cancelListener, copy);
                }
            });
            return null;
        }
        Activity activity = findActivity(context);
        if (activity != null) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionSheetView sheetView = new ActionSheetView(context);
        sheetView.fill(dialog, actionSheetSelected, entities);
        dialog.setContentView(sheetView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * Builds the rows: a rounded group with one row per entity (thin lines between them) and a
     * separate rounded cancel row.
     */
    private void fill(final Dialog dialog, final OnActionSheetSelected actionSheetSelected,
                      List<ActionSheetEntity> entities) {
        removeAllViews();
        if (entities != null && !entities.isEmpty()) {
            android.widget.LinearLayout group = new android.widget.LinearLayout(getContext());
            group.setOrientation(VERTICAL);
            group.setBackground(roundedBackground());
            boolean first = true;
            for (final ActionSheetEntity entity : entities) {
                if (entity == null) {
                    continue;
                }
                if (!first) {
                    View line = new View(getContext());
                    line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    group.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
                }
                first = false;
                TextView row = createRow(entity.getName(), Color.parseColor("#333333"));
                row.setTag(entity.getTag());
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (actionSheetSelected != null) {
                            actionSheetSelected.onClick(entity.getTag());
                        }
                    }
                });
                group.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
            }
            LayoutParams groupParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            groupParams.bottomMargin = dp(10);
            addView(group, groupParams);
        }

        TextView cancel = createRow(TEXT_CANCEL, Color.parseColor("#999999"));
        cancel.setBackground(roundedBackground());
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        addView(cancel, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
    }

    private TextView createRow(String text, int color) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setSingleLine(true);
        return row;
    }

    private GradientDrawable roundedBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(8));
        return drawable;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
