package com.fenvinia.common.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.fenvinia.common.util.Utils;

/**
 * 短提示工具
 *
 * <p>Toasts are shown with the application context, so any thread may call these methods: a call
 * off the main thread is posted to it. A new toast replaces the one still showing, so quick
 * repeated messages do not queue up. Empty text shows nothing.
 */
public final class ToastUtils {

    private static Handler sMainHandler;
    private static Toast sToast;

    private ToastUtils() {
    }

    /**
     * 显示短提示
     */
    public static void showShort(CharSequence text) {
        show(Utils.getContext(), text);
    }

    /**
     * 显示短提示（字符串资源）
     */
    public static void showShort(@StringRes int resId) {
        Context context = Utils.getContext();
        show(context, context.getText(resId));
    }

    /**
     * 显示短提示，使用调用方给出的 Context（取其 Application Context）
     */
    public static void showShort(CharSequence text, Context context) {
        show(context != null ? context : Utils.getContext(), text);
    }

    private static void show(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context app = context.getApplicationContext();
        final Context toastContext = app != null ? app : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(toastContext, text);
        } else {
            mainHandler().post(() -> showNow(toastContext, text));
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    // Runs on the main thread only, so sToast needs no locking.
    private static void showNow(Context context, CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
