package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Umeng analytics (a remote service; the project keeps a plain stand-in): every call
 * is accepted and nothing is recorded or sent.
 */
public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignOff() {
    }

    public static void reportError(Context context, String error) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }
}
