package com.qualerel.cardriver.net.reqbeans;

import java.io.Serializable;

/**
 * Serializable paging request for a driver's orders, filtered by queryFlag. The only constructor
 * takes all six values, and each field then has a getter and setter. The fixed serialVersionUID
 * keeps serialized forms compatible while the fields stay the same.
 */
public class OrderListNewReqBean implements Serializable {

    private static final long serialVersionUID = 6259234773680980852L;
    private String driverId;
    private String loginName;
    /**
     * Named supplierCode here, while the other request beans use supplierCd for the supplier
     * value.
     */
    private String supplierCode;
    /**
     * Passed through as given; this bean does not check its value.
     */
    private int queryFlag;
    private int pageNo;
    private int pageSize;

    /**
     * Sets every field at once; pageNo and pageSize are taken as given, with no range check.
     */
    public OrderListNewReqBean(String driverId, String loginName, String supplierCode, int queryFlag, int pageNo, int pageSize) {
        this.driverId = driverId;
        this.loginName = loginName;
        this.supplierCode = supplierCode;
        this.queryFlag = queryFlag;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }


    public String getDriverId() {
        return driverId;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getQueryFlag() {
        return queryFlag;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Paging values can be changed after construction, so one bean can be reused for the next
     * page.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryFlag(int queryFlag) {
        this.queryFlag = queryFlag;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}
