package com.qualerel.cardriver.net.reqbeans;

/**
 * subOrders	string	是	子订单集
 * ├┗	orderNo	string	是	子订单号
 * ├┗	startPassengerSeq	number	是	上车点顺序号
 * ├┗	endPassengerSeq	number	是	下车点顺序号
 */
public class PinCheUpdateSeqSubBean {
    /**
     * Each entry pairs one sub-order with its new boarding and alighting sequence numbers; the
     * sentinels for cancelling a stop differ between the two fields.
     */
    public String orderNo;
    public int startPassengerSeq; //上车点顺序号  -1：取消该上车点
    public int endPassengerSeq; //下车点顺序号   0 ：取消该下车点

    public PinCheUpdateSeqSubBean() {
    }

    public PinCheUpdateSeqSubBean(String orderNo, int startPassengerSeq, int endPassengerSeq) {
        this.orderNo = orderNo;
        this.startPassengerSeq = startPassengerSeq;
        this.endPassengerSeq = endPassengerSeq;
    }
}
