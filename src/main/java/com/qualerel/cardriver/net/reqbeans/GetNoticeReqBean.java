package com.qualerel.cardriver.net.reqbeans;

import java.io.Serializable;

/**
 * Serializable paging request for a driver's notices. The only constructor takes all four values,
 * and each field then has a getter and setter. Keeping serialVersionUID fixed keeps serialized
 * forms compatible while the fields stay the same.
 */
public class GetNoticeReqBean implements Serializable{

    /**
     *  statusListStr 状态
     */
    private static final long serialVersionUID = 150620449599389969L;

    private long driverId;
    private int pageNo;
    private int pageSize;
    /**
     * The statuses are passed as one string rather than a list, so the caller builds that string.
     */
    private String statusListStr;

    /**
     * Sets all four fields; pageNo and pageSize are used as given, with no range check.
     */
    public GetNoticeReqBean(long driverId, int pageNo, int pageSize, String statusListStr) {
        this.driverId = driverId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.statusListStr = statusListStr;
    }

    public long getDriverId() {
        return driverId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStatusListStr() {
        return statusListStr;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatusListStr(String statusListStr) {
        this.statusListStr = statusListStr;
    }

}
