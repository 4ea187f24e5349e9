package com.qualerel.cardriver.net.reqbeans;

/**
 * Login request that can only be filled through the six-argument constructor, since there are no
 * accessors. The no-argument constructor leaves the strings null and mapType 0.
 */
public class LoginReqBean {
    public LoginReqBean() {
    }

    private String mobile;
    private String validateCode;
    private String deviceId;
    private String xGToken;
    private String appVersion;
    private int mapType;

    public LoginReqBean(String mobile, String validateCode, String deviceId, String xGToken, String appVersion, int mapType) {
        this.mobile = mobile;
        this.validateCode = validateCode;
        this.deviceId = deviceId;
        this.xGToken = xGToken;
        this.appVersion = appVersion;
        this.mapType = mapType;
    }


}
