package com.qualerel.cardriver.net.reqbeans;

/**
 * Driver-info request whose only constructor requires all four values; the fields are also public,
 * so they can be changed directly as well as through the setters.
 */
public class GetDriverInfoReqBean {
    public GetDriverInfoReqBean(String loginName, String supplierCd, String driverId, int serviceFlag) {
        this.loginName = loginName;
        this.supplierCd = supplierCd;
        this.driverId = driverId;
        this.serviceFlag = serviceFlag;
    }

    public String loginName;
    public String supplierCd;
    public String driverId;
    public int serviceFlag;

    public String getDriverId() {
        return driverId;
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

    public void setDriverId(String driverId) {
        this.driverId = driverId;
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

}
