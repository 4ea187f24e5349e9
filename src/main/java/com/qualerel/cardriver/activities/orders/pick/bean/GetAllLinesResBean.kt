/*
 * Response wrapper holding a code, a message and a list of line entries.
 */
package com.qualerel.cardriver.activities.orders.pick.bean

data class GetAllLinesResBean(
    val code: String,
    val msg: String,
    val data: List<Data>
) {
    data class Data(
                    val lineId: Int,
                    val lineName: String,
                    val isService: Int,
                    var selected: Boolean = false       //是否选中
        )
}
