/*
 * Holds a driver's id, mobile, coordinates and supplier code for an online update, built with the
 * implicit no-arg constructor and filled by setters.
 */
package com.qualerel.cardriver.net.reqbeans;

public class UpdateOnlineReqBean {

    private long driverId;
    private String driverMobile;
    /**
     * Coordinates are doubles that default to 0.0, so a request whose setters were skipped reports
     * the point 0,0 rather than failing.
     */
    private double latitude;
    private double longitude;
    private String suppliercd;

    public long getDriverId() {
        return driverId;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSuppliercd() {
        return suppliercd;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSuppliercd(String suppliercd) {
        this.suppliercd = suppliercd;
    }
}
