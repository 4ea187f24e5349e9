package com.qualerel.cardriver.net.reqbeans;

/**
 * Request holding a driver ID and supplier code, both public and null until set directly or
 * through the setters.
 */
public class GetSettingReqBean {

    public String driverId;
    public String supplierCd;

    public String getDriverId() {
        return driverId;
    }

    public String getSupplierCd() {
        return supplierCd;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setSupplierCd(String supplierCd) {
        this.supplierCd = supplierCd;
    }
}
