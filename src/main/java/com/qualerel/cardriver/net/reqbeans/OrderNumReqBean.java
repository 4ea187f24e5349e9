/*
 * Holds device, driver, login, supplier and query type values for an order count request. It is
 * filled either by the five-argument constructor or by the setters after the no-arg constructor,
 * and each getter returns its field unchanged.
 */
package com.qualerel.cardriver.net.reqbeans;

public class OrderNumReqBean {

    /**
     * deviceId : android-deviceId
     * queryType : 2
     * supplierCd : MaDa
     */

    private String deviceId;
    private String driverId;
    private String loginName;
    private int queryType;
    private String supplierCd;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getQueryType() {
        return queryType;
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

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setSupplierCd(String supplierCd) {
        this.supplierCd = supplierCd;
    }

    /**
     * Leaves every string null and queryType 0 until the setters run.
     */
    public OrderNumReqBean() {

    }

    /**
     * Arguments run driverId, deviceId, supplierCd, loginName, queryType, which is not the field
     * order, and swapping two of the four strings still compiles.
     */
    public OrderNumReqBean(String driverId, String deviceId, String supplierCd, String loginName, int queryType) {
        this.driverId = driverId;
        this.deviceId = deviceId;
        this.supplierCd = supplierCd;
        this.loginName = loginName;
        this.queryType = queryType;
    }
}
