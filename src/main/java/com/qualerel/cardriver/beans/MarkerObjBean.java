/*
 * Pairs a marker kind with the sub-order whose details it adds. Per the field comment, 0 marks the
 * pickup point and 1 the drop-off point, but the constructor and setter accept any int.
 */
package com.qualerel.cardriver.beans;

import com.qualerel.cardriver.net.resbeans.SubOrderBean;

public class MarkerObjBean {
    //0-接驾地点  1-送达地点
    public int markerType;
    //补充的订单信息
    public SubOrderBean subOrderBean;

    public MarkerObjBean(int markerType, SubOrderBean subOrderBean) {
        this.markerType = markerType;
        this.subOrderBean = subOrderBean;
    }

    public int getMarkerType() {
        return markerType;
    }

    public SubOrderBean getSubOrderBean() {
        return subOrderBean;
    }

    public void setMarkerType(int markerType) {
        this.markerType = markerType;
    }

    public void setSubOrderBean(SubOrderBean subOrderBean) {
        this.subOrderBean = subOrderBean;
    }
}
