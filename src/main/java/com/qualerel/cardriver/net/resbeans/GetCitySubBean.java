/*
 * Bean for one division with a long id and a name; test for -1 before treating the id as a real
 * division.
 */
package com.qualerel.cardriver.net.resbeans;

/**
 * 一个行政区划：id和名称；-1为“暂不选择”
 */
public class GetCitySubBean {

    private long cityId;
    private String cityName;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
