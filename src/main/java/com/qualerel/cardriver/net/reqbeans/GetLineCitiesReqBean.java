package com.qualerel.cardriver.net.reqbeans;

/**
 * Holds one cityId, 0 until setCityId is called.
 */
public class GetLineCitiesReqBean {

    private long cityId;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }
}
