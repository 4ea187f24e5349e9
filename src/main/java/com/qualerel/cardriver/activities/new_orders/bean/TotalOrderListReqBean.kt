/*
 * Carries paging, query-flag and supplier, login and driver values for an order-list request.
 */
package com.qualerel.cardriver.activities.new_orders.bean

data class TotalOrderListReqBean(

    val queryFlag: Int,
    val pageNo: Int,
    val pageSize: Int,
    val supplierCd: String,
    val loginName: String,
    val driverId: String,
)
