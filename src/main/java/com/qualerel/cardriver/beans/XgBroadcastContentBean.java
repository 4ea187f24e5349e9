/*
 * Holds the content field of a push broadcast message and lets it travel between Android
 * components as a Parcelable. Order details such as addresses, cities, distances, price and times
 * sit in flat fields. A nested Customdataex carries its own copies of several of the same names.
 * writeToParcel and the protected Parcel constructor must write and read the fields in one
 * identical order with matching types, and the platform calls CREATOR to rebuild an instance from
 * a Parcel. Customdataex follows the same pattern on its own fields and travels inside the outer
 * Parcel as one nested value.
 */
package com.qualerel.cardriver.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @function 信鸽消息推送，返回JSON里面的content内容字段
 */
public class XgBroadcastContentBean implements Parcelable {
    /**
     * Fields hold raw message values: primitives default to 0 and strings to null until set, and
     * none are validated.
     */
    private double driverSettlementPrice;
    /**
     * Kept as an int flag; any value passes through the setter and the Parcel unchanged.
     */
    private int isReturn;
    private double orderDistance;
    private String orderno;
    /**
     * Times are kept as strings and are not parsed in this class, so no format is checked.
     */
    private String startingtime;
    private int carModelId;
    private String startaddress;
    private String countInfo;
    private String endDistrict;
    private String startcity;
    private double driverToOrderDistance;
    private String laststartingtime;
    private String endaddress;
    private String departureDateTime;
    private String productname;
    private String endcity;
    private String startDistrict;
    /**
     * msgtype and pushtype are ints here, while the custom-content bean in this package keeps the
     * same names as strings.
     */
    private int msgtype;
    private int pushtype;
    private String ordertype;
    /**
     * Nested block that repeats several top-level names; the two copies are separate fields, and
     * nothing in this class keeps them in sync.
     */
    private Customdataex customdataex;

    /**
     * Public empty constructor for building the bean through setters; the Parcel constructor is
     * protected and is used by CREATOR.
     */
    public XgBroadcastContentBean() {
    }

    public int getCarModelId() {
        return carModelId;
    }

    public String getCountInfo() {
        return countInfo;
    }

    /**
     * Returns the nested block, which is null when neither a setter nor the Parcel supplied one.
     */
    public Customdataex getCustomdataex() {
        return customdataex;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    /**
     * Returns the raw double as stored; no currency handling or rounding is applied here.
     */
    public double getDriverSettlementPrice() {
        return driverSettlementPrice;
    }

    public double getDriverToOrderDistance() {
        return driverToOrderDistance;
    }

    public String getEndDistrict() {
        return endDistrict;
    }

    public String getEndaddress() {
        return endaddress;
    }

    public String getEndcity() {
        return endcity;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public String getLaststartingtime() {
        return laststartingtime;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public double getOrderDistance() {
        return orderDistance;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getProductname() {
        return productname;
    }

    public int getPushtype() {
        return pushtype;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public String getStartaddress() {
        return startaddress;
    }

    public String getStartcity() {
        return startcity;
    }

    public String getStartingtime() {
        return startingtime;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public void setCountInfo(String countInfo) {
        this.countInfo = countInfo;
    }

    public void setCustomdataex(Customdataex customdataex) {
        this.customdataex = customdataex;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setDriverSettlementPrice(double driverSettlementPrice) {
        this.driverSettlementPrice = driverSettlementPrice;
    }

    public void setDriverToOrderDistance(double driverToOrderDistance) {
        this.driverToOrderDistance = driverToOrderDistance;
    }

    public void setEndDistrict(String endDistrict) {
        this.endDistrict = endDistrict;
    }

    public void setEndaddress(String endaddress) {
        this.endaddress = endaddress;
    }

    public void setEndcity(String endcity) {
        this.endcity = endcity;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public void setLaststartingtime(String laststartingtime) {
        this.laststartingtime = laststartingtime;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public void setOrderDistance(double orderDistance) {
        this.orderDistance = orderDistance;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setPushtype(int pushtype) {
        this.pushtype = pushtype;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public void setStartaddress(String startaddress) {
        this.startaddress = startaddress;
    }

    public void setStartcity(String startcity) {
        this.startcity = startcity;
    }

    public void setStartingtime(String startingtime) {
        this.startingtime = startingtime;
    }


    /**
     * Lists every field for logging; customdataex is printed through its own toString, or as null
     * when absent.
     */
    @Override
    public String toString() {
        return "XgBroadcastContentBean{" +
                "driverSettlementPrice=" + driverSettlementPrice +
                ", isReturn=" + isReturn +
                ", orderDistance=" + orderDistance +
                ", orderno='" + orderno + '\'' +
                ", startingtime='" + startingtime + '\'' +
                ", carModelId=" + carModelId +
                ", startaddress='" + startaddress + '\'' +
                ", countInfo='" + countInfo + '\'' +
                ", endDistrict='" + endDistrict + '\'' +
                ", startcity='" + startcity + '\'' +
                ", driverToOrderDistance=" + driverToOrderDistance +
                ", laststartingtime='" + laststartingtime + '\'' +
                ", endaddress='" + endaddress + '\'' +
                ", departureDateTime='" + departureDateTime + '\'' +
                ", productname='" + productname + '\'' +
                ", endcity='" + endcity + '\'' +
                ", startDistrict='" + startDistrict + '\'' +
                ", msgtype=" + msgtype +
                ", pushtype=" + pushtype +
                ", ordertype='" + ordertype + '\'' +
                ", customdataex=" + customdataex +
                '}';
    }

    /**
     * The platform looks up this public static field by the exact name CREATOR to rebuild
     * instances, so renaming it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<XgBroadcastContentBean> CREATOR = new Creator<XgBroadcastContentBean>() {
        @Override
        public XgBroadcastContentBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads values in the order
            // writeToParcel wrote them.
            return new XgBroadcastContentBean(source);
        }

        @Override
        public XgBroadcastContentBean[] newArray(int size) {
            // Allocates an array of the requested size whose slots all start null.
            return new XgBroadcastContentBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 21 fields in a fixed order, each with the Parcel call that matches its type. The
     * nested object goes last through writeParcelable, which also records its class so it can be
     * located on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the wire format, because the Parcel stores no field names. For
        // example, swapping the writes of orderno and startingtime without changing the reader
        // would silently exchange those two values.
        dest.writeDouble(driverSettlementPrice);
        dest.writeInt(isReturn);
        dest.writeDouble(orderDistance);
        dest.writeString(orderno);
        dest.writeString(startingtime);
        // An int between strings; reading it back as a string instead would misalign every field
        // after it.
        dest.writeInt(carModelId);
        dest.writeString(startaddress);
        dest.writeString(countInfo);
        dest.writeString(endDistrict);
        dest.writeString(startcity);
        dest.writeDouble(driverToOrderDistance);
        dest.writeString(laststartingtime);
        dest.writeString(endaddress);
        dest.writeString(departureDateTime);
        dest.writeString(productname);
        dest.writeString(endcity);
        dest.writeString(startDistrict);
        dest.writeInt(msgtype);
        dest.writeInt(pushtype);
        dest.writeString(ordertype);
        // A null customdataex is written as a null marker and comes back as null, so the nested
        // block may be absent.
        dest.writeParcelable(customdataex, flags);
    }

    /**
     * Rebuilds a bean by reading values back in exactly the order writeToParcel wrote them, so
     * adding a field means adding it at the same position in both methods.
     */
    protected XgBroadcastContentBean(Parcel in) {
        this.driverSettlementPrice = in.readDouble();
        this.isReturn = in.readInt();
        this.orderDistance = in.readDouble();
        this.orderno = in.readString();
        this.startingtime = in.readString();
        this.carModelId = in.readInt();
        this.startaddress = in.readString();
        this.countInfo = in.readString();
        this.endDistrict = in.readString();
        this.startcity = in.readString();
        this.driverToOrderDistance = in.readDouble();
        this.laststartingtime = in.readString();
        this.endaddress = in.readString();
        this.departureDateTime = in.readString();
        this.productname = in.readString();
        this.endcity = in.readString();
        this.startDistrict = in.readString();
        this.msgtype = in.readInt();
        this.pushtype = in.readInt();
        this.ordertype = in.readString();
        // The class loader of Customdataex lets the Parcel resolve the nested class recorded in
        // the stream when it creates the object on read.
        this.customdataex = in.readParcelable(Customdataex.class.getClassLoader());
    }


    /**
     * Parcelable sub-object holding eight values whose names also appear in the outer bean: price,
     * count text, two districts, return flag, two distances and departure time. Its values are
     * stored independently of the outer fields with the same names.
     */
    public static class Customdataex implements Parcelable {

        private double driverSettlementPrice;
        private String countInfo;
        private String endDistrict;
        private int isReturn;
        private double orderDistance;
        private double driverToOrderDistance;
        private String departureDateTime;
        private String startDistrict;

        /**
         * Empty constructor for filling through setters; all numbers start at 0 and all strings at
         * null.
         */
        public Customdataex() {

        }

        public String getCountInfo() {
            return countInfo;
        }

        public String getDepartureDateTime() {
            return departureDateTime;
        }

        public double getDriverSettlementPrice() {
            return driverSettlementPrice;
        }

        public double getDriverToOrderDistance() {
            return driverToOrderDistance;
        }

        public String getEndDistrict() {
            return endDistrict;
        }

        public int getIsReturn() {
            return isReturn;
        }

        public double getOrderDistance() {
            return orderDistance;
        }

        public String getStartDistrict() {
            return startDistrict;
        }

        public void setCountInfo(String countInfo) {
            this.countInfo = countInfo;
        }

        public void setDepartureDateTime(String departureDateTime) {
            this.departureDateTime = departureDateTime;
        }

        public void setDriverSettlementPrice(double driverSettlementPrice) {
            this.driverSettlementPrice = driverSettlementPrice;
        }

        public void setDriverToOrderDistance(double driverToOrderDistance) {
            this.driverToOrderDistance = driverToOrderDistance;
        }

        public void setEndDistrict(String endDistrict) {
            this.endDistrict = endDistrict;
        }

        public void setIsReturn(int isReturn) {
            this.isReturn = isReturn;
        }

        public void setOrderDistance(double orderDistance) {
            this.orderDistance = orderDistance;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
        }

        @Override
        public String toString() {
            return "Customdataex{" +
                    "driverSettlementPrice=" + driverSettlementPrice +
                    ", countInfo='" + countInfo + '\'' +
                    ", endDistrict='" + endDistrict + '\'' +
                    ", isReturn=" + isReturn +
                    ", orderDistance=" + orderDistance +
                    ", driverToOrderDistance=" + driverToOrderDistance +
                    ", departureDateTime='" + departureDateTime + '\'' +
                    ", startDistrict='" + startDistrict + '\'' +
                    '}';
        }

        /**
         * Writes its eight fields in declaration order: a double, two strings, an int, two
         * doubles, then two strings. The protected constructor must read them back in this same
         * order and with the same types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.driverSettlementPrice);
            dest.writeString(this.countInfo);
            dest.writeString(this.endDistrict);
            dest.writeInt(this.isReturn);
            dest.writeDouble(this.orderDistance);
            dest.writeDouble(this.driverToOrderDistance);
            dest.writeString(this.departureDateTime);
            dest.writeString(this.startDistrict);
        }

        /**
         * Reads the fields in the order writeToParcel wrote them, so any change to one method must
         * be mirrored in the other.
         */
        protected Customdataex(Parcel in) {
            this.driverSettlementPrice = in.readDouble();
            this.countInfo = in.readString();
            this.endDistrict = in.readString();
            this.isReturn = in.readInt();
            this.orderDistance = in.readDouble();
            this.driverToOrderDistance = in.readDouble();
            this.departureDateTime = in.readString();
            this.startDistrict = in.readString();
        }

        /**
         * Found by the platform under the name CREATOR when the outer bean calls readParcelable
         * for this type.
         */
        public static final Creator<Customdataex> CREATOR = new Creator<Customdataex>() {
            @Override
            public Customdataex createFromParcel(Parcel source) {
                return new Customdataex(source);
            }

            @Override
            public Customdataex[] newArray(int size) {
                return new Customdataex[size];
            }
        };

        /**
         * Returns 0 since no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

}
