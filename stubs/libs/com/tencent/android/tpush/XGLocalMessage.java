package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push (not served by any registry): a notification the app posts itself.
 */
public class XGLocalMessage {

    private String title = "";
    private String content = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
