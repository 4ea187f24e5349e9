package com.qualerel.cardriver.net.reqbeans;

/**
 * One sub-order's status entry; every field is boxed and null until assigned.
 */
public class JourneyUpdateStatusSubBean {

    public Integer travelStatus;
    public String orderNo;
    public Integer subOrderSeq;
    public Integer isRuning;
    public Long emptyMileage;
    public Long driveMiles;
}
