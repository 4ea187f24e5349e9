/*
 * Immutable holder of a success flag, an integer code and message text.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class AddBankCardResBean(
    val success: Boolean,
    val code: Int,
    val msg: String
)
