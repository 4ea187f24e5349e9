/*
 * Adds an integer page number and page size to the driver ID and login name.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class CashProgressReqBean(
        val driverId: String,
        val loginName: String,
        val pageNo: Int,
        val pageSize: Int
)
