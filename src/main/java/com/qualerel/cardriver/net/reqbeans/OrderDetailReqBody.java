package com.qualerel.cardriver.net.reqbeans;

/**
 * Order-detail request with public fields, null or 0 until set.
 */
public class OrderDetailReqBody {

    public String supplierCd;
    public String loginName;
    public String orderNo;
    public int orderType;
}
