/*
 * Read-only response for line cities: a string code, a message and a city list that getData never
 * returns as null.
 */
package com.qualerel.cardriver.net.resbeans;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of getlinecities: the line start cities, or the end cities of one start city.
 */
public class GetLineCitiesRqsBean {

    private String code;
    private String msg;
    private List<CityBean> data = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Never null: an absent list reads as empty.
     */
    public List<CityBean> getData() {
        // On null a fresh empty list comes back, so adding to it does not change this bean.
        return data == null ? new ArrayList<>() : data;
    }

    public static class CityBean {
        private int cityId;
        private String cityName;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
