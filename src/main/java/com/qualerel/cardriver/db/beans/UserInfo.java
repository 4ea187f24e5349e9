/*
 * A plain data holder for user, driver and vehicle fields, keyed by a nullable Long id. It has a
 * no-argument constructor, a full constructor, and a getter and setter per field, with no checks
 * on any value.
 */
package com.qualerel.cardriver.db.beans;

public class UserInfo {

    /**
     * Boxed Long, so unlike status and vehicleStatus it can be null.
     */
    private Long id;

    private Long driverId;
    private String driverName;
    private String driverTel;
    private String supplierCd;
    private String userName;
    private String loginOutType;
    /**
     * Primitive int, so it defaults to 0 on a new instance and can never hold null.
     */
    private int status;
    private String driverImages;
    private String licenseId;
    private String vehicleNo;
    private int vehicleStatus;

    /**
     * Parameter order differs from field order. The two int values, status and vehicleStatus, come
     * last after vehicleNo, although status is declared before driverImages, so callers must pass
     * arguments in this parameter order.
     */
    public UserInfo(Long id, Long driverId, String driverName, String driverTel,
                    String supplierCd, String userName, String loginOutType,
                    String driverImages, String licenseId, String vehicleNo, int status,
                    int vehicleStatus) {
        this.id = id;
        this.driverId = driverId;
        this.driverName = driverName;
        this.driverTel = driverTel;
        this.supplierCd = supplierCd;
        this.userName = userName;
        this.loginOutType = loginOutType;
        this.driverImages = driverImages;
        this.licenseId = licenseId;
        this.vehicleNo = vehicleNo;
        this.status = status;
        this.vehicleStatus = vehicleStatus;
    }

    /**
     * Leaves every object field null and both int fields 0.
     */
    public UserInfo() {
    }

    public Long getDriverId() {
        return driverId;
    }

    public String getDriverImages() {
        return driverImages;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public Long getId() {
        return id;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getLoginOutType() {
        return loginOutType;
    }

    public int getStatus() {
        return status;
    }

    public String getSupplierCd() {
        return supplierCd;
    }

    public String getUserName() {
        return userName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverImages(String driverImages) {
        this.driverImages = driverImages;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public void setLoginOutType(String loginOutType) {
        this.loginOutType = loginOutType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplierCd(String supplierCd) {
        this.supplierCd = supplierCd;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
