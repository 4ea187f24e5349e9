/*
 * Immutable holder with the same fields as AuthenticationBankCardReqBean plus a verificationCode
 * string.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class AddBankCardReqBean(
    val driverId: String,
    val loginName: String,
    val cardName: String,
    val cardIdentifyNo: String,
    val cardNo: String,
    val openBankId: String,
    val bankTelephone: String,
    val verificationCode: String
)
