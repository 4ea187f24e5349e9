/*
 * Immutable value holder for two non-null strings, with data-class equality and copy.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class ValidateWithdrawReqBean(
    val driverId: String,
    val loginName: String
)
