package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for Tencent XG push (not served by any registry). There are no vendor channels here, so
 * their settings are accepted and ignored; the token is the one registerPush issued.
 */
public class XGPushConfig {

    static final String PREFS = "xg_push_stand_in";
    static final String KEY_TOKEN = "token";

    public static void enableOtherPush(Context context, boolean enable) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setOppoPushAppId(Context context, String appId) {
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
    }

    /**
     * The token issued by registerPush, or "" before the first registration.
     */
    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }
}
