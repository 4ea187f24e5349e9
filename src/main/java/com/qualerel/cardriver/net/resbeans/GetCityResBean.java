/*
 * Read-only response for one level of divisions; data is null when absent, and code is compared as
 * a string such as "200".
 */
package com.qualerel.cardriver.net.resbeans;

import java.util.List;

/**
 * Inner envelope of getsubcitylist: code ("200" on success), msg and the sub-divisions of one level.
 */
public class GetCityResBean {

    private String code;
    private String msg;
    private List<GetCitySubBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<GetCitySubBean> getData() {
        return data;
    }
}
