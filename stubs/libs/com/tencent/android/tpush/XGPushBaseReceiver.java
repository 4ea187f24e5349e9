package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Tencent XG push (not served by any registry). A push reaches the app as a broadcast
 * with ACTION_PUSH_MESSAGE, sent to the app's own package; EXTRA_TYPE picks the callback
 * (TYPE_TEXT when absent), and EXTRA_TITLE, EXTRA_CONTENT and EXTRA_CUSTOM_CONTENT carry the
 * message. XGPushManager sends the TYPE_REGISTER and TYPE_CLICKED broadcasts itself.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final int SUCCESS = 0;

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_NOTIFICATION_ID = "notification_id";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_DEVICE_ID = "device_id";
    public static final String EXTRA_ERROR_CODE = "error_code";

    /** In-app message: onTextMessage. */
    public static final int TYPE_TEXT = 0;
    /** Notification message: posted to the status bar, then onNotificationShowedResult. */
    public static final int TYPE_NOTIFICATION = 1;
    /** A posted notification was opened: onNotificationClickedResult. */
    public static final int TYPE_CLICKED = 2;
    /** Registration result: onRegisterResult. */
    public static final int TYPE_REGISTER = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        switch (intent.getIntExtra(EXTRA_TYPE, TYPE_TEXT)) {
            case TYPE_NOTIFICATION:
                int id = XGPushManager.notify(context, title, content, customContent);
                onNotificationShowedResult(context,
                        new XGPushShowedResult(id, title, content, customContent));
                break;
            case TYPE_CLICKED:
                onNotificationClickedResult(context, new XGPushClickedResult(
                        intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0), title, content,
                        customContent, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE));
                break;
            case TYPE_REGISTER:
                onRegisterResult(context, intent.getIntExtra(EXTRA_ERROR_CODE, SUCCESS),
                        new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN),
                                intent.getStringExtra(EXTRA_DEVICE_ID)));
                break;
            default:
                onTextMessage(context, new XGPushTextMessage(title, content, customContent));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode,
                                          XGPushRegisterResult registerResult);

    /**
     * This stub's onReceive never calls the unregister, tag or account callbacks, while XG push
     * calls them with the results of the matching XGPushManager operations.
     */
    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);
}
