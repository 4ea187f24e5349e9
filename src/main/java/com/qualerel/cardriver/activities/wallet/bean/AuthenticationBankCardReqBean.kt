/*
 * Immutable holder of seven non-null strings; AddBankCardReqBean repeats them all and adds
 * verificationCode.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class AuthenticationBankCardReqBean(
    val driverId: String,
    val loginName: String,
    val cardName: String,
    val cardIdentifyNo: String,
    val cardNo: String,
    val openBankId: String,
    val bankTelephone: String
)
