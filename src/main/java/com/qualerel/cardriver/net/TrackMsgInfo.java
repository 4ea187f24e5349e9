/*
 * Supplies tracking metadata and starts a one-shot AMap location request when constructed. The
 * location callback writes address, region, adcode and coordinates to SharedPreferences under
 * "amap_" keys, and most getters read those same keys back. Until the first successful fix those
 * getters return whatever SPUtils yields for a missing key. Other values come from the device ID,
 * the app version name, the stored "xg_token" and "nowAccount" preferences, or fixed constants.
 * ChainsImpl reads the same "amap_adcode" and "xg_token" keys when building its client-info list.
 */
package com.qualerel.cardriver.net;

import android.os.SystemClock;

import lib.core.track.TrackInfo;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

public class TrackMsgInfo implements TrackInfo {

    public TrackMsgInfo() {
        location();
    }

    /**
     * Asks for a single fix with address data and caching off, so stored values come from a fresh
     * position. The client is a local variable and is not kept by this object.
     */
    private void location() {
        AMapLocationClient mLocationClient = new AMapLocationClient(Utils.getApp());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true); //返回地址信息
        option.setLocationCacheEnable(false); //设置是否使用缓存定位
        mLocationClient.setLocationOption(option);
        //设置定位回调监听

        mLocationClient.setLocationListener(aMapLocation -> {
            // A null result or a non-zero error code is dropped, leaving any previously stored
            // location values as they were.
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                return;
            }

            SPUtils.getInstance().put("amap_address", aMapLocation.getAddress());
            SPUtils.getInstance().put("amap_country", aMapLocation.getCountry());
            SPUtils.getInstance().put("amap_province", aMapLocation.getProvince());
            SPUtils.getInstance().put("amap_city", aMapLocation.getCity());
            SPUtils.getInstance().put("amap_adcode", aMapLocation.getAdCode());
            // Latitude and longitude are stored as strings because the matching getters return
            // String.
            SPUtils.getInstance().put("amap_latitude", String.valueOf(aMapLocation.getLatitude()));
            SPUtils.getInstance().put("amap_longitude", String.valueOf(aMapLocation.getLongitude()));

            LogUtils.i("TrackMsgInfo: " + aMapLocation.getAddress());

        });

        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public String city() {
        return SPUtils.getInstance().getString("amap_city");
    }

    @Override
    public String clientId() {
        return DeviceUtils.getAndroidID();
    }

    @Override
    public String country() {
        return SPUtils.getInstance().getString("amap_country");
    }

    @Override
    public String county() {
        // Returns the stored adcode, the same value ChainsImpl sends as "area".
        return SPUtils.getInstance().getString("amap_adcode");
    }

    @Override
    public String externalMemberId() {
        return SPUtils.getInstance().getString("nowAccount");
    }

    @Override
    public String latitude() {
        return SPUtils.getInstance().getString("amap_latitude");
    }

    @Override
    public String longitude() {
        return SPUtils.getInstance().getString("amap_longitude");
    }

    public long positionTime() {
        return SystemClock.currentThreadTimeMillis();
    }

    @Override
    public String province() {
        return SPUtils.getInstance().getString("amap_province");
    }

    @Override
    public String pushToken() {
        return SPUtils.getInstance().getString("xg_token");
    }

    @Override
    public String version() {
        return AppUtils.getAppVersionName();
    }

    @Override
    public String appKey() {
        // This getter and the ones below return fixed values; channelKey, isTest and subKey return
        // empty strings.
        return "19";
    }

    @Override
    public String channelKey() {
        return "";
    }

    @Override
    public boolean isLocalPushEnabled() {
        return false;
    }

    @Override
    public String isTest() {
        return "";
    }

    @Override
    public boolean needPageNameVerify() {
        return false;
    }

    @Override
    public String pushType() {
        return "XG";
    }

    @Override
    public String refId() {
        return "512973287";
    }

    @Override
    public String subKey() {
        return "";
    }

}
