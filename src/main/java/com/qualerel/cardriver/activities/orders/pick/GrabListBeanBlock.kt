/*
 * Bridges an Anko async block to the view: owner and response travel with this object, and the
 * UI-thread step receives both this block and the parsed bean.
 */
package com.qualerel.cardriver.activities.orders.pick

import com.qualerel.cardriver.activities.orders.pick.bean.GetGrabOrderListResBean
import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class GrabListBeanBlock (
    // property from closure
    val owner: PickOrderCallback, val response: JsonResponse?) {
    /**
     * Parses the order page off the main thread, then hands the bean to the UI thread.
     */
    fun runOnUi(context: AnkoAsyncContext<PickOrderCallback>): Unit {
        // A null response gives a null bean, which is still handed on.
        val bean = response?.getResponseBody(GetGrabOrderListResBean::class.java)
        context.uiThread(GrabOrderListOnViewLambda(this, bean)::showGrabOrders)
    }
}
