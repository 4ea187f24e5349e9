/*
 * Holds one stored notification as plain mutable fields, each with a getter and setter.
 * XGNotificationDao builds instances through the ten-argument constructor when reading rows, and
 * writes the fields back as table columns.
 */
package com.qualerel.cardriver.db.beans;

public class XGNotification {
    /**
     * The four primitive fields are 0 after the no-argument constructor and can never be null,
     * matching the NOT NULL columns in XGNotificationDao.
     */
    private long update_time;
    private long msg_id;
    private int notify_id;
    private int notificationActionType;
    /**
     * Stays null until the row is inserted, when XGNotificationDao stores the generated row id
     * here.
     */
    private Long id;
    private String userAccount;
    private String title;
    private String content;
    private String custom_content;
    private String activity;

    /**
     * Parameters follow table column order rather than field declaration order, because
     * XGNotificationDao.readEntity passes cursor columns 0 to 9 by position. Reordering them could
     * silently swap values of the same type, such as title and content.
     */
    public XGNotification(Long id, int notify_id, String userAccount, long msg_id, String title,
                          String content, String custom_content, String activity,
                          int notificationActionType, long update_time) {
        this.id = id;
        this.notify_id = notify_id;
        this.userAccount = userAccount;
        this.msg_id = msg_id;
        this.title = title;
        this.content = content;
        this.custom_content = custom_content;
        this.activity = activity;
        this.notificationActionType = notificationActionType;
        this.update_time = update_time;
    }

    /**
     * Leaves id and every String null and every number 0.
     */
    public XGNotification() {};

    public String getActivity() {
        return activity;
    }

    public String getContent() {
        return content;
    }

    public String getCustom_content() {
        return custom_content;
    }

    public Long getId() {
        return id;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public int getNotify_id() {
        return notify_id;
    }

    public String getTitle() {
        return title;
    }


    public long getUpdate_time() {
        return update_time;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustom_content(String custom_content) {
        this.custom_content = custom_content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public void setNotify_id(int notify_id) {
        this.notify_id = notify_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
