/*
 * Pairs a driver id with a vehicle number, set only by constructor since no accessors exist.
 */
package com.qualerel.cardriver.net.reqbeans;

public class SetCarReqBean {
    public SetCarReqBean(){

    }

    public SetCarReqBean(long driverId,String vehicleNo){
        this.driverId = driverId;
        this.vehicleNo = vehicleNo;
    }

    private long driverId;
    private String vehicleNo;
}
