/*
 * Builds the location broadcast intent and reads the device brand.
 */
package com.qualerel.cardriver.location;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 定位相关工具
 */
public class LocationUtils {

    /** 定位广播，首页收到后上传司机位置 */
    public static final String ACTION_LOCATION = "tc_cardriver_location";

    /**
     * A new intent on each call, carrying only the action.
     */
    public static Intent getLocationIntent() {
        return new Intent(ACTION_LOCATION);
    }

    /**
     * 手机品牌，如 Meizu
     */
    public static String getDeviceBrand(Context context) {
        return Build.BRAND;
    }
}
