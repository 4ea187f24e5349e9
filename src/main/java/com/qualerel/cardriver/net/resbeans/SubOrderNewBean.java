/*
 * Holds one sub-order as received from the network layer and lets it be passed between Android
 * components as a Parcelable. Plain getters and setters read and write the fields. writeToParcel
 * flattens them into a Parcel in a fixed sequence, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. Each boxed number is preceded by a
 * marker byte so that null survives the round trip, while strings rely on Parcel's own null
 * handling. A field that is added or moved must be changed the same way in both methods, or every
 * later value is read from the wrong position.
 */
package com.qualerel.cardriver.net.resbeans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Most fields are boxed types, so an absent value stays null rather than becoming zero. Only
 * isPaid, payStatus and systemOutPay are primitives, and they default to false or 0 when never
 * set.
 */
public class SubOrderNewBean implements Parcelable {

    /// 订单号
    private String orderNo;
    private String joinNo;
    private Long startCityId;
    private String startCity;
    private String startAddress;
    private Long endCityId;
    private String endCity;
    private String endAddress;
    /// 要求用车时间
    private Long useTime;
    /// 最晚到达时间
    private Long lastUseTime;
    /// 联系电话
    private String telephone;
    /// 虚拟号码
    private String virtualNo;
    /// 1：待上岗 2：待出发 3：服务中 4：待付款 5：已取消 6：已改签 7：已完成 8 :待点子单
    private Integer status;
    ///- 0.未出发，用于status为2的情况
    //- 1.已出发，用于status为2的情况
    //- 2.服务中，用于status为3的情况
    //- 4.未出现，用于status为2的情况
    //- 5.已到达，用于status为3的情况
    private Integer drivingStatus;
    // 服务类型 1：接机 2：送机 3：接站 4：送站 6：专车
    private Integer orderType;
    private Integer passergerNo;//乘车人数
    private Double driverOrderPrice;//预估收入
    private boolean isPaid;//是否已支付
    /**
     * A primitive int, unlike status and the other codes above it, so an unset value reads as 0,
     * never null.
     */
    private int payStatus;
    private Double shouldPayPrice;//全库付款金额
    private boolean systemOutPay;//司机端是否支持跳转至司机知道网页($bool)
    private String comment;//司机端查子单备注备注字段($string)
    private Double partShouldPayPrice;

    /**
     * Leaves every field at its Java default, which is null for String and boxed fields and false
     * or 0 for primitives. An instance built this way and then parceled writes only null markers,
     * null strings and zero primitives.
     */
    public SubOrderNewBean() {
    }

    public String getComment() {
        return comment;
    }

    public Double getDriverOrderPrice() {
        return driverOrderPrice;
    }

    public Integer getDrivingStatus() {
        return drivingStatus;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndCity() {
        return endCity;
    }

    public Long getEndCityId() {
        return endCityId;
    }

    public String getJoinNo() {
        return joinNo;
    }

    public Long getLastUseTime() {
        return lastUseTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public Double getPartShouldPayPrice() {
        return partShouldPayPrice;
    }

    public Integer getPassergerNo() {
        return passergerNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public Double getShouldPayPrice() {
        return shouldPayPrice;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartCity() {
        return startCity;
    }

    public Long getStartCityId() {
        return startCityId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public Long getUseTime() {
        return useTime;
    }

    public String getVirtualNo() {
        return virtualNo;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isSystemOutPay() {
        return systemOutPay;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDriverOrderPrice(Double driverOrderPrice) {
        this.driverOrderPrice = driverOrderPrice;
    }

    public void setDrivingStatus(Integer drivingStatus) {
        this.drivingStatus = drivingStatus;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setEndCityId(Long endCityId) {
        this.endCityId = endCityId;
    }

    public void setJoinNo(String joinNo) {
        this.joinNo = joinNo;
    }

    public void setLastUseTime(Long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public void setPartShouldPayPrice(Double partShouldPayPrice) {
        this.partShouldPayPrice = partShouldPayPrice;
    }

    public void setPassergerNo(Integer passergerNo) {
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

    public void setStartCityId(Long startCityId) {
        this.startCityId = startCityId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSystemOutPay(boolean systemOutPay) {
        this.systemOutPay = systemOutPay;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUseTime(Long useTime) {
        this.useTime = useTime;
    }

    public void setVirtualNo(String virtualNo) {
        this.virtualNo = virtualNo;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order. Null references print as the text null instead
        // of throwing, and string values are wrapped in single quotes, so an empty string shows as
        // ''.
        return "SubOrderNewBean{" +
                "orderNo='" + orderNo + '\'' +
                ", joinNo='" + joinNo + '\'' +
                ", startCityId=" + startCityId +
                ", startCity='" + startCity + '\'' +
                ", startAddress='" + startAddress + '\'' +
                ", endCityId=" + endCityId +
                ", endCity='" + endCity + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", useTime=" + useTime +
                ", lastUseTime=" + lastUseTime +
                ", telephone='" + telephone + '\'' +
                ", virtualNo='" + virtualNo + '\'' +
                ", status=" + status +
                ", drivingStatus=" + drivingStatus +
                ", orderType=" + orderType +
                ", passergerNo=" + passergerNo +
                ", driverOrderPrice=" + driverOrderPrice +
                ", isPaid=" + isPaid +
                ", payStatus=" + payStatus +
                ", shouldPayPrice=" + shouldPayPrice +
                ", systemOutPay=" + systemOutPay +
                ", comment='" + comment + '\'' +
                ", partShouldPayPrice=" + partShouldPayPrice +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only special content
        // this bitmask reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in exactly the order the Parcel constructor reads them; the flags argument
        // is not consulted.
        dest.writeString(this.orderNo);
        dest.writeString(this.joinNo);
        // The null check must come before writeLong, because passing a null Long would auto-unbox
        // and throw NullPointerException. For example, a startCityId of 310100 writes byte 1 and
        // then the long 310100. A null startCityId writes only byte 0, and the reader, seeing 0,
        // sets null without consuming a long.
        if (this.startCityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.startCityId);
        }
        dest.writeString(this.startCity);
        dest.writeString(this.startAddress);
        if (this.endCityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.endCityId);
        }
        dest.writeString(this.endCity);
        dest.writeString(this.endAddress);
        if (this.useTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.useTime);
        }
        if (this.lastUseTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.lastUseTime);
        }
        // Strings need no marker byte: Parcel.writeString records null itself and readString gives
        // it back.
        dest.writeString(this.telephone);
        dest.writeString(this.virtualNo);
        // The Integer fields use the same presence byte followed by writeInt, so each non-null
        // value takes one byte plus four.
        if (this.status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.status);
        }
        if (this.drivingStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.drivingStatus);
        }
        if (this.orderType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.orderType);
        }
        if (this.passergerNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.passergerNo);
        }
        // Double fields follow the same pattern with writeDouble. A null price stays null after
        // the round trip rather than turning into 0.0.
        if (this.driverOrderPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.driverOrderPrice);
        }
        // A primitive boolean is written as byte 1 for true and 0 for false, with no presence
        // marker.
        dest.writeByte(this.isPaid ? (byte) 1 : (byte) 0);
        // Written bare with no presence byte because the field is a primitive int; the read side
        // must not expect a marker here either.
        dest.writeInt(this.payStatus);
        if (this.shouldPayPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.shouldPayPrice);
        }
        dest.writeByte(this.systemOutPay ? (byte) 1 : (byte) 0);
        dest.writeString(this.comment);
        if (this.partShouldPayPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.partShouldPayPrice);
        }
    }

    /**
     * Rebuilds an instance by reading in the same order writeToParcel wrote. Each readByte() == 0
     * test consumes the marker and decides whether a long, int or double follows. Being protected,
     * this constructor is reached from other packages only through CREATOR.
     */
    protected SubOrderNewBean(Parcel in) {
        this.orderNo = in.readString();
        this.joinNo = in.readString();
        if (in.readByte() == 0) {
            this.startCityId = null;
        } else {
            this.startCityId = in.readLong();
        }
        this.startCity = in.readString();
        this.startAddress = in.readString();
        if (in.readByte() == 0) {
            this.endCityId = null;
        } else {
            this.endCityId = in.readLong();
        }
        this.endCity = in.readString();
        this.endAddress = in.readString();
        if (in.readByte() == 0) {
            this.useTime = null;
        } else {
            this.useTime = in.readLong();
        }
        if (in.readByte() == 0) {
            this.lastUseTime = null;
        } else {
            this.lastUseTime = in.readLong();
        }
        this.telephone = in.readString();
        this.virtualNo = in.readString();
        if (in.readByte() == 0) {
            this.status = null;
        } else {
            this.status = in.readInt();
        }
        if (in.readByte() == 0) {
            this.drivingStatus = null;
        } else {
            this.drivingStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.orderType = null;
        } else {
            this.orderType = in.readInt();
        }
        if (in.readByte() == 0) {
            this.passergerNo = null;
        } else {
            this.passergerNo = in.readInt();
        }
        if (in.readByte() == 0) {
            this.driverOrderPrice = null;
        } else {
            this.driverOrderPrice = in.readDouble();
        }
        // Any non-zero byte reads as true, which matches the 1 or 0 written for isPaid.
        this.isPaid = in.readByte() != 0;
        this.payStatus = in.readInt();
        if (in.readByte() == 0) {
            this.shouldPayPrice = null;
        } else {
            this.shouldPayPrice = in.readDouble();
        }
        // Same decoding as isPaid, placed between the shouldPayPrice and comment reads to mirror
        // the write order.
        this.systemOutPay = in.readByte() != 0;
        this.comment = in.readString();
        if (in.readByte() == 0) {
            this.partShouldPayPrice = null;
        } else {
            this.partShouldPayPrice = in.readDouble();
        }
    }

    /**
     * Android unparceling looks up this public static field by name. createFromParcel delegates to
     * the Parcel constructor, and newArray supplies a typed array when a collection of these beans
     * is unparceled.
     */
    public static final Creator<SubOrderNewBean> CREATOR = new Creator<SubOrderNewBean>() {
        @Override
        public SubOrderNewBean createFromParcel(Parcel source) {
            return new SubOrderNewBean(source);
        }

        @Override
        public SubOrderNewBean[] newArray(int size) {
            // The returned array has the requested length, with every element null until the
            // caller fills it.
            return new SubOrderNewBean[size];
        }
    };
}
