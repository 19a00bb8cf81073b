package com.garterio.lib_common.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Reads the app's resources through the application context, for code that holds no context
 * of its own.
 */
public final class ResUtil {

    private ResUtil() {
    }

    public static String getString(int resId) {
        return GlobalUtils.getContext().getString(resId);
    }

    public static String getStringFormat(int resId, Object... formatArgs) {
        return GlobalUtils.getContext().getString(resId, formatArgs);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(GlobalUtils.getContext(), resId);
    }

    public static float getDimen(int resId) {
        return GlobalUtils.getContext().getResources().getDimension(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(GlobalUtils.getContext(), resId);
    }
}
