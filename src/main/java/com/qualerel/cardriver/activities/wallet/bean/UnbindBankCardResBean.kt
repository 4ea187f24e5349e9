/*
 * Immutable value holder for a success flag, an integer code and a message string.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class UnbindBankCardResBean(
    val success: Boolean,
    val code: Int,
    val msg: String
)
