/*
 * Background task for a failed lines request: it keeps the ErrorInfo and moves to the UI thread,
 * where ShowErrorDescLambda passes the error description to onLinesFailed.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.netframe.entity.ErrorInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ErrorInfoAsyncLambda (
    // property from closure
    val owner: PickOrderResponseCallback, val errorInfo: ErrorInfo?) {
    fun runOnUi(context: AnkoAsyncContext<PickOrderResponseCallback>): Unit {
        context.uiThread(ShowErrorDescLambda(this)::showErrorDesc)
    }
}
