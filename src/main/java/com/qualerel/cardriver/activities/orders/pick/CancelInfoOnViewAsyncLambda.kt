/*
 * Same thread hop as for a cancelled lines request, but bound to PickOrderCallback, so on the UI
 * thread ShowCancelDescOnViewLambda reports the cancel description as an orders failure.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class CancelInfoOnViewAsyncLambda (
    // property from closure
    val owner: PickOrderCallback, val cancelInfo: CancelInfo?) {
    fun runOnUi(context: AnkoAsyncContext<PickOrderCallback>): Unit {
        context.uiThread(ShowCancelDescOnViewLambda(this)::showCancelDesc)
    }
}
