/*
 * Withdraw password response; header and both its fields are nullable, so each needs a null check.
 */
package com.qualerel.cardriver.activities.wallet.bean

/**
 * Result of setting or checking the withdraw password; header is only filled by the withdraw check.
 */
data class SetCashSecretResBean(
    val success: Boolean,
    val code: Int,
    val msg: String,
    val header: Header?
) {
    data class Header(
        val rspCode: String?,
        val rspDesc: String?
    )
}
