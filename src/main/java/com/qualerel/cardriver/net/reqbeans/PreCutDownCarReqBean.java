/*
 * Wraps one login name, fixed at construction since no accessors exist.
 */
package com.qualerel.cardriver.net.reqbeans;

public class PreCutDownCarReqBean {
    private String loginName;

    public PreCutDownCarReqBean(String loginName) {
        this.loginName = loginName;
    }
}
