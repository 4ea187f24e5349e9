/*
 * Holds a reply as code, msg and a nested Data with getters only; toString shows code and msg and
 * leaves data out.
 */
package com.qualerel.cardriver.activities.orders.broadcast.bean;

/**
 * 播单配置：展示秒数、重复间隔秒数、重复次数
 */
public class OrderLoopResponseBody {

    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private int broadcastDisplaySecondsOnApp;
        private int broadcastIntervalSeconds;
        /**
         * int fields start at 0, so a reply without one of these values reads as zero seconds or
         * zero repeats.
         */
        private int totalRepeatBroadcastTimes;

        public int getBroadcastDisplaySecondsOnApp() {
            return broadcastDisplaySecondsOnApp;
        }

        public int getBroadcastIntervalSeconds() {
            return broadcastIntervalSeconds;
        }

        public int getTotalRepeatBroadcastTimes() {
            return totalRepeatBroadcastTimes;
        }
    }

    @Override
    public String toString() {
        return "OrderLoopResponseBody{code=" + code + ", msg=" + msg + "}";
    }
}
