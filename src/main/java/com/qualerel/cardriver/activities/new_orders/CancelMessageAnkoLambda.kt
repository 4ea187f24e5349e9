/*
 * A function object for an Anko async block. When it runs, it switches to the UI thread and shows
 * the cancel description through the order view's load-more error display. A null CancelInfo
 * passes null text.
 */
package com.qualerel.cardriver.activities.new_orders

import com.qualerel.netframe.entity.CancelInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class CancelMessageAnkoLambda(
        private val activity: OrderListCallback,
        private val cancelInfo: CancelInfo?
) : (AnkoAsyncContext<OrderListCallback>) -> Unit {

    override fun invoke(context: AnkoAsyncContext<OrderListCallback>) {
        showCancel(context)
    }

    fun showCancel(context: AnkoAsyncContext<OrderListCallback>) {
        context.uiThread {
            activity.presenter.orderView.showLoadMoreError(cancelInfo?.desc)
        }
    }
}
