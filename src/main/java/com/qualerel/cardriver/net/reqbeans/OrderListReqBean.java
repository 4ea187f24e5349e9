/*
 * Carries paging, supplier, login, driver and query settings for an order list request, set only
 * through the seven-argument constructor. With no accessors, outside code can read the private
 * fields only by reflection.
 */
package com.qualerel.cardriver.net.reqbeans;

public class OrderListReqBean {
    private int pageNo;
    private int pageSize;
    private String supplierCd;
    private String loginName;
    private int queryFlag;
    private String driverId;
    private boolean isFilterCompletedOrder;


    /**
     * The parameter order differs from the field order: the boolean comes first, then queryFlag
     * before pageNo and pageSize.
     */
    public OrderListReqBean(boolean isFilterCompletedOrder, int queryFlag, int pageNo, int pageSize, String supplierCd, String loginName, String driverId) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.supplierCd = supplierCd;
        this.loginName = loginName;
        this.queryFlag = queryFlag;
        this.driverId = driverId;
        this.isFilterCompletedOrder = isFilterCompletedOrder;
    }

    /**
     * Leaves the ints at 0, the strings null and the flag false.
     */
    public OrderListReqBean() {

    }
}
