package com.qualerel.cardriver.net.resbeans;

/**
 * 收车前检查：data为收车将产生的服务费，为空时可直接收车
 */
public class PreCutDownResBean {

    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
