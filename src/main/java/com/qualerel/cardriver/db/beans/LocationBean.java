/*
 * A location fix with an optional order number, stored as a table row and passed between Android
 * components as a Parcel. Every numeric field is a boxed type so that null can travel through both
 * paths. The DAO binds or reads SQL NULL, and the parcel code writes a presence byte before each
 * number. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, since a parcel carries no field names.
 */
package com.qualerel.cardriver.db.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationBean implements Parcelable {
    /**
     * Null until the row is inserted; the DAO then sets it to the SQLite row id.
     */
    public Long id;
    public Double longitude;//经度
    public Double latitude;//纬度
    public Long nowTime;//时间
    public Float speed;//当前的速度
    public Float bearing;//方向
    public Float accuracy;//精度
    public Double altitude;//海拔
    public String address;//对应的地址
    public String orderNo;//定位时候的订单号

    /**
     * Used by Android to rebuild instances from a parcel. It delegates to the protected Parcel
     * constructor, and newArray only allocates an empty array.
     */
    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    public Float getAccuracy() {
        return accuracy;
    }

    public String getAddress() {
        return address;
    }

    public Double getAltitude() {
        return altitude;
    }

    public Float getBearing() {
        return bearing;
    }

    public Long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Long getNowTime() {
        return nowTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public void setBearing(Float bearing) {
        this.bearing = bearing;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nullable number is written as a flag byte, 0 for null and 1 for present, followed
        // by the value only when it is present. Example: a null id and a longitude of 116.4 give
        // the byte 0, then the byte 1 and the double 116.4, with no value written for the missing
        // id.
        if (id == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeLong(id);
        }
        if (longitude == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeDouble(longitude);
        }
        if (latitude == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeDouble(latitude);
        }
        if (nowTime == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeLong(nowTime);
        }
        if (speed == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeFloat(speed);
        }
        if (bearing == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeFloat(bearing);
        }
        if (accuracy == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeFloat(accuracy);
        }
        if (altitude == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeDouble(altitude);
        }
        // Strings need no flag byte because writeString records null itself and readString returns
        // it.
        parcel.writeString(address);
        parcel.writeString(orderNo);
    }

    protected LocationBean(Parcel in) {
        // Any byte other than 0 counts as present. The reads must stay in step with the writes,
        // because one missing or reordered field would shift every later value.
        if (in.readByte() == 0x00) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0x00) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            nowTime = null;
        } else {
            nowTime = in.readLong();
        }
        if (in.readByte() == 0x00) {
            speed = null;
        } else {
            speed = in.readFloat();
        }
        if (in.readByte() == 0x00) {
            bearing = null;
        } else {
            bearing = in.readFloat();
        }
        if (in.readByte() == 0x00) {
            accuracy = null;
        } else {
            accuracy = in.readFloat();
        }
        if (in.readByte() == 0x00) {
            altitude = null;
        } else {
            altitude = in.readDouble();
        }
        address = in.readString();
        orderNo = in.readString();
    }

    /**
     * Full constructor used by the DAO's readEntity. Its parameter order follows the table's
     * column order, with id first and orderNo last.
     */
    public LocationBean(Long id, Double longitude, Double latitude, Long nowTime, Float speed,
                        Float bearing, Float accuracy, Double altitude, String address,
                        String orderNo) {
        this.id = id;
        this.longitude = longitude;
        this.latitude = latitude;
        this.nowTime = nowTime;
        this.speed = speed;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.address = address;
        this.orderNo = orderNo;
    }

    /**
     * Leaves every field null.
     */
    public LocationBean() {
    }

}
