package com.qualerel.cardriver.activities.wallet.bean

/**
 * Result of a withdraw password reset.
 */
data class ResetSecretResBean(
    val success: Boolean,
    val code: Int,
    val msg: String
)
