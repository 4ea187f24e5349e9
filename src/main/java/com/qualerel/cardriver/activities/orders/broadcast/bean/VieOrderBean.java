/*
 * Serializable bean that groups an order number, a driver's id and mobile number, a position as
 * latitude and longitude strings, and an int channel. It is filled through setters, and toString
 * prints every field.
 */
package com.qualerel.cardriver.activities.orders.broadcast.bean;

import java.io.Serializable;

/**
 * 抢单
 */
public class VieOrderBean implements Serializable {

  /**
   * Must stay fixed for serialized instances to deserialize; a different value causes
   * InvalidClassException on read.
   */
  private static final long serialVersionUID = -2874511630893899034L;
  private String orderNo;
  private String driverId;
  private String driverMobile;
  /**
   * Latitude and longitude are kept as Strings, so no numeric parsing or range check happens here.
   */
  private String lat;
  private String lon;
  /**
   * Defaults to 0 when never set.
   */
  private int channel;

  public int getChannel() {
    return channel;
  }

  public String getDriverId() {
    return driverId;
  }

  public String getDriverMobile() {
    return driverMobile;
  }

  public String getLat() {
    return lat;
  }

  public String getLon() {
    return lon;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setChannel(int channel) {
    this.channel = channel;
  }

  public void setDriverId(String driverId) {
    this.driverId = driverId;
  }

  public void setDriverMobile(String driverMobile) {
    this.driverMobile = driverMobile;
  }

  public void setLat(String lat) {
    this.lat = lat;
  }

  public void setLon(String lon) {
    this.lon = lon;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }


  @Override
  public String toString() {
    return "VieOrderBean{" +
        "orderNo='" + orderNo + '\'' +
        ", driverId='" + driverId + '\'' +
        ", driverMobile='" + driverMobile + '\'' +
        ", lat='" + lat + '\'' +
        ", lon='" + lon + '\'' +
        ", channel=" + channel +
        '}';
  }
}
