package com.tencent.android.tpush;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Tencent XG push (not served by any registry). There is no push server: registration
 * issues a token once per install (kept in SharedPreferences), and messages arrive as broadcasts
 * (see XGPushBaseReceiver). Notifications are posted with Android's NotificationManager.
 */
public class XGPushManager {

    private static final String KEY_DEVICE_ID = "device_id";
    private static final String CHANNEL_ID = "xg_push";
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    /**
     * Answers on the main thread with onSuccess(token, 0), then sends the TYPE_REGISTER broadcast
     * to the app's receivers.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        Context app = context.getApplicationContext();
        SharedPreferences sp = app.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE);
        String token = sp.getString(XGPushConfig.KEY_TOKEN, "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(XGPushConfig.KEY_TOKEN, token)
                    .putString(KEY_DEVICE_ID, UUID.randomUUID().toString()).apply();
        }
        String issued = token;
        String deviceId = sp.getString(KEY_DEVICE_ID, "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(issued, 0);
            }
            app.sendBroadcast(message(app, XGPushBaseReceiver.TYPE_REGISTER)
                    .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, issued)
                    .putExtra(XGPushBaseReceiver.EXTRA_DEVICE_ID, deviceId)
                    .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, XGPushBaseReceiver.SUCCESS));
        });
    }

    /**
     * The notification this activity was opened from, once (null otherwise); the receivers get it
     * as onNotificationClickedResult too.
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(XGPushBaseReceiver.EXTRA_NOTIFICATION_ID)) {
            return null;
        }
        int id = intent.getIntExtra(XGPushBaseReceiver.EXTRA_NOTIFICATION_ID, 0);
        String title = intent.getStringExtra(XGPushBaseReceiver.EXTRA_TITLE);
        String content = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT);
        String customContent = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
        intent.removeExtra(XGPushBaseReceiver.EXTRA_NOTIFICATION_ID);
        activity.sendBroadcast(message(activity, XGPushBaseReceiver.TYPE_CLICKED)
                .putExtra(XGPushBaseReceiver.EXTRA_NOTIFICATION_ID, id)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent));
        return new XGPushClickedResult(id, title, content, customContent,
                XGPushClickedResult.NOTIFACTION_CLICKED_TYPE);
    }

    public static void onActivityStoped(Activity activity) {
    }

    public static void addLocalNotification(Context context, XGLocalMessage message) {
        // The notification is posted at once and without custom content, while XG push schedules a
        // local message for the date and time it carries.
        notify(context, message.getTitle(), message.getContent(), null);
    }

    public static void cancelNotifaction(Context context, int id) {
        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(id);
    }

    /**
     * Posts a status-bar notification that opens the app's launch activity; returns its id.
     */
    static int notify(Context context, String title, String content, String customContent) {
        int id = NEXT_ID.incrementAndGet();
        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            open.putExtra(XGPushBaseReceiver.EXTRA_NOTIFICATION_ID, id)
                    .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                    .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                    .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
            builder.setContentIntent(PendingIntent.getActivity(context, id, open,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        nm.notify(id, builder.build());
        return id;
    }

    private static Intent message(Context context, int type) {
        return new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, type);
    }
}
