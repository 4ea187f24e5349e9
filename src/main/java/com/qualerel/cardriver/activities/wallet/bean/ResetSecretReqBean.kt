package com.qualerel.cardriver.activities.wallet.bean

/**
 * Request to replace the withdraw password, checked against the ID card number and an SMS code.
 */
data class ResetSecretReqBean(
    val driverId: String,
    val loginName: String,
    val idCard: String,
    val verificationCode: String,
    val withdrawalPassword: String
)
