package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push (not served by any registry): a notification the user opened or
 * cleared.
 */
public class XGPushClickedResult {

    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;

    private final int notifactionId;
    private final String title;
    private final String content;
    private final String customContent;
    private final long actionType;

    XGPushClickedResult(int notifactionId, String title, String content, String customContent,
                        long actionType) {
        this.notifactionId = notifactionId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.actionType = actionType;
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

    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [notifactionId=" + notifactionId + ", title=" + title
                + ", content=" + content + ", customContent=" + customContent + ", actionType="
                + actionType + "]";
    }
}
