/*
 * Mutable holder for one contact's display name, phone number and a has-number flag; each setter
 * changes only its own field, so the flag is never derived from the number.
 */
package com.qualerel.utils.contacts;

/**
 * 联系人信息
 */
public class ContactInfo {

    private boolean hasPhoneNumber;
    private String phoneNumber;
    private String displayName;

    public void setHasPhoneNumber(boolean hasPhoneNumber) {
        this.hasPhoneNumber = hasPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
