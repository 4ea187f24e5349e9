package com.qualerel.cardriver.net.reqbeans;

/**
 * Paging request for a driver's car list. It has no accessors, so values are set only through the
 * four-argument constructor; the no-argument one leaves the numbers at 0 and vcode null.
 */
public class CarListReqBean {

    private int page;
    private int pageSize;
    private String vcode;
    private long driverId;


    public CarListReqBean() { }

    public CarListReqBean(int page, int pageSize, String vcode, long driverId) {
        this.page = page;
        this.pageSize = pageSize;
        this.vcode = vcode;
        this.driverId = driverId;
    }

}
