package com.qualerel.cardriver.net.resbeans;

/**
 * Answer of upload: success, msg and the URL of the stored image as data.
 */
public class UploadPicResBean {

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
