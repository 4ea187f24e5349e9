package com.qualerel.cardriver.net.reqbeans;

/**
 * Password-reset request whose fields have no accessors, so they can only be filled through the
 * four-argument constructor; the no-argument constructor leaves all of them null.
 */
public class ForgotPwdReqBean {
    public ForgotPwdReqBean() {
    }

    private String phone;
    private String sMSCode;
    private String newPassword;
    private String deviceId;

    public ForgotPwdReqBean(String phone, String sMSCode, String newPassword, String deviceId) {
        this.phone = phone;
        this.sMSCode = sMSCode;
        this.newPassword = newPassword;
        this.deviceId = deviceId;
    }

}
