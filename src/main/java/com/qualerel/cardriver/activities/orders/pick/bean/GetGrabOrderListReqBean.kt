/*
 * Request payload for a paged list query combining driver identity, coordinates, line filter and
 * sorting.
 */
package com.qualerel.cardriver.activities.orders.pick.bean

data class GetGrabOrderListReqBean(
        val driverId: Long,
        val driverMobile: String,
        val lat: Double,
        val lon: Double,
        val lineIdList: String,//线路id列表，多个以，分割
        val page: Int = 0,
        val pageSize: Int = 100,
        val sortFactor: Int = 1,//1距离排序，2下单时间排序
        val sortOrder: Int = 1
)
