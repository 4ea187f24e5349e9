package com.qualerel.cardriver.net.resbeans;

/**
 * Inner envelope of simple calls: code ("200" on success), msg, success, and for some codes a data
 * text (e.g. the new parent order number with 2027).
 */
public class NoContentResBody {

    private String code;
    private String msg;
    private boolean success;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
