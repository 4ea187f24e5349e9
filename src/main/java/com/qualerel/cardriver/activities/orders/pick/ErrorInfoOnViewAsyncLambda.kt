/*
 * Background task for a failed orders request: it keeps the ErrorInfo and moves to the UI thread,
 * where ShowErrorDescOnViewLambda passes the error description to onOrdersFailed.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ErrorInfoOnViewAsyncLambda (
    // property from closure
    val owner: PickOrderCallback, val errorInfo: ErrorInfo?) {
    fun runOnUi(context: AnkoAsyncContext<PickOrderCallback>): Unit {
        context.uiThread(ShowErrorDescOnViewLambda(this)::showErrorDesc)
    }
}
