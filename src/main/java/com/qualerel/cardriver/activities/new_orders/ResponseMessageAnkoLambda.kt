/*
 * An Anko async callback that passes the response header's rspDesc to the order view's load-more
 * error display on the UI thread. A null response or header gives null text.
 */
package com.qualerel.cardriver.activities.new_orders

import com.qualerel.netframe.entity.JsonResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ResponseMessageAnkoLambda(
        private val activity: OrderListCallback,
        private val response: JsonResponse?
) : (AnkoAsyncContext<OrderListCallback>) -> Unit {

    override fun invoke(context: AnkoAsyncContext<OrderListCallback>) {
        showResponse(context)
    }

    fun showResponse(context: AnkoAsyncContext<OrderListCallback>) {
        context.uiThread {
            activity.presenter.orderView.showLoadMoreError(response?.header?.rspDesc)
        }
    }
}
