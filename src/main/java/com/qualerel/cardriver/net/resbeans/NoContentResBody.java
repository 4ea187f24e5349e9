package com.qualerel.cardriver.net.resbeans;

/**
 * Inner envelope of calls whose answer carries no data: code ("200" on success), msg and success.
 */
public class NoContentResBody {

    private String code;
    private String msg;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
