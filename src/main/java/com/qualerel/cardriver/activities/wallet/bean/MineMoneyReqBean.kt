/*
 * Request payload that pairs a driver id with a login name, both as strings.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class MineMoneyReqBean(
    val driverId: String,
    val loginName: String
)
