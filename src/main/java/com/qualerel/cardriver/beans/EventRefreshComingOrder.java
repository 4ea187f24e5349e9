package com.qualerel.cardriver.beans;

/**
 * @function 刷新即将出发订单列表
 */
public class EventRefreshComingOrder {
}
