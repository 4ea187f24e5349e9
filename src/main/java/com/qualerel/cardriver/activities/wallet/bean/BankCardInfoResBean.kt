/*
 * Extends the success, code and msg shape with a required, non-null nested Data payload.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class BankCardInfoResBean(
    val success: Boolean,
    val code: Int,
    val msg: String,
    val data: Data
){
    /**
     * canCashMoney is a String, not a number.
     */
    data class Data(
        val name: String,
        val cardNo: String,
        val cardId: String,
        val canCashMoney: String
    )
}
