package com.qualerel.cardriver.activities.wallet.bean

/**
 * Request carrying the withdraw password to set or to check.
 */
data class SetCashSecretReqBean(
    val driverId: String,
    val loginName: String,
    val secret: String
)
