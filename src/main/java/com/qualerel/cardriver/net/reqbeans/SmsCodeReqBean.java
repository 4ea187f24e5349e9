/*
 * Wraps one mobile number, set only by constructor.
 */
package com.qualerel.cardriver.net.reqbeans;

public class SmsCodeReqBean {
    public SmsCodeReqBean(){
    }

    public SmsCodeReqBean(String mobile){
        this.mobile = mobile;
    }

    private String mobile;
}
