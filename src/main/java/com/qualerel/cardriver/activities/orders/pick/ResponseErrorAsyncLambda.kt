/*
 * Background task that carries a JsonResponse for the lines callback; on the UI thread,
 * ShowResponseErrorLambda reports the header's rspDesc as a lines failure.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ResponseErrorAsyncLambda (
    // property from closure
    val owner: PickOrderResponseCallback, val response: JsonResponse?) {
    fun runOnUi(context: AnkoAsyncContext<PickOrderResponseCallback>): Unit {
        context.uiThread(ShowResponseErrorLambda(this)::showResponseError)
    }
}
