/*
 * Read-only driver info response: the envelope's success flag and message, and in data the
 * driver's id, name, ID and licence numbers, pictures, audit status and reason, vehicle plate and
 * status, and the allowOrderBroadcast value.
 */
package com.qualerel.cardriver.net.resbeans;

/**
 * Inner envelope of driverinfo: success, msg and the driver's record in data.
 */
public class GetDriverInfoResBean {

    private String code;
    private String msg;
    /**
     * A primitive, so it reads false when the field is absent.
     */
    private boolean success;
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

    /**
     * status：1审核通过，2审核拒绝，3审核中；picture fields hold two URLs joined by a comma.
     */
    public static class DataBean {
        private long id;
        private String name;
        private String idCard;
        private String driveIdCard;
        /**
         * Two URLs joined by a comma; split on "," to get both.
         */
        private String idcardPicture;
        private String driveLicensePicture;
        /**
         * Checked against 1, 2 and 3; an absent status reads 0 and matches none of them.
         */
        private int status;
        private String unauditReason;
        private int driverUnauditCount;
        private String vehicleNo;
        /**
         * Primitive ints, so absent values read 0.
         */
        private int vehicleStatus;
        private int allowOrderBroadcast;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getDriveIdCard() {
            return driveIdCard;
        }

        public String getIdcardPicture() {
            return idcardPicture;
        }

        public String getDriveLicensePicture() {
            return driveLicensePicture;
        }

        public int getStatus() {
            return status;
        }

        public String getUnauditReason() {
            return unauditReason;
        }

        public int getDriverUnauditCount() {
            return driverUnauditCount;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public int getVehicleStatus() {
            return vehicleStatus;
        }

        public int getAllowOrderBroadcast() {
            return allowOrderBroadcast;
        }
    }
}
