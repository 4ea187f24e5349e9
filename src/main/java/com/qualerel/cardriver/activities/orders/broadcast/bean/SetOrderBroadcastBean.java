/*
 * Serializable bean that holds a driver's id, login name and supplier code, plus an int setting
 * for whether order broadcasts are allowed. It is filled through setters, and toString prints all
 * four fields.
 */
package com.qualerel.cardriver.activities.orders.broadcast.bean;

import java.io.Serializable;

public class SetOrderBroadcastBean implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialized forms compatible across builds. Changing it makes
   * existing streams fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -1035799926863719746L;
  private String driverId;
  private String loginName;
  private String supplierCd;
  /**
   * Defaults to 0 when never set; this class gives no meaning to particular values.
   */
  private int allowOrderBroadcast;

  public int getAllowOrderBroadcast() {
    return allowOrderBroadcast;
  }

  public String getDriverId() {
    return driverId;
  }

  public String getLoginName() {
    return loginName;
  }

  public String getSupplierCd() {
    return supplierCd;
  }

  public void setAllowOrderBroadcast(int allowOrderBroadcast) {
    this.allowOrderBroadcast = allowOrderBroadcast;
  }

  public void setDriverId(String driverId) {
    this.driverId = driverId;
  }

  public void setLoginName(String loginName) {
    this.loginName = loginName;
  }

  public void setSupplierCd(String supplierCd) {
    this.supplierCd = supplierCd;
  }


  @Override
  public String toString() {
    return "SetOrderBroadcastBean{" +
        "driverId='" + driverId + '\'' +
        ", loginName='" + loginName + '\'' +
        ", supplierCd='" + supplierCd + '\'' +
        ", allowOrderBroadcast=" + allowOrderBroadcast +
        '}';
  }
}
