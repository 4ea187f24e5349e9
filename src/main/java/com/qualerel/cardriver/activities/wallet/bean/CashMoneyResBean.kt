/*
 * Holds only a success flag, integer code and message, with no data payload.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class CashMoneyResBean(
        val success: Boolean,
        val code: Int,
        val msg: String
)
