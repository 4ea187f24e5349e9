package com.qualerel.cardriver.net.reqbeans;

/**
 * Holds one public supplierCd, set by the only constructor.
 */
public class GetCarTypeReqBean {

    public GetCarTypeReqBean(String supplierCd) {
        this.supplierCd = supplierCd;
    }

    public String supplierCd;
}
