/*
 * Reads the first row that a content URI resolves to and copies its has-phone flag, phone number
 * and display name into a ContactInfo. It returns null when the URI is null, when the
 * READ_CONTACTS check fails, when the query yields no cursor, or when the cursor has no rows.
 */
package com.qualerel.utils.contacts;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import app.net.util.NetworkUtils2;

/**
 * 联系人相关
 * 
 */
public class ContactsUtils {
    /**
     * 根据{@link Uri}查找联系人
     * 
     * @param context android 上下文
     * @param contactUri 需要查找的{@link Uri}
     * @return 返回联系人
     */
    public static ContactInfo retrieveContactInfo(Context context, Uri contactUri) {
        ContactInfo contactInfo = null;

        if (contactUri == null)
            return null;
        if (!NetworkUtils2.hasPermission(context, Manifest.permission.READ_CONTACTS))
            return null;

        ContentResolver contentResolver = context.getContentResolver();
        // A null projection asks for all columns, so the URI must lead to rows that carry the
        // phone-flag, number and display-name columns read below.
        Cursor cursor = contentResolver.query(contactUri, null, null, null, null);
        if (cursor == null)
            return null;

        try {
            if (cursor != null && cursor.moveToFirst()) {
                contactInfo = new ContactInfo();
                int hasPhone = cursor.getInt(cursor.getColumnIndex(Phone.HAS_PHONE_NUMBER));
                boolean hasPhoneNumber = hasPhone == 1 ? true : false;
                contactInfo.setHasPhoneNumber(hasPhoneNumber);

                // 手机号
                if (hasPhoneNumber) {
                    String phoneNumber = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        // Strips every "+86", all whitespace and every hyphen, so "+86 123-4567"
                        // becomes "1234567".
                        phoneNumber = phoneNumber.replace("+86", "").replaceAll("\\s*", "")
                                .replaceAll("-", "");
                    }
                    contactInfo.setPhoneNumber(phoneNumber);
                }

                String name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));

                contactInfo.setDisplayName(name);

            }
        } finally {
            // The finally block closes the cursor even if reading a column throws.
            cursor.close();
        }
        return contactInfo;
    }
}
