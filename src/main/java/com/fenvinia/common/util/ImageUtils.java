package com.fenvinia.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 图片工具：给图标着色
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * The drawable drawableRes tinted with the color colorRes (e.g. a dark icon drawn white on a
     * black page). The drawable is mutated first, so other places showing the same resource keep
     * their own colour. Null when there is no context (a fragment already detached) or the
     * drawable cannot be loaded.
     */
    public static Drawable GetTintDrawable(Context context, int drawableRes, int colorRes) {
        if (context == null) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, ContextCompat.getColor(context, colorRes));
        return tinted;
    }
}
