package com.qualerel.cardriver.net.reqbeans;

/**
 * Holds a single vcode string, null until setVcode is called.
 */
public class CheckSVcodeReqBean {
    private String vcode;

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
