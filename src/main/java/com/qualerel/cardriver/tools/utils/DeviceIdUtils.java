/*
 * Builds a device description string from the Android ID, CPU ABI, screen size and density, model
 * and serial. It derives a signature by MD5-hashing that string with a fixed suffix through
 * Md5Util.
 */
package com.qualerel.cardriver.tools.utils;

import android.content.Context;
import android.os.Build;

import com.qualerel.utils.DeviceUtils;
import com.qualerel.utils.ui.WindowUtils;

public class DeviceIdUtils {


    /**
     * Fields are joined with '|' in a fixed order, nulls become empty strings and values are
     * trimmed. With a null context the ID and display fields are empty, e.g. "|abi||model|serial".
     */
    public static String getDeviceInfo(Context context) {
        String androidId = "";
        String displayInfo = "";
        if (context != null) {
            androidId = trimOrEmpty(DeviceUtils.getAndroidId(context));
            displayInfo = WindowUtils.getWidthPixels(context) + "*" + WindowUtils.getHeightPixels(context) + "*" + WindowUtils.getDensityDpi(context);
        }
        return androidId + "|" +
                trimOrEmpty(DeviceUtils.getCpuAbi()) + "|" +
                displayInfo + "|" +
                trimOrEmpty(Build.MODEL) + "|" +
                trimOrEmpty(Build.SERIAL);
    }

    public static String getDeviceInfoSignature(Context context) {
        return sign(getDeviceInfo(context));
    }

    private static String sign(String s) {
        return Md5Util.md5(s + "SIGN_SALT_PLACEHOLDER");
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }
}
