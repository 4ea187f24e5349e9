/*
 * Holds a start and end city id with plain getters and setters.
 */
package com.qualerel.cardriver.net.reqbeans;

public class RegistWithCityIdReqBean {
    /**
     * Both ids start at -1 rather than the int default 0, so an id never set reads as -1.
     */
    private int startCityId = -1;
    private int endCityId = -1 ;

    public int getEndCityId() {
        return endCityId;
    }

    public int getStartCityId() {
        return startCityId;
    }

    public void setEndCityId(int endCityId) {
        this.endCityId = endCityId;
    }

    public void setStartCityId(int startCityId) {
        this.startCityId = startCityId;
    }

}
