/*
 * Immutable value holder for four non-null strings, with data-class equality and copy.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class UnbindBankCardReqBean(
    val driverId: String,
    val loginName: String,
    val withdrawalPassword: String,
    val id: String
)
