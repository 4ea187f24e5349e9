package com.qualerel.cardriver.net.reqbeans;

import java.util.List;

/**
 * subOrders	string	是	子订单集
 * ├┗	orderNo	string	是	子订单号
 * ├┗	startPassengerSeq	number	是	上车点顺序号  -1：取消该上车点
 * ├┗	endPassengerSeq	number	是	下车点顺序号   0 ：取消该下车点
 */
public class PinCheUpdateSeqReqBody {
    /**
     * Field names are public and serialized as they stand, so renaming one changes the request
     * body.
     */
    public String loginName;  //    driver -APP 端调用传该字段 为手机号
    public String supplierCd;  //    供应商标识
    public String driverName; //    司机姓名
    public int orderType;  //    订单类型1:好慢车。2,管控订单
    public List<PinCheUpdateSeqSubBean> subOrderSeqList; //子订单集

    public PinCheUpdateSeqReqBody() {
    }

    /**
     * The list is stored by reference, not copied; later changes to it show in this body.
     */
    public PinCheUpdateSeqReqBody(String loginName, String supplierCd, String driverName, int orderType, List<PinCheUpdateSeqSubBean> subOrderSeqList) {
        this.loginName = loginName;
        this.supplierCd = supplierCd;
        this.driverName = driverName;
        this.orderType = orderType;
        this.subOrderSeqList = subOrderSeqList;
    }
}
