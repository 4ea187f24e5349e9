/*
 * Static readers of the device's Android ID and its preferred ABI.
 */
package com.qualerel.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 首选的CPU ABI
     */
    public static String getCpuAbi() {
        // SUPPORTED_ABIS lists ABIs in order of preference; an empty array gives "" instead of an
        // index error.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
