/*
 * Immutable pair of driverId and loginName strings, both non-null.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class BankCardInfoReqBean(
    val driverId:String,
    val loginName:String
)
