/*
 * Response wrapper holding a code, a message and one integer canSelect value.
 */
package com.qualerel.cardriver.activities.orders.pick.bean

data class CanSelectOrderResBean(
    val code: String,
    val msg: String,
    val data: Data
) {
    data class Data(
            val canSelect: Int
    )
}
