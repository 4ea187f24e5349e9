package com.qualerel.cardriver.net.reqbeans;

import java.util.List;

/**
 * Journey status update with public boxed fields, so any value left unset stays null;
 * per-sub-order updates travel in subCallBackRequest.
 */
public class JourneyUpdateStatusReqBody {

    public String supplierCd;
    public String loginName;
    public String orderNo;
    public String driverName;
    public Integer orderType;
    public Integer travelStatus;
    public Long driveMiles;
    public Long emptyMileage;
    public Double lon;
    public Double lat;
    public List<JourneyUpdateStatusSubBean> subCallBackRequest;
}
