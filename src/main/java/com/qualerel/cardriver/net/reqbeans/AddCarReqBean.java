/*
 * Mutable request body describing a vehicle, with a getter and setter for every field and no
 * constructor besides the implicit one. The int fields default to 0 and the String fields to null
 * until set, so a caller must set each value the request needs before sending it.
 */
package com.qualerel.cardriver.net.reqbeans;

public class AddCarReqBean {

    /**
     * Stays 0 unless set.
     */
    private int vehicleId;
    private int type;
    private String vehicleNo;
    private String brand;
    private String color;
    private int carModelId;
    /**
     * Both picture fields hold string references to images rather than image data.
     */
    private String insurancePicture;
    private String drivingLicensePicture;
    private String insuranceNo;
    /**
     * Held as a String here, while CarListReqBean carries driverId as a long.
     */
    private String driverId;
    /**
     * The vcode string, carried the same way as in the other request beans.
     */
    private String vcode;

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public String getInsurancePicture() {
        return insurancePicture;
    }

    public void setInsurancePicture(String insurancePicture) {
        this.insurancePicture = insurancePicture;
    }

    public String getDrivingLicensePicture() {
        return drivingLicensePicture;
    }

    public void setDrivingLicensePicture(String drivingLicensePicture) {
        this.drivingLicensePicture = drivingLicensePicture;
    }

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
