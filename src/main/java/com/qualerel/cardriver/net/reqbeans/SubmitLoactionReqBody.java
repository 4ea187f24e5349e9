/*
 * One public string field, assigned directly since no constructor or accessors exist.
 */
package com.qualerel.cardriver.net.reqbeans;

public class SubmitLoactionReqBody {
    /*
    司机坐标分时段轨迹经纬度日期集
     */
    public String trailArr;
}
