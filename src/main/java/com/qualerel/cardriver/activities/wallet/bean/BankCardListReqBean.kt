/*
 * Pairs a driver ID with a login name as an immutable value.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class BankCardListReqBean(val driverId: String, val loginName: String)
