package com.qualerel.cardriver.tools.utils;

import android.content.Context;

/**
 * dp 与像素换算、屏幕宽度。
 */
public class DimenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
