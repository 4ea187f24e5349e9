/*
 * Carries driver, device, supplier and login values plus an onlyStatus flag for a status request,
 * set by the five-argument constructor or by setters.
 */
package com.qualerel.cardriver.net.reqbeans;

public class UpStatusReqBean {
    /**
     * Leaves driverId 0, onlyStatus false and the strings null.
     */
    public UpStatusReqBean(){

    }

    /**
     * Parameter order matches the field order. The three strings are adjacent, so swapping them
     * still compiles.
     */
    public UpStatusReqBean(long driverId, String deviceId, String supplierCd, String appLoginName, boolean onlyStatus){
        this.driverId = driverId;
        this.deviceId = deviceId;
        this.supplierCd = supplierCd;
        this.appLoginName = appLoginName;
        this.onlyStatus = onlyStatus;
    }

    private long driverId;
    private String deviceId;
    private String supplierCd;
    private String appLoginName;
    /**
     * Read through isOnlyStatus(), the usual boolean getter name, which pairs with setOnlyStatus.
     */
    private boolean onlyStatus;

    public String getAppLoginName() {
        return appLoginName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getSupplierCd() {
        return supplierCd;
    }

    public boolean isOnlyStatus() {
        return onlyStatus;
    }

    public void setAppLoginName(String appLoginName) {
        this.appLoginName = appLoginName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setOnlyStatus(boolean onlyStatus) {
        this.onlyStatus = onlyStatus;
    }

    public void setSupplierCd(String supplierCd) {
        this.supplierCd = supplierCd;
    }
}
