package com.qualerel.cardriver.net.reqbeans;

import java.io.Serializable;

/**
 * Serializable request holding one vcode, set by the constructor. The accessors are named getVocde
 * and setVocde, while the field itself is named vcode.
 */
public class GetSupportInfoReqBean implements Serializable{

    private static final long serialVersionUID = -664487345819213557L;
    private String vcode;

    public GetSupportInfoReqBean(String vcode) {
        this.vcode = vcode;
    }

    public String getVocde() {
        return vcode;
    }

    public void setVocde(String vcode) {
        this.vcode = vcode;
    }
}
