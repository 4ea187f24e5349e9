/*
 * Holds the app version, device id, mobile number and a push token, filled by setters on the
 * implicit no-arg constructor. The getters return the fields unchanged.
 */
package com.qualerel.cardriver.net.reqbeans;

public class UpdateXGTokenReqBean {
    /**
     * appVersion : appversion
     * deviceId : deviceid
     * xGToken : <token>
     */

    private String appVersion;
    private String deviceId;
    private String mobile;
    private String xGToken;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Accessor names keep the lower-case x of xGToken, as getxGToken and setxGToken.
     */
    public String getxGToken() {
        return xGToken;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setxGToken(String xGToken) {
        this.xGToken = xGToken;
    }
}
