/*
 * Holds a success flag, integer code, message and an ArrayList of card entries, each made of four
 * strings.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class BankCardListResBean(val success: Boolean, val code: Int, val msg: String, val data: ArrayList<Data>) {
    data class Data(val pic: String, val name: String, val cardNo: String, val cardId: String)
}
