package com.qualerel.cardriver.net.reqbeans;

import java.io.Serializable;

/**
 * Serializable request for a driver's service lines in a city, filled by a three-argument
 * constructor and then changeable through setters. The fixed serialVersionUID keeps serialized
 * forms compatible while the fields stay the same.
 */
public class GetServiceLinesReqBean implements Serializable {
    private static final long serialVersionUID = -6588835605219723772L;

    private long driverId;
    private String supplierCd;
    /**
     * Looked up by name, not by a numeric city ID.
     */
    private String cityName;

    public GetServiceLinesReqBean(long driverId, String supplierCd, String cityName) {
        this.driverId = driverId;
        this.supplierCd = supplierCd;
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getSupplierCd() {
        return supplierCd;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setSupplierCd(String supplierCd) {
        this.supplierCd = supplierCd;
    }
}
