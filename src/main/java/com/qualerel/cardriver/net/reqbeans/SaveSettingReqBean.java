/*
 * Carries a driver's saved setting: a departure place, a list of line ids, the driver id and the
 * login name, each set through setters on a default-constructed object. The departure place is a
 * nested object with its own region ids, coordinates and address, so the request nests one level
 * deep. Getters return exactly what the setters stored.
 */
package com.qualerel.cardriver.net.reqbeans;

import java.util.List;

/**
 * 新增修改司机设置接口目前只提供了 修改/取消出发地自动接单设置
 */

public class SaveSettingReqBean {
    /**
     * security : {"time":1,"key":"<key>","sign":"<sign>"}
     * departurePlace : {"provinceId":"1","cityId":"island_end","areaId":"2","streetId":"3","latitude":"1","longitude":"2","address":"address"}
     * lineIdList : ["0","1"]
     * requestUser : 随便写，不管什麽都成
     */

    private DparturePlace departurePlace;
    private long driverId;

    /**
     * Held as the caller's own list, so changes the caller makes after setLineIdList are visible
     * through getLineIdList. It stays null if never set.
     */
    private List<Long> lineIdList;
    private String loginName;


    public DparturePlace getDeparturePlace() {
        return departurePlace;
    }

    public long getDriverId() {
        return driverId;
    }

    public List<Long> getLineIdList() {
        return lineIdList;
    }

    public String getLoginName() {
        return loginName;
    }


    public void setDeparturePlace(DparturePlace departurePlace) {
        this.departurePlace = departurePlace;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setLineIdList(List<Long> lineIdList) {
        this.lineIdList = lineIdList;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }


    /**
     * Nested place value. Region ids are longs defaulting to 0 and coordinates are doubles
     * defaulting to 0.0, so an unset place field cannot be told apart from a real zero.
     */
    public static class DparturePlace {
        /**
         * provinceId : 1
         * cityId : island_end
         * areaId : 2
         * streetId : 3
         * latitude : 1.0
         * longitude : 2.0
         * address : address
         */

        private String address;
        private long areaId;
        private long cityId;
        /**
         * Latitude and longitude are plain doubles with no range check, so any value, including
         * NaN, is kept as given.
         */
        private double latitude;
        private double longitude;
        private long provinceId;
        private long streetId;

        public String getAddress() {
            return address;
        }

        public long getAreaId() {
            return areaId;
        }

        public long getCityId() {
            return cityId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public long getStreetId() {
            return streetId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaId(long areaId) {
            this.areaId = areaId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setProvinceId(long provinceId) {
            this.provinceId = provinceId;
        }

        public void setStreetId(long streetId) {
            this.streetId = streetId;
        }
    }


}
