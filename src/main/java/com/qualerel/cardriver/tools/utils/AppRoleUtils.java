/*
 * Detects the phone maker from Build.MANUFACTURER and Build.BRAND. Each check lower-cases both
 * values and returns true when either contains its keyword, skipping null or empty values. Every
 * call logs both values at info level and logs a match at error level. The checks are independent,
 * and nothing stops more than one of them from matching the same device.
 */
package com.qualerel.cardriver.tools.utils;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

public class AppRoleUtils {
  public static boolean isHuawei(){
    String manufacturer = Build.MANUFACTURER;
    String device = Build.BRAND;
    LogUtils.i("Build.MANUFACTURER:"+manufacturer+" Build.BRAND:"+device);
    // Also matches "honor", so a device whose maker or brand contains "HONOR" returns true even
    // when neither value mentions "huawei".
    if ((!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("huawei"))||
      (!TextUtils.isEmpty(device) && device.toLowerCase().contains("huawei")) ||
      (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("honor"))||
      (!TextUtils.isEmpty(device) && device.toLowerCase().contains("honor"))){
      LogUtils.e("华为手机");
      return true;
    }
    return false;
  }

  public static boolean isOnePlus(){
    String manufacturer = Build.MANUFACTURER;
    String device = Build.BRAND;
    LogUtils.i("Build.MANUFACTURER:"+manufacturer+" Build.BRAND:"+device);
    // Matching is by substring after lower-casing, so a maker of "OnePlus" becomes "oneplus" and
    // matches.
    if ((!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("oneplus"))||
      (!TextUtils.isEmpty(device) && device.toLowerCase().contains("oneplus")) ){
      LogUtils.e("OnePlus手机");
      return true;
    }
    return false;
  }

  public static boolean isOppo(){
    String manufacturer = Build.MANUFACTURER;
    String device = Build.BRAND;
    LogUtils.i("Build.MANUFACTURER:"+manufacturer+" Build.BRAND:"+device);
    // A null or empty maker is skipped, and the brand alone can still produce a match.
    if ((!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("oppo"))||
      (!TextUtils.isEmpty(device) && device.toLowerCase().contains("oppo")) ){
      LogUtils.e("oppo手机");
      return true;
    }
    return false;
  }

  public static boolean isVivo(){
    String manufacturer = Build.MANUFACTURER;
    String device = Build.BRAND;
    LogUtils.i("Build.MANUFACTURER:"+manufacturer+" Build.BRAND:"+device);
    // Because contains is used rather than equals, any longer value that holds "vivo" also
    // matches.
    if ((!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("vivo"))||
      (!TextUtils.isEmpty(device) && device.toLowerCase().contains("vivo")) ){
      LogUtils.e("vivo手机");
      return true;
    }
    return false;
  }

  public static boolean isMeizu(){
    String manufacturer = Build.MANUFACTURER;
    String device = Build.BRAND;
    LogUtils.i("Build.MANUFACTURER:"+manufacturer+" Build.BRAND:"+device);
    if ((!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("meizu"))||
      (!TextUtils.isEmpty(device) && device.toLowerCase().contains("meizu")) ){
      LogUtils.e("魅族手机");
      return true;
    }
    return false;
  }

  public static boolean isXiaomi(){
    String manufacturer = Build.MANUFACTURER;
    String device = Build.BRAND;
    LogUtils.i("Build.MANUFACTURER:"+manufacturer+" Build.BRAND:"+device);
    // Only the manufacturer and brand strings are read, so two calls on the same device always
    // give the same result.
    if ((!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("xiaomi"))||
      (!TextUtils.isEmpty(device) && device.toLowerCase().contains("xiaomi")) ){
      LogUtils.e("小米手机");
      return true;
    }
    return false;
  }

}
