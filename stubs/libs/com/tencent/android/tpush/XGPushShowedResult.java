package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push (not served by any registry): a notification that has been shown.
 */
public class XGPushShowedResult {

    private final int notifactionId;
    private final String title;
    private final String content;
    private final String customContent;

    XGPushShowedResult(int notifactionId, String title, String content, String customContent) {
        this.notifactionId = notifactionId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public int getNotifactionId() {
        return notifactionId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [notifactionId=" + notifactionId + ", title=" + title
                + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
