/*
 * Immutable request payload that identifies a driver by id and mobile number.
 */
package com.qualerel.cardriver.activities.orders.pick.bean

data class CanSelectOrderReqBean(
        val driverId: Long,
        val driverMobile: String
)
