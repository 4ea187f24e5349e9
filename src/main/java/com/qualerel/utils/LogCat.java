/*
 * Wraps android.util.Log behind one static switch, so every output method, json and printf
 * included, logs only after setLogEnabled(true); it starts disabled. json pretty-prints object or
 * array text and hands it to d, and printf formats a message and sends it to e.
 */
package com.qualerel.utils;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具类
 *
 */
public class LogCat {
    /**
     * Tag used by the one-argument json overload.
     */
    private static String TAG = "TC_Logcat";
    private static boolean sLogEnable = false;

    private static final int JSON_INDENT = 4;
    private static final int LOGLEVEL = 10;

    /**
     * 提供全局设置
     */
    public static void setLogEnabled(boolean enable) {
        sLogEnable = enable;
    }

    public static void v(String tag, String msg) {
        if (sLogEnable) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (sLogEnable) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sLogEnable) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLogEnable) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sLogEnable) {
            Log.e(tag, msg);
        }
    }

    public static void json(String jsonContent) {
        json(TAG, jsonContent);
    }

    public static void json(String tag, String jsonContent) {
        // Goes through d, so even this notice is suppressed while logging is disabled.
        if (TextUtils.isEmpty(jsonContent)) {
            d(tag, "Empty/Null json content");
            return;
        }
        try {
            // Only text whose first character is { or [ is handled; anything else, including text
            // with leading whitespace, is dropped without output.
            if (jsonContent.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonContent);
                // Nested levels are indented by JSON_INDENT, four spaces.
                String message = jsonObject.toString(JSON_INDENT);
                d(tag, message);
                return;
            }
            if (jsonContent.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonContent);
                String message = jsonArray.toString(JSON_INDENT);
                d(tag, message);
                return;
            }
        } catch (JSONException e) {
            // Invalid JSON is logged as the parser message followed by the raw text.
            d(tag, e.getMessage() + "\n" + jsonContent);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (sLogEnable) {
            Log.v(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (sLogEnable) {
            Log.w(tag, msg, tr);
        }
    }

    public static void w(String tag, Throwable tr) {
        if (sLogEnable) {
            Log.w(tag, tr);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sLogEnable) {
            Log.e(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (sLogEnable) {
            Log.d(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (sLogEnable) {
            Log.i(tag, msg, tr);
        }
    }

    public static void printf(String tag, String format, Object... args){
        // Formatting runs even when logging is disabled, and a format string that does not fit
        // args throws from String.format; the result is logged at error level.
        String msg = String.format(format, args);
        e(tag,msg);
    }
}
