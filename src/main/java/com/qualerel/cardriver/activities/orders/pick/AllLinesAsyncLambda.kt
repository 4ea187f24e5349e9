/*
 * Runs off the main thread once the all-lines request answers, parses the response body into a
 * GetAllLinesResBean, then hands that bean to ShowAllLinesLambda on the UI thread.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.cardriver.activities.orders.pick.bean.GetAllLinesResBean
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class AllLinesAsyncLambda (
    // property from closure
    val owner: PickOrderResponseCallback, val response: JsonResponse?) {
    fun runOnUi(context: AnkoAsyncContext<PickOrderResponseCallback>): Unit {
        // A null response gives a null bean, which ShowAllLinesLambda then reports as a lines
        // failure.
        val bean = response?.getResponseBody(GetAllLinesResBean::class.java)
        context.uiThread(ShowAllLinesLambda(this, bean)::showAllLines)
    }
}
