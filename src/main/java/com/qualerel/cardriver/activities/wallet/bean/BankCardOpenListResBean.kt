/*
 * Holds a success flag, code and message, and a map from string keys to lists of entries with an
 * integer id.
 */
package com.qualerel.cardriver.activities.wallet.bean

data class BankCardOpenListResBean(val success: Boolean, val code: Int, val msg: String, val data: Map<String, List<Data>>) {
    data class Data(
            val code: String,
            val name: String,
            val firstLetter: String,
            val id: Int
    )
}
