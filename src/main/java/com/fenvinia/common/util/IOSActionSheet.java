package com.fenvinia.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet: a rounded white block of options stacked at the bottom of the screen,
 * separated by thin lines, with a separate "取消" button under it. Built with DialogBuilder; its
 * create() shows the sheet and returns it.
 *
 * Tapping an option only calls that option's listener: the sheet stays open until the caller
 * dismisses it. The cancel button calls the listener given to addCancelListener, or dismisses the
 * sheet when none was given. Back and a tap outside the sheet dismiss it.
 */
public class IOSActionSheet extends Dialog {

    private IOSActionSheet(Context context) {
        super(context);
    }

    public static class DialogBuilder {

        private static final int TEXT_COLOR = Color.parseColor("#007AFF");
        private static final int LINE_COLOR = Color.parseColor("#DDDDDD");

        private final Context context;
        private final List<String> titles = new ArrayList<>();
        private final List<View.OnClickListener> listeners = new ArrayList<>();
        private View.OnClickListener cancelListener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Adds an option below the ones added before.
         */
        public DialogBuilder addSheet(String title, View.OnClickListener listener) {
            titles.add(title);
            listeners.add(listener);
            return this;
        }

        public DialogBuilder addCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Builds the sheet, shows it at the bottom of the screen and returns it.
         */
        public IOSActionSheet create() {
            IOSActionSheet sheet = new IOSActionSheet(context);
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);

            int pad = dp(10);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, 0, pad, pad);

            LinearLayout options = new LinearLayout(context);
            options.setOrientation(LinearLayout.VERTICAL);
            options.setBackground(roundWhite());
            for (int i = 0; i < titles.size(); i++) {
                if (i > 0) {
                    View line = new View(context);
                    line.setBackgroundColor(LINE_COLOR);
                    options.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                TextView item = itemView(titles.get(i));
                View.OnClickListener listener = listeners.get(i);
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                });
                options.addView(item);
            }
            root.addView(options, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView cancel = itemView("取消");
            cancel.getPaint().setFakeBoldText(true);
            cancel.setBackground(roundWhite());
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                } else {
                    sheet.dismiss();
                }
            });
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelParams.topMargin = pad;
            root.addView(cancel, cancelParams);

            sheet.setContentView(root);
            sheet.setCanceledOnTouchOutside(true);
            Window window = sheet.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
            }
            sheet.show();
            if (window != null) {
                // Full width is set after show(), which would otherwise apply the theme's width.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }

        private TextView itemView(String text) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(TEXT_COLOR);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setGravity(Gravity.CENTER);
            tv.setMinHeight(dp(52));
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return tv;
        }

        private GradientDrawable roundWhite() {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(12));
            return bg;
        }

        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
