/*
 * Bundles an image upload with the driver, device, supplier, login and location values that go
 * with it. It is filled by the nine-argument constructor or by setters. Each getter returns the
 * stored field unchanged, and the image list is kept as the caller's own list.
 */
package com.qualerel.cardriver.net.reqbeans;

import java.util.List;

public class UpImageReqBean {
    /**
     * Leaves driverId 0 and every reference field null until setters run.
     */
    public UpImageReqBean() {

    }

    /**
     * Both coordinates are strings, and longitude comes before latitude here, so swapped arguments
     * still compile. uploadImages is stored by reference, not copied.
     */
    public UpImageReqBean(long driverId, String driverName, String deviceId, String supplierCd, String appLoginName, List<String> uploadImages, String address, String longitude, String latitude) {
        this.driverId = driverId;
        this.driverName = driverName;
        this.deviceId = deviceId;
        this.supplierCd = supplierCd;
        this.appLoginName = appLoginName;
        this.uploadImages = uploadImages;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }


    /**
     * driverId :
     * driverName : 司机姓名
     * supplierCd : MaDa
     */
    private long driverId;
    private String driverName;
    private String deviceId;
    private String supplierCd;
    private String appLoginName;
    private List<String> uploadImages;
    private String address;
    /**
     * Coordinates are held as text, unlike the double coordinates of the online update request, so
     * no numeric parsing or range check happens here.
     */
    private String longitude;
    private String latitude;

    public String getAddress() {
        return address;
    }

    public String getAppLoginName() {
        return appLoginName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSupplierCd() {
        return supplierCd;
    }


    public List<String> getUploadImages() {
        return uploadImages;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSupplierCd(String supplierCd) {
        this.supplierCd = supplierCd;
    }


    /**
     * Stores the given list itself; a null argument leaves getUploadImages returning null.
     */
    public void setUploadImages(List<String> uploadImages) {
        this.uploadImages = uploadImages;
    }


}
