package com.qualerel.cardriver.net.reqbeans;

/**
 * Logout request filled only through the four-argument constructor; without it every field stays
 * null because there are no setters.
 */
public class LogoutReqBean {
    public LogoutReqBean() {
    }

    private String driverId;
    private String loginName;
    private String supplierCd;
    private String driverName;

    public LogoutReqBean(String driverId, String loginName, String supplierCd, String driverName) {
        this.driverId = driverId;
        this.loginName = loginName;
        this.supplierCd = supplierCd;
        this.driverName = driverName;
    }

}
