package com.qualerel.cardriver.net.resbeans;

import java.util.List;

/**
 * 出车时可选的服务线路
 */
public class GetServiceLinesResBean {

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

        private List<DataBean> rideLineList;

        public List<DataBean> getRideLineList() {
            return rideLineList;
        }

        public static class DataBean {

            private long lineId;
            private String lineName;

            public long getLineId() {
                return lineId;
            }

            public String getLineName() {
                return lineName;
            }
        }
    }
}
