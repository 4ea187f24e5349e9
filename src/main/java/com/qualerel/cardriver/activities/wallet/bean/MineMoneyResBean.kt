/*
 * Account balance response; data is nullable, so readers must handle an absent body, and every
 * field, counts and statuses included, arrives as a string.
 */
package com.qualerel.cardriver.activities.wallet.bean

/**
 * Balance of the driver's account; the money amounts are strings and are parsed where shown.
 */
data class MineMoneyResBean(
    val success: Boolean,
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val totalMoney: String,
        val canCashMoney: String,
        val cashingMoney: String,
        val accountStatus: String,
        val canCashCount: String,
        val cardStatus: String,
        val secretStatus: String,
        val withdrawableWaitingDays: String,
        val totalCashCount: String,
        val fee: String
    )
}
