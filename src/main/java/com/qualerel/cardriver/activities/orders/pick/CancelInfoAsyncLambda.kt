/*
 * Background task for a cancelled lines request: it keeps the CancelInfo and switches to the UI
 * thread, where ShowCancelDescLambda reports the cancel description as a lines failure.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class CancelInfoAsyncLambda (
    // property from closure
    val owner: PickOrderResponseCallback, val cancelInfo: CancelInfo?) {
    fun runOnUi(context: AnkoAsyncContext<PickOrderResponseCallback>): Unit {
        context.uiThread(ShowCancelDescLambda(this)::showCancelDesc)
    }
}
