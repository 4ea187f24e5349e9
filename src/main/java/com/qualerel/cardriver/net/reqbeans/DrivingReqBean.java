package com.qualerel.cardriver.net.reqbeans;

/**
 * Request body carrying driver identity and service data. The first five fields are public and
 * also have accessors, while lineId is private and reachable only through getLineId, setLineId or
 * the six-argument constructor.
 */
public class DrivingReqBean {
    public DrivingReqBean() {
    }

    public String supplierCd;
    public String loginName;
    public String deviceId;
    public String driverId;
    public int serviceFlag;
    /**
     * Stays 0 when the five-argument constructor or the no-argument constructor is used.
     */
    private long lineId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDriverId() {
        return driverId;
    }

    public long getLineId() {
        return lineId;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getServiceFlag() {
        return serviceFlag;
    }

    public String getSupplierCd() {
        return supplierCd;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setServiceFlag(int serviceFlag) {
        this.serviceFlag = serviceFlag;
    }

    public void setSupplierCd(String supplierCd) {
        this.supplierCd = supplierCd;
    }

    /**
     * Leaves lineId at 0; use the six-argument form when a line must be sent.
     */
    public DrivingReqBean(String supplierCd, String loginName, String deviceId, String driverId, int serviceFlag) {
        this.supplierCd = supplierCd;
        this.loginName = loginName;
        this.deviceId = deviceId;
        this.driverId = driverId;
        this.serviceFlag = serviceFlag;
    }

    /**
     * Same as the five-argument constructor but also sets lineId.
     */
    public DrivingReqBean(String supplierCd, String loginName, String deviceId, String driverId, int serviceFlag, long lineId) {
        this.supplierCd = supplierCd;
        this.loginName = loginName;
        this.deviceId = deviceId;
        this.driverId = driverId;
        this.serviceFlag = serviceFlag;
        this.lineId = lineId;
    }

}
