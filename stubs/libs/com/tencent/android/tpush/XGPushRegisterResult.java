package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push (not served by any registry): the token and device id a
 * registration issued.
 */
public class XGPushRegisterResult {

    private final String token;
    private final String deviceId;

    XGPushRegisterResult(String token, String deviceId) {
        this.token = token;
        this.deviceId = deviceId;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + ", deviceId=" + deviceId + "]";
    }
}
