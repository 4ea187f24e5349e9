package com.open.hule.library.entity;

import android.view.View;

/**
 * Stand-in for the AppUpdate library (published only on jitpack, not served here): the facts of
 * one available update.
 */
public class AppUpdate {

    private String newVersionUrl;
    private String newVersionCode;
    private int updateResourceId;
    private String updateInfo;
    private int forceUpdate;
    private View.OnClickListener onTitleClick;

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public int getUpdateResourceId() {
        return updateResourceId;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    /** Non-zero: the update can't be declined. */
    public int getForceUpdate() {
        return forceUpdate;
    }

    public View.OnClickListener getOnTitleClick() {
        return onTitleClick;
    }

    public static class Builder {

        private final AppUpdate update = new AppUpdate();

        public Builder newVersionUrl(String newVersionUrl) {
            update.newVersionUrl = newVersionUrl;
            return this;
        }

        public Builder newVersionCode(String newVersionCode) {
            update.newVersionCode = newVersionCode;
            return this;
        }

        /** The picture at the top of the dialog. */
        public Builder updateResourceId(int updateResourceId) {
            update.updateResourceId = updateResourceId;
            return this;
        }

        public Builder updateInfo(String updateInfo) {
            update.updateInfo = updateInfo;
            return this;
        }

        /** Accepted; the dialog is always shown. */
        public Builder isSilentMode(boolean silentMode) {
            return this;
        }

        public Builder forceUpdate(int forceUpdate) {
            update.forceUpdate = forceUpdate;
            return this;
        }

        /** Called when the picture at the top of the dialog is clicked. */
        public Builder onTitleClick(View.OnClickListener onTitleClick) {
            update.onTitleClick = onTitleClick;
            return this;
        }

        public AppUpdate build() {
            return update;
        }
    }
}
