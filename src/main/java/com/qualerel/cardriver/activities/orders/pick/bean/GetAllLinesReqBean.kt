/*
 * Request payload with the same two fields as CanSelectOrderReqBean.
 */
package com.qualerel.cardriver.activities.orders.pick.bean

data class GetAllLinesReqBean(
        val driverId: Long,
        val driverMobile: String
)
