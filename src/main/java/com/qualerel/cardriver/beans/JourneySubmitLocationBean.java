/*
 * Carries one location report for a journey: order number, timestamp, coordinates, source type,
 * login name, supplier code, location text, device ID and driver ID. Each field has a plain getter
 * and setter, and none of them checks its input. The numeric fields use boxed types, so any field
 * left unset stays null rather than 0, and callers that unbox them must handle that case.
 */
package com.qualerel.cardriver.beans;

/**
 * @function 司机上上报产生的BEAN
 */
public class JourneySubmitLocationBean {

    //行程单号
    private String orderno;
    //时间戳
    private Long createtime;
    //纬度
    private Double latitude;
    //经度
    private Double longitude;
    //来源
    private Integer datatype;
    //司机登录名
    private String loginname;
    //供应商code(司机所属供应商)
    private String suppliercd;

    //位置描述
    private String location;

    //设备ID
    private String deviceid;

    /**
     * Driver identifier kept as text; like the other fields it stays null until its setter runs.
     */
    private String driverId;


    /**
     * Returns the boxed timestamp as stored, so auto-unboxing it into a long throws a
     * NullPointerException when it was never set.
     */
    public Long getCreatetime() {
        return createtime;
    }

    public Integer getDatatype() {
        return datatype;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getDriverId() {
        return driverId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLoginname() {
        return loginname;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getSuppliercd() {
        return suppliercd;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setDatatype(Integer datatype) {
        this.datatype = datatype;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setSuppliercd(String suppliercd) {
        this.suppliercd = suppliercd;
    }
}
