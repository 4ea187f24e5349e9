/*
 * Holds one order entry as a Parcelable, so it can be passed between Android components, for
 * example in an Intent or Bundle. It carries route, contact, price and status fields, plus a typed
 * list of SubOrderBean. writeToParcel writes every field in one fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. CREATOR is what the platform calls to rebuild
 * an instance from a Parcel. Any field added or removed must therefore be changed in both places
 * at the same position, or every value after it is read into the wrong field.
 */
package com.qualerel.cardriver.net.resbeans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MobileOrderListBean implements Parcelable {
    private String orderNo;
    private int lineId;
    private String lineName;
    private int productId;
    private String productName;
    private int startCityId;
    private int endCityId;
    private String startCity;
    private String endCity;
    private String startAddress;
    private String endAddress;
    private double startLat;
    private double startLon;
    private double endLat;
    private double endLon;
    private int useTime;
    private int lastUseTime;
    private String telephone;
    private String virtualNo;
    private String contact;
    private int passergerNo;
    private int status;
    private int orderType;
    private int subOrderNum;
    /**
     * Boxed, so unlike the other prices it can hold null. Null survives parcelling because a
     * presence byte is written ahead of the value.
     */
    private Double driverOrderPrice;
    private double driverBasicOrderPrice;
    private double platformRewardOrderPrice;
    private int drivingStatus;
    private int carModelId;
    private String carModelName;
    /**
     * May be null: a bean built with the no-arg constructor has no list until setSubOrderList is
     * called. Parcel carries a null list through as null.
     */
    private List<SubOrderBean> subOrderList;
    private boolean systemOutPay;
    private String comment;
    private double payPrice;
    /**
     * The field keeps the "is" prefix, so its accessors are isCashPay and setCashPay rather than
     * getIsCashPay.
     */
    private boolean isCashPay;

    /**
     * Leaves every field at its Java default: null strings and list, 0 for numbers, false for
     * flags, and null for driverOrderPrice.
     */
    public MobileOrderListBean() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them. A Parcel stores no field names,
     * so one extra or missing read shifts every later value. For example, skipping lineId would
     * put lineName's string data into the productId read.
     */
    protected MobileOrderListBean(Parcel in) {
        orderNo = in.readString();
        lineId = in.readInt();
        lineName = in.readString();
        productId = in.readInt();
        productName = in.readString();
        startCityId = in.readInt();
        endCityId = in.readInt();
        startCity = in.readString();
        endCity = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        startLat = in.readDouble();
        startLon = in.readDouble();
        endLat = in.readDouble();
        endLon = in.readDouble();
        useTime = in.readInt();
        lastUseTime = in.readInt();
        telephone = in.readString();
        virtualNo = in.readString();
        contact = in.readString();
        passergerNo = in.readInt();
        status = in.readInt();
        orderType = in.readInt();
        subOrderNum = in.readInt();
        // The presence byte decides whether a double follows. If the writer sent 1 then 12.5, this
        // reads 12.5. If it sent only 0, driverOrderPrice becomes null and the next read is
        // driverBasicOrderPrice.
        if (in.readByte() == 0) {
            driverOrderPrice = null;
        } else {
            driverOrderPrice = in.readDouble();
        }
        driverBasicOrderPrice = in.readDouble();
        platformRewardOrderPrice = in.readDouble();
        drivingStatus = in.readInt();
        carModelId = in.readInt();
        carModelName = in.readString();
        // SubOrderBean.CREATOR builds each element from the count and entries that writeTypedList
        // wrote. A list written as null comes back as null, not as an empty list.
        subOrderList = in.createTypedArrayList(SubOrderBean.CREATOR);
        // Booleans travel as a single byte, and any nonzero byte reads as true.
        systemOutPay = in.readByte() != 0;
        comment = in.readString();
        payPrice = in.readDouble();
        isCashPay = in.readByte() != 0;
    }

    /**
     * Android finds this field by its exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way. newArray only allocates an array of nulls of the given
     * size.
     */
    public static final Creator<MobileOrderListBean> CREATOR = new Creator<MobileOrderListBean>() {
        @Override
        public MobileOrderListBean createFromParcel(Parcel in) {
            return new MobileOrderListBean(in);
        }

        @Override
        public MobileOrderListBean[] newArray(int size) {
            return new MobileOrderListBean[size];
        }
    };

    public int getCarModelId() {
        return carModelId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getComment() {
        return comment;
    }

    public String getContact() {
        return contact;
    }

    public double getDriverBasicOrderPrice() {
        return driverBasicOrderPrice;
    }

    /**
     * Can return null when no price was set or a null was parcelled. Assigning the result to a
     * primitive double unboxes it and throws NullPointerException on null.
     */
    public Double getDriverOrderPrice() {
        return driverOrderPrice;
    }

    public int getDrivingStatus() {
        return drivingStatus;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndCity() {
        return endCity;
    }

    public int getEndCityId() {
        return endCityId;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public int getLastUseTime() {
        return lastUseTime;
    }

    public int getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPassergerNo() {
        return passergerNo;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public double getPlatformRewardOrderPrice() {
        return platformRewardOrderPrice;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartCity() {
        return startCity;
    }

    public int getStartCityId() {
        return startCityId;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the bean's own list reference, not a copy. Changes made through it change this bean,
     * and it may be null.
     */
    public List<SubOrderBean> getSubOrderList() {
        return subOrderList;
    }

    public int getSubOrderNum() {
        return subOrderNum;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getUseTime() {
        return useTime;
    }

    public String getVirtualNo() {
        return virtualNo;
    }

    public boolean isSystemOutPay() {
        return systemOutPay;
    }

    public boolean isCashPay() {
        return isCashPay;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCashPay(boolean cashPay) {
        isCashPay = cashPay;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDriverBasicOrderPrice(double driverBasicOrderPrice) {
        this.driverBasicOrderPrice = driverBasicOrderPrice;
    }

    public void setDriverOrderPrice(Double driverOrderPrice) {
        this.driverOrderPrice = driverOrderPrice;
    }

    public void setDrivingStatus(int drivingStatus) {
        this.drivingStatus = drivingStatus;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setEndCityId(int endCityId) {
        this.endCityId = endCityId;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }

    public void setLastUseTime(int lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPassergerNo(int passergerNo) {
        this.passergerNo = passergerNo;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setPlatformRewardOrderPrice(double platformRewardOrderPrice) {
        this.platformRewardOrderPrice = platformRewardOrderPrice;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartCityId(int startCityId) {
        this.startCityId = startCityId;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public void setStartLon(double startLon) {
        this.startLon = startLon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubOrderList(List<SubOrderBean> subOrderList) {
        this.subOrderList = subOrderList;
    }

    public void setSubOrderNum(int subOrderNum) {
        this.subOrderNum = subOrderNum;
    }

    public void setSystemOutPay(boolean systemOutPay) {
        this.systemOutPay = systemOutPay;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public void setVirtualNo(String virtualNo) {
        this.virtualNo = virtualNo;
    }

    /**
     * Joins every field into one string. String fields are wrapped in single quotes, null fields
     * print as "null", and subOrderList prints through the list's own toString, which calls each
     * SubOrderBean's toString.
     */
    @Override
    public String toString() {
        return "MobileOrderListBean{" +
                "orderNo='" + orderNo + '\'' +
                ", lineId=" + lineId +
                ", lineName='" + lineName + '\'' +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", startCityId=" + startCityId +
                ", endCityId=" + endCityId +
                ", startCity='" + startCity + '\'' +
                ", endCity='" + endCity + '\'' +
                ", startAddress='" + startAddress + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", startLat=" + startLat +
                ", startLon=" + startLon +
                ", endLat=" + endLat +
                ", endLon=" + endLon +
                ", useTime=" + useTime +
                ", lastUseTime=" + lastUseTime +
                ", telephone='" + telephone + '\'' +
                ", virtualNo='" + virtualNo + '\'' +
                ", contact='" + contact + '\'' +
                ", passergerNo=" + passergerNo +
                ", status=" + status +
                ", orderType=" + orderType +
                ", subOrderNum=" + subOrderNum +
                ", driverOrderPrice=" + driverOrderPrice +
                ", driverBasicOrderPrice=" + driverBasicOrderPrice +
                ", platformRewardOrderPrice=" + platformRewardOrderPrice +
                ", drivingStatus=" + drivingStatus +
                ", carModelId=" + carModelId +
                ", carModelName='" + carModelName + '\'' +
                ", subOrderList=" + subOrderList +
                ", systemOutPay=" + systemOutPay +
                ", comment='" + comment + '\'' +
                ", payPrice=" + payPrice +
                ", isCashPay=" + isCashPay +
                '}';
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used. The write order below is the contract the Parcel
     * constructor depends on, field for field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderNo);
        parcel.writeInt(lineId);
        parcel.writeString(lineName);
        parcel.writeInt(productId);
        parcel.writeString(productName);
        parcel.writeInt(startCityId);
        parcel.writeInt(endCityId);
        parcel.writeString(startCity);
        parcel.writeString(endCity);
        parcel.writeString(startAddress);
        parcel.writeString(endAddress);
        parcel.writeDouble(startLat);
        parcel.writeDouble(startLon);
        parcel.writeDouble(endLat);
        parcel.writeDouble(endLon);
        parcel.writeInt(useTime);
        parcel.writeInt(lastUseTime);
        parcel.writeString(telephone);
        parcel.writeString(virtualNo);
        parcel.writeString(contact);
        parcel.writeInt(passergerNo);
        parcel.writeInt(status);
        parcel.writeInt(orderType);
        parcel.writeInt(subOrderNum);
        // Writes 0 alone for null, or 1 followed by the value. This matches the read at the same
        // position in the constructor.
        if (driverOrderPrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(driverOrderPrice);
        }
        parcel.writeDouble(driverBasicOrderPrice);
        parcel.writeDouble(platformRewardOrderPrice);
        parcel.writeInt(drivingStatus);
        parcel.writeInt(carModelId);
        parcel.writeString(carModelName);
        // Writes the element count and then each SubOrderBean's own parcel data; a null list is
        // written as a marker that reads back as null.
        parcel.writeTypedList(subOrderList);
        // Flags are stored as 1 or 0 in one byte, mirrored by the "!= 0" reads in the constructor.
        parcel.writeByte((byte) (systemOutPay ? 1 : 0));
        parcel.writeString(comment);
        parcel.writeDouble(payPrice);
        parcel.writeByte((byte) (isCashPay ? 1 : 0));
    }
}
