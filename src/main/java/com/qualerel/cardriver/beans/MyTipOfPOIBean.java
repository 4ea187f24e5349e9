/*
 * Bean with getters and setters for a place tip's name, district and coordinates; lat and lon are
 * primitives, so unset values read 0.0 rather than null.
 */
package com.qualerel.cardriver.beans;

/**
 * 地址搜索提示：名称、所在区域和坐标；也以JSON存入"poi_history"
 */
public class MyTipOfPOIBean {

    private String name;
    private String district;
    private double lat;
    private double lon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
