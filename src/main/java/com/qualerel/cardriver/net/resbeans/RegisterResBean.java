package com.qualerel.cardriver.net.resbeans;

import com.qualerel.cardriver.net.reqbeans.RegisterReqBean;

/**
 * Answer of adddriverinfo: code ("200" on success), msg and the stored driver record.
 */
public class RegisterResBean {

    private String code;
    private String msg;
    private RegisterReqBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RegisterReqBean getData() {
        return data;
    }
}
