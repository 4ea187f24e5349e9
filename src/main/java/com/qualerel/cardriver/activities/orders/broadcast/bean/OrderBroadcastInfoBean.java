/*
 * Holds one broadcast order's details and its broadcast counters, and carries them between Android
 * components as a Parcelable. Fields are filled either through the setters after the no-argument
 * constructor, or rebuilt from a Parcel by CREATOR, which calls the protected Parcel constructor.
 * writeToParcel and that constructor must handle the fields in the same order and with matching
 * types. toString renders every field, with null strings shown as null.
 */
package com.qualerel.cardriver.activities.orders.broadcast.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 听单对象 广播信息对象
 */
public class OrderBroadcastInfoBean implements Parcelable {

  private String orderType;
  private String orderTime;
  private String startAddress;
  private String endAddress;
  private String orderNo;
  private String passengers;  //乘客
  private double driverSettlementPrice;
  /**
   * Starts at 0 and is carried through the Parcel unchanged; nothing in this class increments it.
   */
  private int boradcastTimes = 0;
  /**
   * Defaults to 30 for a bean built with the no-argument constructor; a bean read from a Parcel
   * takes whatever value was written.
   */
  private int intervalTimes = 30;
  /**
   * False unless set; it travels through the Parcel as a single byte.
   */
  private boolean repeatOrder = false;

  private String startCity; //发单城市
  private String endCity;   //结单 城市

  private String startDistrict;
  private String endDistrict;

  private double orderDistance;
  private double driverToOrderDistance;
  /**
   * Plain int with a default of 0; this class maps no meanings onto its values.
   */
  private int isReturn;

  /**
   * Leaves every String field null, every double at 0.0, isReturn at 0, and the counters at 0, 30
   * and false.
   */
  public OrderBroadcastInfoBean() {
  }

  public int getBoradcastTimes() {
    return boradcastTimes;
  }

  public void setBoradcastTimes(int boradcastTimes) {
    this.boradcastTimes = boradcastTimes;
  }

  public String getOrderType() {
    return orderType;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public String getOrderTime() {
    return orderTime;
  }

  public void setOrderTime(String orderTime) {
    this.orderTime = orderTime;
  }

  public String getStartAddress() {
    return startAddress;
  }

  public void setStartAddress(String startAddress) {
    this.startAddress = startAddress;
  }

  public String getEndAddress() {
    return endAddress;
  }

  public void setEndAddress(String endAddress) {
    this.endAddress = endAddress;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public String getPassengers() {
    return passengers;
  }

  public void setPassengers(String passengers) {
    this.passengers = passengers;
  }


  public double getDriverSettlementPrice() {
    return driverSettlementPrice;
  }

  public double getDriverToOrderDistance() {
    return driverToOrderDistance;
  }

  public String getEndCity() {
    return endCity;
  }

  public String getEndDistrict() {
    return endDistrict;
  }

  public int getIntervalTimes() {
    return intervalTimes;
  }

  public int getIsReturn() {
    return isReturn;
  }

  public double getOrderDistance() {
    return orderDistance;
  }

  public String getStartCity() {
    return startCity;
  }

  public String getStartDistrict() {
    return startDistrict;
  }

  public boolean isRepeatOrder() {
    return repeatOrder;
  }

  public void setDriverSettlementPrice(double driverSettlementPrice) {
    this.driverSettlementPrice = driverSettlementPrice;
  }

  public void setDriverToOrderDistance(double driverToOrderDistance) {
    this.driverToOrderDistance = driverToOrderDistance;
  }

  public void setEndCity(String endCity) {
    this.endCity = endCity;
  }

  public void setEndDistrict(String endDistrict) {
    this.endDistrict = endDistrict;
  }

  public void setIntervalTimes(int intervalTimes) {
    this.intervalTimes = intervalTimes;
  }

  public void setIsReturn(int isReturn) {
    this.isReturn = isReturn;
  }

  public void setOrderDistance(double orderDistance) {
    this.orderDistance = orderDistance;
  }

  public void setRepeatOrder(boolean repeatOrder) {
    this.repeatOrder = repeatOrder;
  }

  public void setStartCity(String startCity) {
    this.startCity = startCity;
  }

  public void setStartDistrict(String startDistrict) {
    this.startDistrict = startDistrict;
  }

  @Override
  public String toString() {
    return "OrderBroadcastInfoBean{" +
        "orderType='" + orderType + '\'' +
        ", orderTime='" + orderTime + '\'' +
        ", startAddress='" + startAddress + '\'' +
        ", endAddress='" + endAddress + '\'' +
        ", orderNo='" + orderNo + '\'' +
        ", passengers='" + passengers + '\'' +
        ", driverSettlementPrice=" + driverSettlementPrice +
        ", boradcastTimes=" + boradcastTimes +
        ", intervalTimes=" + intervalTimes +
        ", repeatOrder=" + repeatOrder +
        ", startCity='" + startCity + '\'' +
        ", endCity='" + endCity + '\'' +
        ", startDistrict='" + startDistrict + '\'' +
        ", endDistrict='" + endDistrict + '\'' +
        ", orderDistance=" + orderDistance +
        ", driverToOrderDistance=" + driverToOrderDistance +
        ", isReturn=" + isReturn +
        '}';
  }

  /**
   * Parcelable requires this field, which Android uses to rebuild the bean on the receiving side.
   * createFromParcel hands the Parcel to the protected constructor. newArray returns an array of
   * the given size whose slots are all null.
   */
  public static final Creator<OrderBroadcastInfoBean> CREATOR
      = new Creator<OrderBroadcastInfoBean>() {
    @Override
    public OrderBroadcastInfoBean createFromParcel(Parcel in) {
      return new OrderBroadcastInfoBean(in);
    }

    @Override
    public OrderBroadcastInfoBean[] newArray(int size) {
      return new OrderBroadcastInfoBean[size];
    }
  };

  @Override
  public int describeContents() {
    // Returns 0 because the bean holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here is the wire format. The Parcel constructor reads fields back by
    // position, not by name.
    dest.writeString(this.orderType);
    dest.writeString(this.orderTime);
    dest.writeString(this.startAddress);
    dest.writeString(this.endAddress);
    dest.writeString(this.orderNo);
    dest.writeString(this.passengers);
    dest.writeDouble(this.driverSettlementPrice);
    dest.writeInt(this.boradcastTimes);
    dest.writeInt(this.intervalTimes);
    // The boolean is encoded as one byte, 1 for true and 0 for false; the reader treats any
    // nonzero byte as true.
    dest.writeByte(this.repeatOrder ? (byte) 1 : (byte) 0);
    dest.writeString(this.startCity);
    dest.writeString(this.endCity);
    dest.writeString(this.startDistrict);
    dest.writeString(this.endDistrict);
    dest.writeDouble(this.orderDistance);
    dest.writeDouble(this.driverToOrderDistance);
    dest.writeInt(this.isReturn);
  }

  /**
   * Reads values in exactly the order writeToParcel wrote them. If a field is added to only one of
   * the two methods, or at a different position, every later value shifts. For example, the four
   * bytes of an int would then be read as part of a double.
   */
  protected OrderBroadcastInfoBean(Parcel in) {
    this.orderType = in.readString();
    this.orderTime = in.readString();
    this.startAddress = in.readString();
    this.endAddress = in.readString();
    this.orderNo = in.readString();
    this.passengers = in.readString();
    this.driverSettlementPrice = in.readDouble();
    this.boradcastTimes = in.readInt();
    this.intervalTimes = in.readInt();
    this.repeatOrder = in.readByte() != 0;
    this.startCity = in.readString();
    this.endCity = in.readString();
    this.startDistrict = in.readString();
    this.endDistrict = in.readString();
    this.orderDistance = in.readDouble();
    this.driverToOrderDistance = in.readDouble();
    this.isReturn = in.readInt();
  }
}
