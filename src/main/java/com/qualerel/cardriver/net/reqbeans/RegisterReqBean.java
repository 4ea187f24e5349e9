/*
 * Gathers a driver's registration data in one object: personal details, vehicle details, picture
 * ids, a verification code and several flags. It is filled through setters or by assigning the
 * public fields directly. Every field except isRandomSupplier is public, so the getters and
 * setters are only an optional route to the same storage, and nothing validates or converts values
 * on the way in or out.
 */
package com.qualerel.cardriver.net.reqbeans;

public class RegisterReqBean {

    /**
     * age : 11
     * brand : 加个品牌名称
     * color : 车辆颜色
     * driveIdCard : 驾驶证证件
     * driveLicensePicture : 驾驶证正面图片ID
     * driveModel : -1
     * drivingLicensePicture : 行驶证正面图片ID
     * id : 1219008
     * idCard : 身份证
     * idcardPicture : 身份证正面图片ID
     * insuranceNo : 保险公司编号id
     * insurancePicture : 保险单正面图片ID
     * mobile : 138888888
     * name : 司机姓名
     * serviceFlag : 1
     * sex : 1
     * vcode : 短信验证码
     * vehicleNo : 车牌号
     */

    public int age;
    public String brand;
    public String color;
    public String driveIdCard;
    public String driveLicensePicture;
    /**
     * driveModel is an int, so a model never set reads as 0, not as missing.
     */
    public int driveModel;
    public String drivingLicensePicture;
    /**
     * id is a boxed Long, so unlike the int fields it stays null when never set, and unboxing it
     * then throws NullPointerException.
     */
    public Long id;
    public String idCard;
    public String idcardPicture;
    public String insuranceNo;
    public String insurancePicture;
    public String mobile;

    /**
     * This is the only private field. It is reached through isRandomSupplier() and
     * setRandomSupplier() and defaults to false.
     */
    private boolean isRandomSupplier;

    public String name;
    public int serviceFlag;// 1：好慢，0：果子
    public int sex;// 1：女，0：男
    public String vcode;
    public String vehicleNo;
    public int qStatus; //默认0:未抢 1：抢单 | 从消息列表进入处理这个

    /**
     * Getters return the public fields as stored, so reading a field directly gives the same
     * value.
     */
    public int getAge() {
        return age;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    public String getDriveIdCard() {
        return driveIdCard;
    }

    public String getDriveLicensePicture() {
        return driveLicensePicture;
    }

    public int getDriveModel() {
        return driveModel;
    }

    public String getDrivingLicensePicture() {
        return drivingLicensePicture;
    }

    public Long getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdcardPicture() {
        return idcardPicture;
    }

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public String getInsurancePicture() {
        return insurancePicture;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getServiceFlag() {
        return serviceFlag;
    }

    public int getSex() {
        return sex;
    }

    public String getVcode() {
        return vcode;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public boolean isRandomSupplier() {
        return isRandomSupplier;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDriveIdCard(String driveIdCard) {
        this.driveIdCard = driveIdCard;
    }

    public void setDriveLicensePicture(String driveLicensePicture) {
        this.driveLicensePicture = driveLicensePicture;
    }

    public void setDriveModel(int driveModel) {
        this.driveModel = driveModel;
    }

    public void setDrivingLicensePicture(String drivingLicensePicture) {
        this.drivingLicensePicture = drivingLicensePicture;
    }

    /**
     * Accepts null, which puts the id back in its unset state.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdcardPicture(String idcardPicture) {
        this.idcardPicture = idcardPicture;
    }

    public void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    public void setInsurancePicture(String insurancePicture) {
        this.insurancePicture = insurancePicture;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the private flag, and no other member changes it.
     */
    public void setRandomSupplier(boolean randomSupplier) {
        isRandomSupplier = randomSupplier;
    }

    public void setServiceFlag(int serviceFlag) {
        this.serviceFlag = serviceFlag;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * Accessor names keep the lower-case q of qStatus, as getqStatus and setqStatus.
     */
    public int getqStatus() {
        return qStatus;
    }

    public void setqStatus(int qStatus) {
        this.qStatus = qStatus;
    }
}
