/*
 * Pairs a mobile number with an identity card number, set together by the only constructor and
 * changeable through setters.
 */
package com.qualerel.cardriver.net.reqbeans;

public class ValidateIdcardBean {
    /**
     * idCard : 012345678901234567
     */

    private String mobile;
    private String idCard;

    public ValidateIdcardBean(String mobile, String idCard) {
        this.mobile = mobile;
        this.idCard = idCard;
    }


    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Quotes both values, so mobile 1 and idCard 2 give ValidateIdcardBean{mobile='1',
     * idCard='2'}. A null field prints as null.
     */
    @Override
    public String toString() {
        return "ValidateIdcardBean{" +
                "mobile='" + mobile + '\'' +
                ", idCard='" + idCard + '\'' +
                '}';
    }
}
