/*
 * Parcelable holder for one passenger stop: address, phone, an optional virtual number and start
 * coordinates. The coordinates are boxed Doubles so they can be absent, which the parcel format
 * encodes with a flag byte. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order.
 */
package com.qualerel.cardriver.activities.journey;

import android.os.Parcel;
import android.os.Parcelable;

public class NaviListBean implements Parcelable {

    private String address;
    //乘客手机号码
    private String phone;
    //只有为虚拟号的时候才有值
    private String virtualNo;

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public void setVirtualNo(String virtualNo) {
        this.virtualNo = virtualNo;
    }

    /**
     * May return null when no longitude was set; unboxing that null into a double throws
     * NullPointerException.
     */
    public Double getStartLon() {
        return startLon;
    }

    public String getVirtualNo() {
        return virtualNo;
    }

    @Override
    public String toString() {
        return "NaviListBean{" +
                "address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                ", virtualNo='" + virtualNo + '\'' +
                ", startLat=" + startLat +
                ", startLon=" + startLon +
                '}';
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild beans from a parcel.
     */
    public static final Creator<NaviListBean> CREATOR = new NaviListBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(virtualNo);
        // A null Double is written as a single 0 byte, a value as a 1 byte followed by the double;
        // for example 30.5 writes 1 then 30.5, and null writes only 0.
        if (startLat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(startLat);
        }
        if (startLon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(startLon);
        }
    }

    /**
     * Reads in exactly the write order, three strings and then a flag-and-value pair for latitude
     * and for longitude; any mismatch shifts every later field.
     */
    protected NaviListBean(Parcel in) {
        address = in.readString();
        phone = in.readString();
        virtualNo = in.readString();
        byte tmpStartLat = in.readByte();
        if (tmpStartLat == 0) {
            startLat = null;
        } else {
            startLat = in.readDouble();
        }
        byte tmpStartLon = in.readByte();
        if (tmpStartLon == 0) {
            startLon = null;
        } else {
            startLon = in.readDouble();
        }
    }

    public NaviListBean() {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private Double startLat;
    private Double startLon;

    public Double getStartLat() {
        return startLat;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public void setStartLon(Double startLon) {
        this.startLon = startLon;
    }

}
