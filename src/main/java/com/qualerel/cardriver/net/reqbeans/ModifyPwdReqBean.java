package com.qualerel.cardriver.net.reqbeans;

/**
 * Password-change request carrying old and new passwords with driver and device details. There are
 * no accessors, so the seven-argument constructor is the only way to set fields; the no-argument
 * constructor leaves every field null.
 */
public class ModifyPwdReqBean {
    public ModifyPwdReqBean() {
    }

    private String driverId;
    private String driverName;
    private String oldPassword;
    private String newPassword;
    private String deviceId;
    private String supplierCd;
    private String appLoginName;

    public ModifyPwdReqBean(String driverId, String driverName, String oldPassword, String newPassword, String deviceId, String supplierCd, String appLoginName) {
        this.driverId = driverId;
        this.driverName = driverName;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.deviceId = deviceId;
        this.supplierCd = supplierCd;
        this.appLoginName = appLoginName;

    }


}
