package com.qualerel.cardriver.net.reqbeans;

import java.util.List;

/**
 * Request for city data by ID and level, with an optional list of sub-city IDs; every field has a
 * getter and setter.
 */
public class GetCityReqBean {

    private long cityId;
    private int cityLevel;
    private List<Long> includeSubCityIdList;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public int getCityLevel() {
        return cityLevel;
    }

    public void setCityLevel(int cityLevel) {
        this.cityLevel = cityLevel;
    }

    public List<Long> getIncludeSubCityIdList() {
        return includeSubCityIdList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up in this
     * bean.
     */
    public void setIncludeSubCityIdList(List<Long> includeSubCityIdList) {
        this.includeSubCityIdList = includeSubCityIdList;
    }
}
