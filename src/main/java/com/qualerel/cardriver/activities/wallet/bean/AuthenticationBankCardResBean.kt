/*
 * Same success, code and msg shape as AddBankCardResBean, all non-null.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class AuthenticationBankCardResBean(
    val success: Boolean,
    val code: Int,
    val msg: String
)
