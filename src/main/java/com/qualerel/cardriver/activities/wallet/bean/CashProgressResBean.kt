/*
 * Withdrawal progress response; data holds the page number, total page count and records with
 * number, amount, apply time and status, all strings.
 */
package com.qualerel.cardriver.activities.wallet.bean

/**
 * One page of the driver's withdrawals.
 */
data class CashProgressResBean(
    val success: Boolean,
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val pageNo: Int,
        val totalPage: Int,
        val list: List<DataDetail>
    ) {
        data class DataDetail(
            val withdrawNo: String,
            val amount: String,
            val applyTime: String,
            val withdrawalStatus: String
        )
    }
}
