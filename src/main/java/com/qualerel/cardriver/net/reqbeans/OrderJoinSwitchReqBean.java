package com.qualerel.cardriver.net.reqbeans;

import java.io.Serializable;

/**
 * Serializable request carrying a status for an order and join number pair, with a getter and
 * setter for each field. The fixed serialVersionUID keeps serialized forms compatible while the
 * fields stay the same.
 */
public class OrderJoinSwitchReqBean implements Serializable {

    private static final long serialVersionUID = 8873809912293258865L;
    /**
     * An int status, 0 until setStatus is called.
     */
    private int status;
    private String orderNo;
    private String joinNo;
    private long driverId;


    public long getDriverId() {
        return driverId;
    }

    public String getJoinNo() {
        return joinNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }


    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setJoinNo(String joinNo) {
        this.joinNo = joinNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Builds a readable dump that quotes the strings; for example status 1, orderNo "A",
        // joinNo null and driverId 5 give OrderJoinSwitchReqBean{status=1, orderNo='A',
        // joinNo='null', driverId=5}.
        return "OrderJoinSwitchReqBean{" +
                "status=" + status +
                ", orderNo='" + orderNo + '\'' +
                ", joinNo='" + joinNo + '\'' +
                ", driverId=" + driverId +
                '}';
    }
}
