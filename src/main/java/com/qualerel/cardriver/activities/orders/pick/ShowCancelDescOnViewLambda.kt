/*
 * On the UI thread, passes the cancel description of an orders request to onOrdersFailed, or null
 * when no CancelInfo was given.
 */
package com.qualerel.cardriver.activities.orders.pick

internal class ShowCancelDescOnViewLambda (
    // property from closure
    private val owner: CancelInfoOnViewAsyncLambda) {
    fun showCancelDesc(it: PickOrderCallback): Unit {
        val view: PickOrderView = owner.owner.presenter.view
        view.onOrdersFailed(owner.cancelInfo?.desc)
    }
}
