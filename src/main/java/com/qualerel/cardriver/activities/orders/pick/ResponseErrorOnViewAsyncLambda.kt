/*
 * Background task that carries a JsonResponse for the orders callback; on the UI thread,
 * ShowResponseErrorOnViewLambda reports the header's rspDesc as an orders failure.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ResponseErrorOnViewAsyncLambda (
    // property from closure
    val owner: PickOrderCallback, val response: JsonResponse?) {
    fun runOnUi(context: AnkoAsyncContext<PickOrderCallback>): Unit {
        context.uiThread(ShowResponseErrorOnViewLambda(this)::showResponseError)
    }
}
