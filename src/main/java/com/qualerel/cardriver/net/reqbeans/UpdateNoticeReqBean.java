/*
 * Pairs a driver id with one string of read notice ids, and can be written with Java
 * serialization.
 */
package com.qualerel.cardriver.net.reqbeans;

import java.io.Serializable;

public class UpdateNoticeReqBean implements Serializable{
    /**
     * Kept fixed so serialized copies stay readable; changing it makes older serialized instances
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3250108031832843807L;
    private long driverId;
    private String noticeReadIdListStr;


    /**
     * This is the only constructor, so every instance needs both values at creation.
     */
    public UpdateNoticeReqBean(long driverId,String noticeReadIdListStr){
        this.driverId = driverId;
        this.noticeReadIdListStr = noticeReadIdListStr;

    }
    public long getDriverId() {
        return driverId;
    }

    public String getNoticeReadIdListStr() {
        return noticeReadIdListStr;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setNoticeReadIdListStr(String noticeReadIdListStr) {
        this.noticeReadIdListStr = noticeReadIdListStr;
    }


}
