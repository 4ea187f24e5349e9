/*
 * Carries one sub-order record and lets it cross Android component boundaries as a Parcelable. The
 * Parcel constructor and writeToParcel form a matched pair. They must visit the same fields in the
 * same order with the same primitive types, because a Parcel carries no field names. Boxed numbers
 * that may be null are framed by a presence byte: 0 for null, or 1 followed by the value. Strings
 * go through writeString and readString directly, and primitive booleans take one byte. CREATOR is
 * what the framework calls to rebuild an instance, and the getters and setters store and return
 * fields as given, with no checks.
 */
package com.qualerel.cardriver.net.resbeans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * subOrderDtoList节点
 */
public class SubOrderBean implements Parcelable {
    private String orderNo;         //订单编号
    private String joinNo;          //订单合并串
    /**
     * Boxed types here keep absence apart from zero. Each boxed number gets its own presence byte
     * in the parcel, so a null lineId or orderType stays null after a round trip instead of
     * turning into 0.
     */
    private Integer lineId;         //线路ID（固包）
    private String lineName;        //线路名称（固包）
    private Integer orderType;      //订单类型：  1-实时 2-预约
    private Integer productId;      //业务线类别: 1-固包 2-拼车
    private String productName;     //业务线名称
    private Long startCityId;       //始发地区域ID
    private String startCity;       //出发地名称
    private String startAddress;    //出发地地址
    private Long endCityId;         //目的地区域ID
    private String endCity;         //目的地名称
    private String endAddress;      //目的地地址
    private Double startLat;        //出发地纬度
    private Double startLon;        //出发地经度
    private Double endLat;          //目的地纬度
    private Double endLon;          //目的地经度
    private Long useTime;           //订单有效结算时间时间戳(毫秒)
    private Long lastUseTime;       //添加时间时间戳(毫秒)
    private String telephone;       //电话
    private String virtualNo;       //虚拟电话
    private String contact;         //联系人
    private Integer passergerNo;    //乘客人数
    private Integer status;         //订单状态 0-初始订单(添加后)1-调度订单（3分钟区间内）2-定时订单（大于3分钟小于10min）3-系统排单（大于10min小于当天11点）4-司机取消 5司机放弃 6-乘客取消
    private Integer subOrderNum;    //订单数
    private Double distance;        //预估里程
    private Long drivingTime;       //预估时长(分钟)
    private Integer drivingStatus;  //行程状态 NULL-未出车 1-出车 2-到达起点
    private Double realMileage;     //实际行驶的里程
    private Long realDrivingTime;   //行程耗时
    private String starDrivingTime; //开始行程具体时间
    private String endDrivingTime;  //结束行程具体时间
    private Integer startPassengerNo; //出发地上车人数
    private Integer endPassengerNo; //目的地下车人数
    private Integer isRuning;       //1-执行中的订单 0-等待执行的订单
    private Integer payStatus;      //支付状态 0-未支付 1-已支付 2-线下收款 3-不需要支付
    private Double shouldPayPrice;  //应收费用
    /**
     * Primitive, so it defaults to false and is parcelled as a single 0/1 byte with no null state,
     * unlike the boxed fields above it.
     */
    private boolean systemOutPay;   //是否提示收费
    private String comment;         //点评（客服处理情况）
    /**
     * Primitive double, so it starts at 0.0. It is written and read without a presence byte and
     * can never come back null.
     */
    private double payPrice;
    /**
     * Primitive boolean, false until set. Its accessor pair is isCashPay and setCashPay.
     */
    private boolean isCashPay;
    /**
     * Boxed like shouldPayPrice, so it keeps a null state. It is the last value in the parcel
     * layout.
     */
    private Double partShouldPayPrice;
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading the exact sequence that
     * method writes. For each boxed number it first reads the presence byte: 0 means the writer
     * had null and no value follows, while any other byte means the typed value comes next.
     * Skipping or reordering one read shifts every later read onto the wrong bytes, so any change
     * here needs the same change in writeToParcel. Example: lineId 7 is written as byte 1 then int
     * 7. On reading, the byte is nonzero, so readInt returns 7.
     */
    protected SubOrderBean(Parcel in) {
        orderNo = in.readString();
        joinNo = in.readString();
        // A zero byte means null, and nothing else is consumed for this field. The next read goes
        // straight to lineName.
        if (in.readByte() == 0) {
            lineId = null;
        } else {
            lineId = in.readInt();
        }
        lineName = in.readString();
        if (in.readByte() == 0) {
            orderType = null;
        } else {
            orderType = in.readInt();
        }
        if (in.readByte() == 0) {
            productId = null;
        } else {
            productId = in.readInt();
        }
        productName = in.readString();
        if (in.readByte() == 0) {
            startCityId = null;
        } else {
            // City IDs are Long, so readLong must match writeLong here. Reading one as an int
            // would consume the wrong width and misalign every later read.
            startCityId = in.readLong();
        }
        startCity = in.readString();
        startAddress = in.readString();
        if (in.readByte() == 0) {
            endCityId = null;
        } else {
            endCityId = in.readLong();
        }
        endCity = in.readString();
        endAddress = in.readString();
        // Coordinates come in the order startLat, startLon, endLat, endLon, each with its own
        // presence byte. One coordinate can therefore be null while the others hold values.
        if (in.readByte() == 0) {
            startLat = null;
        } else {
            startLat = in.readDouble();
        }
        if (in.readByte() == 0) {
            startLon = null;
        } else {
            startLon = in.readDouble();
        }
        if (in.readByte() == 0) {
            endLat = null;
        } else {
            endLat = in.readDouble();
        }
        if (in.readByte() == 0) {
            endLon = null;
        } else {
            endLon = in.readDouble();
        }
        if (in.readByte() == 0) {
            useTime = null;
        } else {
            useTime = in.readLong();
        }
        if (in.readByte() == 0) {
            lastUseTime = null;
        } else {
            lastUseTime = in.readLong();
        }
        // These Strings have no presence byte, because readString itself returns null when
        // writeString was given null.
        telephone = in.readString();
        virtualNo = in.readString();
        contact = in.readString();
        if (in.readByte() == 0) {
            passergerNo = null;
        } else {
            passergerNo = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        if (in.readByte() == 0) {
            subOrderNum = null;
        } else {
            subOrderNum = in.readInt();
        }
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readDouble();
        }
        if (in.readByte() == 0) {
            drivingTime = null;
        } else {
            drivingTime = in.readLong();
        }
        if (in.readByte() == 0) {
            drivingStatus = null;
        } else {
            drivingStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            realMileage = null;
        } else {
            realMileage = in.readDouble();
        }
        if (in.readByte() == 0) {
            realDrivingTime = null;
        } else {
            realDrivingTime = in.readLong();
        }
        starDrivingTime = in.readString();
        endDrivingTime = in.readString();
        if (in.readByte() == 0) {
            startPassengerNo = null;
        } else {
            startPassengerNo = in.readInt();
        }
        if (in.readByte() == 0) {
            endPassengerNo = null;
        } else {
            endPassengerNo = in.readInt();
        }
        if (in.readByte() == 0) {
            isRuning = null;
        } else {
            isRuning = in.readInt();
        }
        if (in.readByte() == 0) {
            payStatus = null;
        } else {
            payStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            shouldPayPrice = null;
        } else {
            shouldPayPrice = in.readDouble();
        }
        // systemOutPay is a bare byte with no null case. Any nonzero value reads as true.
        systemOutPay = in.readByte() != 0;
        comment = in.readString();
        // Read with no flag because writeToParcel writes payPrice unconditionally.
        payPrice = in.readDouble();
        isCashPay = in.readByte() != 0;
        // partShouldPayPrice is last in both methods. A new field must take the same position on
        // both sides to keep the two in step.
        if (in.readByte() == 0) {
            partShouldPayPrice = null;
        } else {
            partShouldPayPrice = in.readDouble();
        }
    }

    /**
     * Returns null when the value was never set or arrived as null. Unboxing that result into a
     * double throws NullPointerException.
     */
    public Double getPartShouldPayPrice() {
        return partShouldPayPrice;
    }

    public void setPartShouldPayPrice(Double partShouldPayPrice) {
        this.partShouldPayPrice = partShouldPayPrice;
    }

    /**
     * Never null; false until setCashPay is called or a parcel sets it.
     */
    public boolean isCashPay() {
        return isCashPay;
    }

    public void setCashPay(boolean cashPay) {
        isCashPay = cashPay;
    }

    /**
     * Never null; returns 0.0 when never set.
     */
    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    /**
     * Leaves every boxed field and String null, and the primitives at 0.0 and false, to be filled
     * through the setters.
     */
    public SubOrderBean() {

    }
    /**
     * The Parcel framework finds this field by the name CREATOR to rebuild instances of this
     * class. createFromParcel hands the Parcel to the protected constructor, which is why that
     * constructor must stay in step with writeToParcel.
     */
    public static final Creator<SubOrderBean> CREATOR = new Creator<SubOrderBean>() {
        @Override
        public SubOrderBean createFromParcel(Parcel in) {
            return new SubOrderBean(in);
        }

        @Override
        public SubOrderBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new SubOrderBean[size];
        }
    };

    public boolean isSystemOutPay() {
        return systemOutPay;
    }

    public void setSystemOutPay(boolean systemOutPay) {
        this.systemOutPay = systemOutPay;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getJoinNo() {
        return joinNo;
    }

    public void setJoinNo(String joinNo) {
        this.joinNo = joinNo;
    }

    /**
     * May be null; the field comment ties it to the fixed-line product only.
     */
    public Integer getLineId() {
        return lineId;
    }

    public void setLineId(Integer lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public Integer getOrderType() {
        return orderType;
    }

    /**
     * Accepts null. writeToParcel then writes only the 0 flag, and the reader restores null.
     */
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns a Long that may be null. It is parcelled with writeLong, not writeInt.
     */
    public Long getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(Long startCityId) {
        this.startCityId = startCityId;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public Long getEndCityId() {
        return endCityId;
    }

    public void setEndCityId(Long endCityId) {
        this.endCityId = endCityId;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public Double getStartLat() {
        return startLat;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public Double getStartLon() {
        return startLon;
    }

    public void setStartLon(Double startLon) {
        this.startLon = startLon;
    }

    public Double getEndLat() {
        return endLat;
    }

    public void setEndLat(Double endLat) {
        this.endLat = endLat;
    }

    public Double getEndLon() {
        return endLon;
    }

    public void setEndLon(Double endLon) {
        this.endLon = endLon;
    }

    public Long getUseTime() {
        return useTime;
    }

    public void setUseTime(Long useTime) {
        this.useTime = useTime;
    }

    public Long getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(Long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getVirtualNo() {
        return virtualNo;
    }

    public void setVirtualNo(String virtualNo) {
        this.virtualNo = virtualNo;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Integer getPassergerNo() {
        return passergerNo;
    }

    public void setPassergerNo(Integer passergerNo) {
        this.passergerNo = passergerNo;
    }

    /**
     * Returns the raw status code listed on the field, or null. No mapping to names happens here.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSubOrderNum() {
        return subOrderNum;
    }

    public void setSubOrderNum(Integer subOrderNum) {
        this.subOrderNum = subOrderNum;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * The field comment gives this in minutes, while the two timestamp fields above are in
     * milliseconds.
     */
    public Long getDrivingTime() {
        return drivingTime;
    }

    public void setDrivingTime(Long drivingTime) {
        this.drivingTime = drivingTime;
    }

    public Integer getDrivingStatus() {
        return drivingStatus;
    }

    public void setDrivingStatus(Integer drivingStatus) {
        this.drivingStatus = drivingStatus;
    }

    public Double getRealMileage() {
        return realMileage;
    }

    public void setRealMileage(Double realMileage) {
        this.realMileage = realMileage;
    }

    public Long getRealDrivingTime() {
        return realDrivingTime;
    }

    public void setRealDrivingTime(Long realDrivingTime) {
        this.realDrivingTime = realDrivingTime;
    }

    public String getStarDrivingTime() {
        return starDrivingTime;
    }

    public void setStarDrivingTime(String starDrivingTime) {
        this.starDrivingTime = starDrivingTime;
    }

    public String getEndDrivingTime() {
        return endDrivingTime;
    }

    public void setEndDrivingTime(String endDrivingTime) {
        this.endDrivingTime = endDrivingTime;
    }

    public Integer getStartPassengerNo() {
        return startPassengerNo;
    }

    public void setStartPassengerNo(Integer startPassengerNo) {
        this.startPassengerNo = startPassengerNo;
    }

    public Integer getEndPassengerNo() {
        return endPassengerNo;
    }

    public void setEndPassengerNo(Integer endPassengerNo) {
        this.endPassengerNo = endPassengerNo;
    }

    /**
     * An Integer, not a boolean: per the field comment 1 means running and 0 means waiting, and
     * null is also possible.
     */
    public Integer getIsRuning() {
        return isRuning;
    }

    public void setIsRuning(Integer isRuning) {
        this.isRuning = isRuning;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Double getShouldPayPrice() {
        return shouldPayPrice;
    }

    /**
     * Accepts null, which the parcel keeps as null through its presence byte.
     */
    public void setShouldPayPrice(Double shouldPayPrice) {
        this.shouldPayPrice = shouldPayPrice;
    }

    /**
     * Lists every field in declaration order. Strings are wrapped in single quotes and nulls print
     * as the text null, so an unset orderNo appears as orderNo='null'. Unset boxed numbers appear
     * as, for example, lineId=null.
     */
    @Override
    public String toString() {
        return "SubOrderBean{" +
                "orderNo='" + orderNo + '\'' +
                ", joinNo='" + joinNo + '\'' +
                ", lineId=" + lineId +
                ", lineName='" + lineName + '\'' +
                ", orderType=" + orderType +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", startCityId=" + startCityId +
                ", startCity='" + startCity + '\'' +
                ", startAddress='" + startAddress + '\'' +
                ", endCityId=" + endCityId +
                ", endCity='" + endCity + '\'' +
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
                ", subOrderNum=" + subOrderNum +
                ", distance=" + distance +
                ", drivingTime=" + drivingTime +
                ", drivingStatus=" + drivingStatus +
                ", realMileage=" + realMileage +
                ", realDrivingTime=" + realDrivingTime +
                ", starDrivingTime='" + starDrivingTime + '\'' +
                ", endDrivingTime='" + endDrivingTime + '\'' +
                ", startPassengerNo=" + startPassengerNo +
                ", endPassengerNo=" + endPassengerNo +
                ", isRuning=" + isRuning +
                ", payStatus=" + payStatus +
                ", shouldPayPrice=" + shouldPayPrice +
                ", systemOutPay=" + systemOutPay +
                ", comment='" + comment + '\'' +
                ", payPrice=" + payPrice +
                ", isCashPay=" + isCashPay +
                ", partShouldPayPrice=" + partShouldPayPrice +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this value
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, and never consults flags. Each
     * boxed number becomes byte 0 when null. Otherwise it becomes byte 1 followed by writeInt,
     * writeLong or writeDouble to match the field's type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(joinNo);
        // Example: a null lineId puts a single 0 byte, and the reader sets null without reading an
        // int.
        if (lineId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lineId);
        }
        dest.writeString(lineName);
        if (orderType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderType);
        }
        if (productId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(productId);
        }
        dest.writeString(productName);
        // Long IDs use writeLong, so the reader must use readLong at the same position.
        if (startCityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(startCityId);
        }
        dest.writeString(startCity);
        dest.writeString(startAddress);
        if (endCityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(endCityId);
        }
        dest.writeString(endCity);
        dest.writeString(endAddress);
        // Each coordinate is flagged on its own, matching the four separate checks in the
        // constructor.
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
        if (endLat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(endLat);
        }
        if (endLon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(endLon);
        }
        if (useTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(useTime);
        }
        if (lastUseTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(lastUseTime);
        }
        // Strings are written with no flag, because writeString records null itself.
        dest.writeString(telephone);
        dest.writeString(virtualNo);
        dest.writeString(contact);
        if (passergerNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(passergerNo);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        if (subOrderNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subOrderNum);
        }
        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distance);
        }
        if (drivingTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(drivingTime);
        }
        if (drivingStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(drivingStatus);
        }
        if (realMileage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(realMileage);
        }
        if (realDrivingTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(realDrivingTime);
        }
        dest.writeString(starDrivingTime);
        dest.writeString(endDrivingTime);
        if (startPassengerNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(startPassengerNo);
        }
        if (endPassengerNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(endPassengerNo);
        }
        if (isRuning == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isRuning);
        }
        if (payStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(payStatus);
        }
        if (shouldPayPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(shouldPayPrice);
        }
        // One byte, 1 for true and 0 for false. It is read back with nonzero meaning true.
        dest.writeByte((byte) (systemOutPay ? 1 : 0));
        dest.writeString(comment);
        // Always written with no flag, since payPrice is a primitive and has no null state.
        dest.writeDouble(payPrice);
        dest.writeByte((byte) (isCashPay ? 1 : 0));
        // Final entry of the layout, matching the last read in the constructor.
        if (partShouldPayPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(partShouldPayPrice);
        }
    }
}
