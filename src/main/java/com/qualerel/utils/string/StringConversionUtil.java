/*
 * Parses strings into primitives and colors without throwing: each typed parser returns the
 * caller's fallback for empty text or any parse exception, while the one-argument parseInt falls
 * back to 0.
 */
package com.qualerel.utils.string;

import android.graphics.Color;
import android.text.TextUtils;

public class StringConversionUtil {

    public static boolean parseBoolean(String text, boolean valueIfParseFail) {
        if(TextUtils.isEmpty(text)) return valueIfParseFail;
        try {
            // The fallback parameter is reused as the result, so it survives only if parsing
            // throws; Boolean.parseBoolean never throws and yields false for anything but "true"
            // in any case, so here the fallback applies only to empty text.
            valueIfParseFail = Boolean.parseBoolean(text);
        } catch (Exception ignore) {}
        return valueIfParseFail;
    }

    public static byte parseByte(String text, byte valueIfParseFail) {
        if(TextUtils.isEmpty(text)) return valueIfParseFail;
        try {
            // Values outside -128..127 throw and keep the fallback, e.g. "200".
            valueIfParseFail = Byte.parseByte(text);
        } catch (Exception ignore) {}
        return valueIfParseFail;
    }

    public static int parseColor(String text, int valueIfParseFail) {
        if(TextUtils.isEmpty(text)) return valueIfParseFail;
        try {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB or known color names; anything else
            // throws and keeps the fallback.
            valueIfParseFail = Color.parseColor(text);
        } catch (Exception ignore) {}
        return valueIfParseFail;
    }

    public static double parseDouble(String text, double valueIfParseFail) {
        if(TextUtils.isEmpty(text)) return valueIfParseFail;
        try {
            valueIfParseFail = Double.parseDouble(text);
        } catch (Exception ignore) {}
        return valueIfParseFail;
    }

    public static float parseFloat(String text, float valueIfParseFail) {
        if(TextUtils.isEmpty(text)) return valueIfParseFail;
        try {
            valueIfParseFail = Float.parseFloat(text);
        } catch (Exception ignore) {}
        return valueIfParseFail;
    }

    public static int parseInt(String text, int valueIfParseFail) {
        if(TextUtils.isEmpty(text)) return valueIfParseFail;
        try {
            valueIfParseFail = Integer.parseInt(text);
        } catch (Exception ignore) {}
        return valueIfParseFail;
    }

    public static long parseLong(String text, long valueIfParseFail) {
        if(TextUtils.isEmpty(text)) return valueIfParseFail;
        try {
            valueIfParseFail = Long.parseLong(text);
        } catch (Exception ignore) {}
        return valueIfParseFail;
    }

    public static int parseInt(String value) {
        try {
            if(TextUtils.isEmpty(value))
                return 0;
            // Parsing as double first accepts decimals, and the cast truncates toward zero, so
            // "3.9" gives 3 and "-3.9" gives -3; values beyond the int range clamp to its limits.
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
