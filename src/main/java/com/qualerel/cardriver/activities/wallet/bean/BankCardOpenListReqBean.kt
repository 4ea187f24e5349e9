/*
 * Carries the same two string fields as BankCardListReqBean, but as a separate type.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class BankCardOpenListReqBean(val driverId: String, val loginName: String)
