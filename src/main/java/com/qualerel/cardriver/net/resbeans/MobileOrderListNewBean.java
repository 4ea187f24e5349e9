/*
 * Holds one order entry in a second shape as a Parcelable: route, contact and status fields, a
 * list of SubOrderNewBean, and payment fields. Three prices are boxed Doubles: driverOrderPrice,
 * shouldPayPrice and partShouldPayPrice. Each is parcelled as a presence byte, followed by the
 * value only when it is not null. The Parcel constructor and writeToParcel must list fields in the
 * same sequence. That sequence differs from MobileOrderListBean, so the two beans' parcel data
 * cannot be read as each other. Some fields are declared below writeToParcel, but declaration
 * position has no effect on the parcel layout.
 */
package com.qualerel.cardriver.net.resbeans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MobileOrderListNewBean implements Parcelable {

    private String orderNo;
    private int startCityId;
    private int endCityId;
    private String startCity;
    private String endCity;
    private String startAddress;
    private String endAddress;
    private int useTime;
    private int lastUseTime;
    private String telephone;
    private String virtualNo;
    private int passergerNo;
    private int drivingStatus;
    private int status;
    private int orderType;
    private int subOrderNum;
    /**
     * Nullable; a null is carried through the parcel by a leading 0 byte.
     */
    private Double driverOrderPrice;
    private int carModelId;
    private String carModelName;
    private boolean isPaid;

    /**
     * The read order must match writeToParcel exactly. Here isPaid comes right after carModelName
     * and before the list, which is not the order of the field declarations. Reads of fields
     * declared further down compile because field declaration position does not matter inside
     * constructors.
     */
    protected MobileOrderListNewBean(Parcel in) {
        orderNo = in.readString();
        startCityId = in.readInt();
        endCityId = in.readInt();
        startCity = in.readString();
        endCity = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        useTime = in.readInt();
        lastUseTime = in.readInt();
        telephone = in.readString();
        virtualNo = in.readString();
        passergerNo = in.readInt();
        drivingStatus = in.readInt();
        status = in.readInt();
        orderType = in.readInt();
        subOrderNum = in.readInt();
        // Flag byte 0 means null and no double follows. Any other value means the next eight bytes
        // are the price.
        if (in.readByte() == 0) {
            driverOrderPrice = null;
        } else {
            driverOrderPrice = in.readDouble();
        }
        carModelId = in.readInt();
        carModelName = in.readString();
        isPaid = in.readByte() != 0;
        // Rebuilt element by element through SubOrderNewBean.CREATOR. If a null list was written,
        // the field stays null.
        subOrderList = in.createTypedArrayList(SubOrderNewBean.CREATOR);
        canInsert = in.readInt();
        canInsertShow = in.readInt();
        payStatus = in.readInt();
        // Same presence-byte scheme as driverOrderPrice. For example, bytes 1 then 30.0 give
        // shouldPayPrice 30.0, while a lone 0 gives null and the next read is systemOutPay.
        if (in.readByte() == 0) {
            shouldPayPrice = null;
        } else {
            shouldPayPrice = in.readDouble();
        }
        systemOutPay = in.readByte() != 0;
        comment = in.readString();
        // This is the last read, so it must stay in step with the last write in writeToParcel.
        if (in.readByte() == 0) {
            partShouldPayPrice = null;
        } else {
            partShouldPayPrice = in.readDouble();
        }
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so the name and public
     * static modifiers must be kept.
     */
    public static final Creator<MobileOrderListNewBean> CREATOR = new Creator<MobileOrderListNewBean>() {
        @Override
        public MobileOrderListNewBean createFromParcel(Parcel in) {
            return new MobileOrderListNewBean(in);
        }

        @Override
        public MobileOrderListNewBean[] newArray(int size) {
            return new MobileOrderListNewBean[size];
        }
    };

    public int getCanInsert() {
        return canInsert;
    }

    public int getCanInsertShow() {
        return canInsertShow;
    }

    public int getCarModelId() {
        return carModelId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getComment() {
        return comment;
    }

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

    public int getLastUseTime() {
        return lastUseTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * May return null; unboxing the result into a primitive double would throw
     * NullPointerException.
     */
    public Double getPartShouldPayPrice() {
        return partShouldPayPrice;
    }

    public int getPassergerNo() {
        return passergerNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * May return null, for example on a bean made with the no-arg constructor. Callers that unbox
     * it need a null check first.
     */
    public Double getShouldPayPrice() {
        return shouldPayPrice;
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

    public int getStatus() {
        return status;
    }

    /**
     * Returns the same list object the bean holds, so changes made through it affect this bean; it
     * may be null.
     */
    public List<SubOrderNewBean> getSubOrderList() {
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

    /**
     * The accessor pair is isPaid and setPaid, derived from the field name minus its "is" prefix.
     */
    public boolean isPaid() {
        return isPaid;
    }

    public boolean isSystemOutPay() {
        return systemOutPay;
    }

    public void setCanInsert(int canInsert) {
        this.canInsert = canInsert;
    }

    public void setCanInsertShow(int canInsertShow) {
        this.canInsertShow = canInsertShow;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public void setLastUseTime(int lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public void setPartShouldPayPrice(Double partShouldPayPrice) {
        this.partShouldPayPrice = partShouldPayPrice;
    }

    public void setPassergerNo(int passergerNo) {
        this.passergerNo = passergerNo;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setShouldPayPrice(Double shouldPayPrice) {
        this.shouldPayPrice = shouldPayPrice;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubOrderList(List<SubOrderNewBean> subOrderList) {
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

    @Override
    public String toString() {
        // Joins every field into one string. Quoted fields show null as 'null', boxed prices print
        // "null" when unset, and the list prints through each SubOrderNewBean's toString.
        return "MobileOrderListNewBean{" +
                "orderNo='" + orderNo + '\'' +
                ", startCityId=" + startCityId +
                ", endCityId=" + endCityId +
                ", startCity='" + startCity + '\'' +
                ", endCity='" + endCity + '\'' +
                ", startAddress='" + startAddress + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", useTime=" + useTime +
                ", lastUseTime=" + lastUseTime +
                ", telephone='" + telephone + '\'' +
                ", virtualNo='" + virtualNo + '\'' +
                ", passergerNo=" + passergerNo +
                ", drivingStatus=" + drivingStatus +
                ", status=" + status +
                ", orderType=" + orderType +
                ", subOrderNum=" + subOrderNum +
                ", driverOrderPrice=" + driverOrderPrice +
                ", carModelId=" + carModelId +
                ", carModelName='" + carModelName + '\'' +
                ", isPaid=" + isPaid +
                ", subOrderList=" + subOrderList +
                ", canInsert=" + canInsert +
                ", canInsertShow=" + canInsertShow +
                ", payStatus=" + payStatus +
                ", shouldPayPrice=" + shouldPayPrice +
                ", systemOutPay=" + systemOutPay +
                ", comment='" + comment + '\'' +
                ", partShouldPayPrice=" + partShouldPayPrice +
                '}';
    }

    /**
     * Returns 0, meaning the parcelled contents contain no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is unused. Each write below pairs with the read at the same position in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderNo);
        parcel.writeInt(startCityId);
        parcel.writeInt(endCityId);
        parcel.writeString(startCity);
        parcel.writeString(endCity);
        parcel.writeString(startAddress);
        parcel.writeString(endAddress);
        parcel.writeInt(useTime);
        parcel.writeInt(lastUseTime);
        parcel.writeString(telephone);
        parcel.writeString(virtualNo);
        parcel.writeInt(passergerNo);
        parcel.writeInt(drivingStatus);
        parcel.writeInt(status);
        parcel.writeInt(orderType);
        parcel.writeInt(subOrderNum);
        if (driverOrderPrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(driverOrderPrice);
        }
        parcel.writeInt(carModelId);
        parcel.writeString(carModelName);
        // isPaid is written before the list, matching the constructor; moving either line would
        // misalign every later field.
        parcel.writeByte((byte) (isPaid ? 1 : 0));
        // Writes the list count and then each element's own parcel data; a null list is encoded so
        // that it reads back as null.
        parcel.writeTypedList(subOrderList);
        parcel.writeInt(canInsert);
        parcel.writeInt(canInsertShow);
        parcel.writeInt(payStatus);
        // Writes 0 alone for a null price, or 1 followed by the double.
        if (shouldPayPrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(shouldPayPrice);
        }
        parcel.writeByte((byte) (systemOutPay ? 1 : 0));
        parcel.writeString(comment);
        // The final entry in the parcel. A field added after it must also be read after the
        // partShouldPayPrice block in the constructor.
        if (partShouldPayPrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(partShouldPayPrice);
        }
    }

    /**
     * These fields are part of the parcel layout even though they are declared after the methods
     * that use them.
     */
    private List<SubOrderNewBean> subOrderList;
    private int canInsert;
    private int canInsertShow;
    private int payStatus;
    private Double shouldPayPrice;
    private boolean systemOutPay;
    private String comment;
    private Double partShouldPayPrice;



    /**
     * Leaves all fields at Java defaults: null references, including the three boxed prices and
     * the list, 0 for ints, and false for flags.
     */
    public MobileOrderListNewBean() {
    }


}
