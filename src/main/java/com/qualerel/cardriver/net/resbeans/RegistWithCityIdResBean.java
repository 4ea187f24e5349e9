package com.qualerel.cardriver.net.resbeans;

/**
 * Answer of getregistsuppliercode: code ("200" on success), msg and the invite code of a supplier
 * serving the chosen line.
 */
public class RegistWithCityIdResBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String vcode;

        public String getVcode() {
            return vcode;
        }
    }
}
