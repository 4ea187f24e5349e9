/*
 * Holds one page of the driver's cars as nested read-only beans: the envelope with a string code,
 * data with the page count and list, and one ListBean per car with its model, plate, insurance,
 * pictures and audit fields.
 */
package com.qualerel.cardriver.net.resbeans;

import java.util.List;

/**
 * One page of the driver's cars (carlist): success, code, msg and the page data.
 */
public class CarListResBean {

    /**
     * A string here, unlike the Int code of the wallet beans, so compare it as text.
     */
    private String code;
    private String msg;
    private boolean success;
    /**
     * Null when the body lacks it; check before calling getData().getList().
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive, so an absent value reads 0.
         */
        private int pages;
        /**
         * Null rather than empty when absent.
         */
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Primitive ids and counts read 0 when absent; strings read null.
             */
            private int id;
            private int carModelId;
            private String carModelName;
            private String vehicleNo;
            private String brand;
            private String color;
            private String insuranceNo;
            private String insurancePicture;
            /**
             * Two pictures joined by a comma.
             */
            private String drivingLicensePicture;
            private int vehicleUnauditCount;
            private String unauditReason;

            public int getId() {
                return id;
            }

            public int getCarModelId() {
                return carModelId;
            }

            public String getCarModelName() {
                return carModelName;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }

            public String getBrand() {
                return brand;
            }

            public String getColor() {
                return color;
            }

            public String getInsuranceNo() {
                return insuranceNo;
            }

            public String getInsurancePicture() {
                return insurancePicture;
            }

            /**
             * Splitting on "," gives both pictures, e.g. "a.jpg,b.jpg" gives a.jpg and b.jpg.
             */
            public String getDrivingLicensePicture() {
                return drivingLicensePicture;
            }

            public int getVehicleUnauditCount() {
                return vehicleUnauditCount;
            }

            public String getUnauditReason() {
                return unauditReason;
            }
        }
    }
}
