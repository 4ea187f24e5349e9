/*
 * Holds a response envelope made of a string code, a message, a success flag and a nested DataBean
 * with order counts and service details. It has no parcelling or logic: values go in through
 * setters and come out through getters. In DataBean, the Integer fields read as null until set,
 * while the int fields read as 0. A caller therefore can tell "not set" from zero only for
 * mismatchOrderNumber, serviceFlag and sevenCarOrderNumber.
 */
package com.qualerel.cardriver.net.resbeans;

public class OnOrOffResBean {
    private String code;
    private DataBean data;
    private String msg;
    private boolean success;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created without an enclosing OnOrOffResBean instance.
     */
    public static class DataBean {
        /**
         * Boxed, so it can be null; unboxing it into an int without a check throws
         * NullPointerException.
         */
        private Integer mismatchOrderNumber;
        private int morrowPendingOrderNumber;
        /**
         * Kept as a String; nothing here parses it into a number or duration.
         */
        private String pendingOrderMinInterval;
        private Integer serviceFlag;
        private String serviceOrderNo;
        private Integer sevenCarOrderNumber;
        /**
         * A primitive, so when it is never set it reads as 0, the same as a real count of zero.
         */
        private int todayPendingOrderNumber;

        public Integer getMismatchOrderNumber() {
            return mismatchOrderNumber;
        }

        public int getMorrowPendingOrderNumber() {
            return morrowPendingOrderNumber;
        }

        public String getPendingOrderMinInterval() {
            return pendingOrderMinInterval;
        }

        public Integer getServiceFlag() {
            return serviceFlag;
        }

        public String getServiceOrderNo() {
            return serviceOrderNo;
        }

        public Integer getSevenCarOrderNumber() {
            return sevenCarOrderNumber;
        }

        public int getTodayPendingOrderNumber() {
            return todayPendingOrderNumber;
        }

        public void setMismatchOrderNumber(Integer mismatchOrderNumber) {
            this.mismatchOrderNumber = mismatchOrderNumber;
        }

        public void setMorrowPendingOrderNumber(int morrowPendingOrderNumber) {
            this.morrowPendingOrderNumber = morrowPendingOrderNumber;
        }

        public void setPendingOrderMinInterval(String pendingOrderMinInterval) {
            this.pendingOrderMinInterval = pendingOrderMinInterval;
        }

        public void setServiceFlag(Integer serviceFlag) {
            this.serviceFlag = serviceFlag;
        }

        public void setServiceOrderNo(String serviceOrderNo) {
            this.serviceOrderNo = serviceOrderNo;
        }

        public void setSevenCarOrderNumber(Integer sevenCarOrderNumber) {
            this.sevenCarOrderNumber = sevenCarOrderNumber;
        }

        public void setTodayPendingOrderNumber(int todayPendingOrderNumber) {
            this.todayPendingOrderNumber = todayPendingOrderNumber;
        }
    }
}
