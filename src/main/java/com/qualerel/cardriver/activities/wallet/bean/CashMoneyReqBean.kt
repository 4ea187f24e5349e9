/*
 * Carries driver ID, login name, secret and money, all as plain strings.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class CashMoneyReqBean(
        val driverId: String,
        val loginName: String,
        val secret: String,
        val money: String
)
