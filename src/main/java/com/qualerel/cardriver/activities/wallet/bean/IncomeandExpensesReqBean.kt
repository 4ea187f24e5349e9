package com.qualerel.cardriver.activities.wallet.bean

/**
 * Paged bill query; startDay and endDay are only sent for a date range.
 */
data class IncomeandExpensesReqBean(
    val driverId: String,
    val loginName: String,
    val billType: String,
    val pageNo: Int,
    val pageSize: Int,
    val startDay: String?,
    val endDay: String?
)
