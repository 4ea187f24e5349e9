/*
 * Static readers of screen width and height in pixels and of density in dpi. Each is taken from
 * the given context's Resources DisplayMetrics on every call, so the values follow that context's
 * current configuration.
 */
package com.qualerel.utils.ui;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class WindowUtils {

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
