/*
 * Read-only car model response: a string code, a message and a list of models with id, name and
 * seat-row layout.
 */
package com.qualerel.cardriver.net.resbeans;

import java.util.List;

/**
 * Car models of a supplier (carmodel): code ("200" on success), msg and the model list.
 */
public class GetCarTypeResBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * Seat rows such as "2-3-2", or empty.
         */
        private String rowsSeatNum;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Split on "-" for seats per row: "2-3-2" gives three rows, 7 seats; an empty value splits
         * into one empty string.
         */
        public String getRowsSeatNum() {
            return rowsSeatNum;
        }
    }
}
