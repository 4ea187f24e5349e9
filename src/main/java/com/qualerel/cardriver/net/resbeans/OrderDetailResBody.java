/*
 * Holds an order-detail response: a status envelope of code, message and success flag wrapping one
 * JourenyDetail payload with the order's numbers, route endpoints, times, prices and two lists of
 * SubOrderBean stops. Both classes are plain mutable holders with only getters and setters, so
 * every field starts as null or false and stays that way until a setter or an external mapper
 * assigns it. No method checks, converts or cross-relates values, so any agreement between fields,
 * such as subOrderNum against the list sizes, is up to whoever fills the object.
 */
package com.qualerel.cardriver.net.resbeans;

import java.util.List;

/**
 * subOrderList 是途中的点，endSubOrderList 是结束点
 */

public class OrderDetailResBody {

    private String code;
    private String msg;
    /**
     * Primitive, so it defaults to false when nothing sets it, and a missing flag cannot be told
     * apart from an explicit false.
     */
    private boolean success;
    /**
     * The payload is stored in a field named data but exposed through getContent and setContent,
     * so tools that map by field name and tools that map by property name see different keys; keep
     * that in mind before renaming either side.
     */
    private JourenyDetail data;

    public String getCode() {
        return code;
    }

    /**
     * Returns the data field, which is null when nothing has assigned a payload.
     */
    public JourenyDetail getContent() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(JourenyDetail data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created without an outer instance; numeric fields use wrapper
     * types, so an absent value is null rather than zero, and unboxing one into a primitive (for
     * example int s = getStatus()) throws NullPointerException when it is null.
     */
    public static class JourenyDetail{

        private String orderNo;
        private String virtualNo;
        private String telephone;
        private Integer orderType;
        private String productName;
        private Integer status;
        private Integer payStatus;
        private Integer productId;
        private String startCity;
        private Long startCityId;
        private String endCity;
        private Long endCityId;
        private String startAddress;
        private String endAddress;
        /**
         * Coordinates are stored as given with no range or pairing check, so a start longitude may
         * be present while its latitude is null.
         */
        private Double startLon;
        private Double startLat;
        private Double endLon;
        private Double endLat;
        /**
         * The three time fields are raw Long values; nothing here converts or compares them, so
         * lastUseTime is not ensured to come after useTime.
         */
        private Long useTime;
        private Long lastUseTime;
        private Long drivingTime;
        private Double distance;
        private Integer passergerNo;
        private String contact;
        /**
         * Both prices are independent Doubles; nothing here sums them or checks the partial amount
         * against the full one, and null means the value was not supplied.
         */
        private Double shouldPayPrice;
        private Double partShouldPayPrice;
        private Double realMileage;
        private Long realDrivingTime;
        /**
         * A separate count, not derived from subOrderList or endSubOrderList; this class never
         * updates it when the lists change, so it can disagree with their sizes.
         */
        private Integer subOrderNum;
        private Integer drivingStatus;

        public Integer getDrivingStatus() {
            return drivingStatus;
        }

        public void setDrivingStatus(Integer drivingStatus) {
            this.drivingStatus = drivingStatus;
        }


        /**
         * Both lists stay null until set; a caller must null-check before iterating, since an
         * absent list is not replaced by an empty one.
         */
        private List<SubOrderBean> subOrderList;
        private List<SubOrderBean> endSubOrderList;

        public String getOrderNo() {
            return orderNo;
        }

        public String getVirtualNo() {
            return virtualNo;
        }

        public String getTelephone() {
            return telephone;
        }

        public Integer getOrderType() {
            return orderType;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getStartCity() {
            return startCity;
        }

        public Long getStartCityId() {
            return startCityId;
        }

        public String getEndCity() {
            return endCity;
        }

        public Long getEndCityId() {
            return endCityId;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public Double getStartLon() {
            return startLon;
        }

        public Double getStartLat() {
            return startLat;
        }

        public Double getEndLon() {
            return endLon;
        }

        public Double getEndLat() {
            return endLat;
        }

        public Long getUseTime() {
            return useTime;
        }

        public Long getLastUseTime() {
            return lastUseTime;
        }

        public Long getDrivingTime() {
            return drivingTime;
        }

        public Double getDistance() {
            return distance;
        }

        public Integer getPassergerNo() {
            return passergerNo;
        }

        public String getContact() {
            return contact;
        }

        public Double getShouldPayPrice() {
            return shouldPayPrice;
        }

        public Double getPartShouldPayPrice() {
            return partShouldPayPrice;
        }

        public Double getRealMileage() {
            return realMileage;
        }

        public Long getRealDrivingTime() {
            return realDrivingTime;
        }

        public Integer getSubOrderNum() {
            return subOrderNum;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it show up in this
         * object.
         */
        public List<SubOrderBean> getSubOrderList() {
            return subOrderList;
        }

        public List<SubOrderBean> getEndSubOrderList() {
            return endSubOrderList;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setVirtualNo(String virtualNo) {
            this.virtualNo = virtualNo;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public void setStartCityId(Long startCityId) {
            this.startCityId = startCityId;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public void setEndCityId(Long endCityId) {
            this.endCityId = endCityId;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setStartLon(Double startLon) {
            this.startLon = startLon;
        }

        public void setStartLat(Double startLat) {
            this.startLat = startLat;
        }

        public void setEndLon(Double endLon) {
            this.endLon = endLon;
        }

        public void setEndLat(Double endLat) {
            this.endLat = endLat;
        }

        public void setUseTime(Long useTime) {
            this.useTime = useTime;
        }

        public void setLastUseTime(Long lastUseTime) {
            this.lastUseTime = lastUseTime;
        }

        public void setDrivingTime(Long drivingTime) {
            this.drivingTime = drivingTime;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public void setPassergerNo(Integer passergerNo) {
            this.passergerNo = passergerNo;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setShouldPayPrice(Double shouldPayPrice) {
            this.shouldPayPrice = shouldPayPrice;
        }

        public void setPartShouldPayPrice(Double partShouldPayPrice) {
            this.partShouldPayPrice = partShouldPayPrice;
        }

        public void setRealMileage(Double realMileage) {
            this.realMileage = realMileage;
        }

        public void setRealDrivingTime(Long realDrivingTime) {
            this.realDrivingTime = realDrivingTime;
        }

        public void setSubOrderNum(Integer subOrderNum) {
            this.subOrderNum = subOrderNum;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later edits to that list change
         * this bean.
         */
        public void setSubOrderList(List<SubOrderBean> subOrderList) {
            this.subOrderList = subOrderList;
        }

        public void setEndSubOrderList(List<SubOrderBean> endSubOrderList) {
            this.endSubOrderList = endSubOrderList;
        }
    }
}
