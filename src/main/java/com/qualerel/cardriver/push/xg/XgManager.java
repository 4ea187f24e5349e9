package com.qualerel.cardriver.push.xg;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 用    途: 推送通知管理
 */
public class XgManager {

    private static XgManager instance;

    private final Context context;

    private XgManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized XgManager getInstance(Context context) {
        if (instance == null) {
            instance = new XgManager(context);
        }
        return instance;
    }

    /**
     * 清除通知栏中的推送通知
     */
    public void cancelNotifications() {
        NotificationManagerCompat.from(context).cancelAll();
    }
}
