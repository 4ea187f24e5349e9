/*
 * Wraps one base64 string of picture data, set only by constructor.
 */
package com.qualerel.cardriver.net.reqbeans;

public class UploadPicReqBean {
    public UploadPicReqBean(){

    }

    public UploadPicReqBean(String base64){
        this.base64 = base64;
    }

    private String base64;
}
